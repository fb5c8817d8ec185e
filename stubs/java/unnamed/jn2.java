// Stand-in for a library internal (Media3 track output). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public interface jn2 {
}
