// Stand-in for a library internal (Media3 extractor output). Compiles AppMediaHelper's library branches; no job runs it.
package unnamed;

public interface p32 {
    jn2 createOutput(int id, int type);

    void reset();
}
