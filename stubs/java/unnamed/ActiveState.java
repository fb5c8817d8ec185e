// Stand-in for a library internal (kotlinx.coroutines Incomplete). Compiles
// AwaitRegistrationFunction; no job runs it.
package unnamed;

public interface ActiveState {
}
