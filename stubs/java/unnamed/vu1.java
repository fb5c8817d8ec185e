// Stand-in for a library internal (a wall clock). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public interface vu1 {
    long currentTime();
}
