// Stand-in for a library internal (Glide ModelLoader). Compiles ContentResolverProvider; no job
// runs it.
package unnamed;

public interface Loader {
}
