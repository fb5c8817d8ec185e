// Stand-in for a library internal (Glide). Compiles the library branches of MultiTypeHolder; no job
// runs it.
package unnamed;

public interface u30 {
}
