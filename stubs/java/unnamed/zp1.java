// Stand-in for a library internal (Glide options). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public class zp1 {
}
