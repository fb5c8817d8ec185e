// Stand-in for a library internal (Play-services measurement-api task). Compiles AnalyticsProxy;
// no job runs it.
package unnamed;

public class wl3 {
    public wl3(kn3 dispatcher, String origin, String name, kk3 result) {
    }
}
