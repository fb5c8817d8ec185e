// Stand-in for a library internal (Play-services FIDO extension). Compiles ParcelCreatorByType;
// no job runs it.
package unnamed;

public class ExtensionFlag {
    public ExtensionFlag(boolean flag) {
    }
}
