// Stand-in for a library internal (Play-services measurement-api's dispatcher). Compiles
// AnalyticsProxy; no job runs it.
package unnamed;

public class kn3 {
    public void a(Object task) {
    }

    public long d() {
        return 0;
    }
}
