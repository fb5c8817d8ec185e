/*
 * Supplies one shared ConfigFlags object: the INSTANCE singleton wraps a ConfigFlags made at
 * construction in a LazyHolder, and get returns the holder's value cast back.
 */
package unnamed;

public final class ConfigFlagsSupplier implements SupplierLike {
    public static final ConfigFlagsSupplier INSTANCE = new ConfigFlagsSupplier();
    public final LazyHolder lazyValue;

    public ConfigFlagsSupplier() {
        lazyValue = new LazyHolder(new ConfigFlags());
    }

    @Override
    public final ConfigFlags get()
    {
        return (ConfigFlags) lazyValue.value;
    }
}
