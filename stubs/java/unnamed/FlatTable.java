// Stand-in for a library internal (a FlatBuffers Table, as emoji2 reads it). Compiles
// CodepointTable; no job runs it.
package unnamed;

public class FlatTable {
    public Object buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;

    public int fieldOffset(int vtableOffset) {
        return 0;
    }
}
