// Stand-in for a library internal (Glide ArrayPool). Compiles ImageTypeParser; no job runs it.
package unnamed;

public interface ByteArrayPool {
}
