// Stand-in for a library internal (Kotlin Function3). Compiles AwaitRegistrationFunction; no job
// runs it.
package unnamed;

public interface TernaryFunction {
    Object invoke(Object first, Object second, Object third);
}
