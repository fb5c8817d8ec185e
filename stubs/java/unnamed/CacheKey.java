// Stand-in for a library internal (a cache key). Compiles CacheKeyProvider; no job runs it.
package unnamed;

public interface CacheKey {
}
