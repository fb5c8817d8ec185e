/*
 * Registers a ConfigCallback built with 2 once, when this class is initialized.
 */
package unnamed;

public final class ConfigInitializer {
    static {
        ConfigRegistry.register(new ConfigCallback(2));
    }
}
