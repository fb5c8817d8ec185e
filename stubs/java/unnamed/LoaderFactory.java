// Stand-in for a library internal (Glide ModelLoaderFactory). Compiles ContentResolverProvider; no
// job runs it.
package unnamed;

public interface LoaderFactory {
    Loader create(FeesViews factories);
}
