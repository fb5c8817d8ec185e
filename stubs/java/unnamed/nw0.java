// Stand-in for a library internal (Glide URL model). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public class nw0 {
}
