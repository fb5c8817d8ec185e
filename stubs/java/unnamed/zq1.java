// Stand-in for a library internal (Okio path). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public class zq1 {
}
