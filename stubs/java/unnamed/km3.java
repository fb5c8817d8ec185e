// Stand-in for a library internal (Play-services measurement-api task). Compiles AnalyticsProxy;
// no job runs it.
package unnamed;

public class km3 {
    public km3(kn3 dispatcher, kk3 result, int kind) {
    }

    public km3(kn3 dispatcher, kk3 result, int kind, boolean flag) {
    }
}
