// Stand-in for a library internal (a decoder). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public interface fv2 {
}
