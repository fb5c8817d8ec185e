/*
 * Holds one boolean flag, created once at class initialisation from the shared FlagFactory with a
 * fixed identifier and false.
 */
package unnamed;

public final class FlagsHolder {
    public static final BooleanFlag flagValue;

    static {
        flagValue = FlagFactory.instance.createBooleanFlag("45767976", false);
    }
}
