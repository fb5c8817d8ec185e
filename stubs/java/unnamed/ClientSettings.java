// Stand-in for a library internal (Play-services client settings). Compiles ParcelCreatorByType;
// no job runs it.
package unnamed;

public class ClientSettings {
    public ClientSettings(String clientType, String osVersion, String region, String appVersion,
            String appSource, String icanVersion, boolean supportsGzip, String screenDensity) {
    }
}
