// Stand-in for a library internal (a registered callback). Compiles ConfigInitializer; no job runs
// it.
package unnamed;

public class ConfigCallback {
    public ConfigCallback(int kind) {
    }
}
