/*
 * Hands the given ProtoBase straight to the AbstractWrapper constructor and adds nothing else.
 */
package unnamed;

public final class CallbackWrapper extends AbstractWrapper
{
    public CallbackWrapper(final ProtoBase protoBase) {
        super(protoBase);
    }
}
