// Stand-in for a library internal (scroll progress callbacks). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public interface qe1 {
    void onScrollLimit(int i, int i2, int i3, boolean z);

    void onScrollProgress(int i, int i2, int i3, int i4);
}
