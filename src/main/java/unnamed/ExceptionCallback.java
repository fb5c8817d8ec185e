/*
 * Failure callback that calls its owner's onFailure whenever invoked, and reports false from
 * isOnCancelling.
 */
package unnamed;

public final class ExceptionCallback extends AbstractFailable
{
    public final FailureOwner owner;

    public ExceptionCallback(final FailureOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(final Throwable t) {
        this.owner.onFailure();
        throw null;
    }
}
