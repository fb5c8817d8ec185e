// Stand-in for a library internal (Play-services client info). Compiles ParcelCreatorByType; no
// job runs it.
package unnamed;

public class ClientInfo {
    public ClientInfo(String locale, String sdkVersion, String packageName, String apiVersion,
            boolean enabled, int level) {
    }
}
