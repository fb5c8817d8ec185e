/*
 * Continuation frame for a suspending call on opcode. When resumed, it records the result, sets
 * the sign bit of label while keeping its low bits, and re-enters opcode.execute with itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public final Opcode opcode;
    public Object result;
    public int label;
    public Outcome outcome;

    public ResumeContinuation(Opcode opcode, ContinuationBase completion) {
        super(completion);
        this.opcode = opcode;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.opcode.execute(null, this);
    }
}
