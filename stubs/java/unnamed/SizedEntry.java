// Stand-in for a library internal (Glide LruCache.Entry). Compiles LruCache; no job runs it.
package unnamed;

public class SizedEntry {
    public final Object value;
    public final int size;

    public SizedEntry(Object value, int size) {
        this.value = value;
        this.size = size;
    }
}
