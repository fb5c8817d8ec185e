// Stand-in for a library internal (a suspend function's saved local). Compiles ContinuationState;
// no job runs it.
package unnamed;

public class CoroutineFrame {
}
