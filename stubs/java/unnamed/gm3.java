// Stand-in for a library internal (Play-services measurement-api task). Compiles AnalyticsProxy;
// no job runs it.
package unnamed;

public class gm3 {
    public gm3(kn3 dispatcher, String name, int kind) {
    }
}
