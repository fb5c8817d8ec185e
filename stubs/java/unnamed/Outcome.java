// Stand-in for a library internal (a suspend function's saved local). Compiles ResumeContinuation;
// no job runs it.
package unnamed;

public class Outcome {
}
