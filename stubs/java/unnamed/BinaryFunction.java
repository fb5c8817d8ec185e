// Stand-in for a library internal (Kotlin Function2). Compiles CallTargetReference; no job runs it.
package unnamed;

public interface BinaryFunction {
    Object invoke(Object first, Object second);
}
