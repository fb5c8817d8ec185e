// Stand-in for a library internal (Glide model loader). Compiles the library branches of
// MultiTypeHolder; no job runs it.
package unnamed;

public interface ij1 {
}
