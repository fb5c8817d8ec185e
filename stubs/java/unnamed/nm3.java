// Stand-in for a library internal (Play-services measurement-api task). Compiles AnalyticsProxy;
// no job runs it.
package unnamed;

public class nm3 {
    public nm3(kn3 dispatcher, String origin, String name, boolean flag, kk3 result) {
    }
}
