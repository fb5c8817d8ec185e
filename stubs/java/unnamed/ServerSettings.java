// Stand-in for a library internal (Play-services server settings). Compiles ParcelCreatorByType;
// no job runs it.
package unnamed;

public class ServerSettings {
    public ServerSettings(int rssThreshold, int connectTimeoutOffset, int readTimeoutMs,
            long pingIntervalS, long idleTimeoutMs, String clientHeader, String hostOverride,
            int timeoutMs, int maxConnections) {
    }
}
