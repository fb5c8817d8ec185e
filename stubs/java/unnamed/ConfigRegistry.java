// Stand-in for a library internal (a static registry). Compiles ConfigInitializer; no job runs it.
package unnamed;

public final class ConfigRegistry {
    public static void register(ConfigCallback callback) {
    }
}
