/*
 * Keeps one shared registry instance whose concurrent map lets several threads add and read
 * entries.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheRegistry {
  public static final HashFunction EMPTY_KEY = new HashFunction("");
  public static final CacheRegistry INSTANCE = new CacheRegistry();
  public final ConcurrentHashMap entries = new ConcurrentHashMap<>();
}
