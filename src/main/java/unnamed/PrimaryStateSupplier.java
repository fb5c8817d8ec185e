/*
 * Shared supplier instance whose get returns the value of a LazyHolder built around a new
 * PrimaryState, cast to PrimaryState.
 */
package unnamed;

public final class PrimaryStateSupplier implements SupplierLike {
    public static final PrimaryStateSupplier INSTANCE = new PrimaryStateSupplier();
    public final LazyHolder provider;

    public PrimaryStateSupplier() {
        this.provider = new LazyHolder(new PrimaryState());
    }

    @Override
    public final Object get() {
        return (PrimaryState) this.provider.value;
    }
}
