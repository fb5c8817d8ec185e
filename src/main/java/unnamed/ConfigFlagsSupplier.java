package unnamed;

/**
 * Flags are built once in the constructor, and get always returns that same instance.
 */
public final class ConfigFlagsSupplier implements SupplierLike {
    public static final ConfigFlagsSupplier INSTANCE = new ConfigFlagsSupplier();
    public final LazyHolder lazyValue;

    public ConfigFlagsSupplier() {
        ConfigFlags flags = new ConfigFlags();
        lazyValue = new LazyHolder(flags);
    }

    @Override
    public final ConfigFlags get()
    {
        return (ConfigFlags) lazyValue.value;
    }
}
