/*
 * Supplies one shared ExtraConfigFlags object: the INSTANCE singleton wraps one made at
 * construction in a LazyHolder, and get returns it as Object.
 */
package unnamed;

public final class ExtraConfigFlagsSupplier implements SupplierLike {
    public static final ExtraConfigFlagsSupplier INSTANCE = new ExtraConfigFlagsSupplier();
    public final LazyHolder lazyValue;

    public ExtraConfigFlagsSupplier() {
        lazyValue = new LazyHolder(new ExtraConfigFlags());
    }

    @Override
    public final Object get()
    {
        return (ExtraConfigFlags) lazyValue.value;
    }
}
