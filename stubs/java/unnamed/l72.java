// Stand-in for a library internal (an event). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public interface l72 {
}
