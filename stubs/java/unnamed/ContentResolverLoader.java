// Stand-in for a library internal (Glide UriLoader). Compiles ContentResolverProvider; no job runs
// it.
package unnamed;

public class ContentResolverLoader implements Loader {
    public ContentResolverLoader(ContentResolverProvider factory) {
    }
}
