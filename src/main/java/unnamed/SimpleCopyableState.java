/*
 * Concrete CopyableState, created empty or copied from another state through the superclass
 * constructor.
 */
package unnamed;

public final class SimpleCopyableState extends CopyableState {
    public SimpleCopyableState() {}

    public SimpleCopyableState(CopyableState other) {
        super(other);
    }
}
