/*
 * A WrapperBase subclass that only passes its WrapperSource to the parent.
 */
package unnamed;

public final class ConfiguredWrapper extends WrapperBase {
    public ConfiguredWrapper(WrapperSource base) {
        super(base);
    }
}
