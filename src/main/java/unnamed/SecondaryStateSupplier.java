/*
 * Shared supplier instance whose get returns the value of a LazyHolder built around a new
 * SecondaryState, cast to SecondaryState.
 */
package unnamed;

public final class SecondaryStateSupplier implements SupplierLike {
    public static final SecondaryStateSupplier INSTANCE = new SecondaryStateSupplier();
    public final LazyHolder provider;

    public SecondaryStateSupplier() {
        this.provider = new LazyHolder(new SecondaryState());
    }

    @Override
    public final Object get() {
        return (SecondaryState) this.provider.value;
    }
}
