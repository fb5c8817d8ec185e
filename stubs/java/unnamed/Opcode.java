// Stand-in for a library internal (the owner of a suspend function). Compiles ResumeContinuation;
// no job runs it.
package unnamed;

public interface Opcode {
    Object execute(Object input, ContinuationBase continuation);
}
