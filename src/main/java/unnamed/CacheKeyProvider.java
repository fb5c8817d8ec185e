/*
 * Exposes one CacheKey through getCacheKey for implementing types.
 */
package unnamed;

public interface CacheKeyProvider {

    public CacheKey getCacheKey();
}
