// Stand-in for a library internal (Play-services connection info). Compiles ParcelCreatorByType;
// no job runs it.
package unnamed;

public class ConnectionParams {
    public ConnectionParams(int connType, int latency, long connSpeed, String address, boolean connActive) {
    }
}
