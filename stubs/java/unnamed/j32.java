// Stand-in for a library internal (Glide resource). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public interface j32 {
    Object get();
}
