// Stand-in for a library internal (Play-services measurement-api task). Compiles AnalyticsProxy;
// no job runs it.
package unnamed;

public class em3 {
    public em3(kn3 dispatcher, String origin, kk3 result, int kind) {
    }
}
