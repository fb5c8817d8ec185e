// Stand-in for a library internal (datatransport LogSourceMetrics). Compiles LogEventEncoder; no
// job runs it.
package unnamed;

public class LogSourceStats {
    public String source;
    public long dropped;
}
