// Stand-in for a library internal (Okio path helpers). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public class d {
    public static zq1 d(jm buffer, boolean normalize) {
        return null;
    }
}
