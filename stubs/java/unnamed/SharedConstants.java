// Stand-in for a library internal (Tink shared constants). Compiles the library branches of
// MultiStateHolder; no job runs it.
package unnamed;

public final class SharedConstants {
    public static final byte[] defaultAssociatedData = null;
}
