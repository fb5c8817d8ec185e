// Stand-in for a library internal (Media3 discarding track output). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public class yb0 implements jn2 {
}
