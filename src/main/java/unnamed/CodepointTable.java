/*
 * Reads one entry of a FlatBuffers-style binary layout. The root binding's metadata list holds a
 * vector of table offsets in field slot 6, and this object's offset picks one element of it.
 * getTable moves a per-thread MetadataItemTable onto that element. getCodepoint reads the int
 * vector in the element's field slot 16, and toString prints the slot-4 int in hex followed by
 * every codepoint. Because the table object is shared per thread, each getTable call repositions
 * it, so a table from an earlier call on the same thread is changed by a later one.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodepointTable {
    public static final ThreadLocal tableCache = new ThreadLocal();
    public final ActivityLoginBinding root;
    public final int offset;
    public volatile int lastIndex = 0;

    public CodepointTable(ActivityLoginBinding root, int offset) {
        this.root = root;
        this.offset = offset;
    }

    public final int getCodepoint(int index) {
        FlatTable table = getTable();
        // A zero slot offset means the field is absent, and the method then returns 0.
        int offsetValue = table.fieldOffset(16);
        if (offsetValue != 0) {
            ByteBuffer buffer = (ByteBuffer) table.buffer;
            int pos = offsetValue + table.position;
            // The int at pos is a forward offset from pos to the vector, and +4 skips its length
            // word. Example: pos 100 holding 20 puts the data at 124, so index 2 reads the int at
            // 132.
            return buffer.getInt((index * 4) + (buffer.getInt(pos) + pos + 4));
        }
        return 0;
    }

    // Reuses a per-thread table object, pointed at this entry of the root list.
    public final MetadataItemTable getTable() {
        ThreadLocal cache = tableCache;
        MetadataItemTable table = (MetadataItemTable) cache.get();
        if (table == null) {
            table = new MetadataItemTable();
            cache.set(table);
        }
        FlatTable rootTable = (MetadataListTable) root.metadataList;
        int fieldOffset = rootTable.fieldOffset(6);
        // If the root has no slot 6, the cached table is returned unchanged: still on its last
        // element on this thread, or unset on first use.
        if (fieldOffset != 0) {
            int pos = fieldOffset + rootTable.position;
            int vectorStart = ((ByteBuffer) rootTable.buffer).getInt(pos) + pos + 4;
            // Each vector entry is a 4-byte relative offset. With vectorStart 200 and offset 3,
            // the entry sits at 212, and the element lies at 212 plus the int stored there.
            int entry = (offset * 4) + vectorStart;
            int elementPos = ((ByteBuffer) rootTable.buffer).getInt(entry) + entry;
            ByteBuffer buffer = (ByteBuffer) rootTable.buffer;
            table.buffer = buffer;
            if (buffer != null) {
                table.position = elementPos;
                // The element begins with a signed int pointing back to its vtable, whose first
                // short is the vtable size.
                int vtable = table.vtableStart = elementPos - buffer.getInt(elementPos);
                table.vtableSize = ((ByteBuffer) table.buffer).getShort(vtable);
            }
            else {
                // With no buffer, all positions are reset to zero rather than left pointing into
                // an old buffer.
                table.position = 0;
                table.vtableStart = 0;
                table.vtableSize = 0;
            }
        }
        return table;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append("");
        FlatTable table = getTable();
        int hashOffset = table.fieldOffset(4);
        int i = 0;
        // The slot-4 int is printed in hex, or "0" when the field is absent.
        builder.append(Integer.toHexString(hashOffset != 0 ? ((ByteBuffer) table.buffer).getInt(hashOffset + table.position) : 0));
        builder.append(", codepoints:");
        FlatTable countTable = getTable();
        int countOffset = countTable.fieldOffset(16);
        int count;
        if (countOffset != 0) {
            int countPos = countOffset + countTable.position;
            // Unlike getCodepoint, there is no +4 here, because the vector's first int is its
            // element count.
            int vectorPos = ((ByteBuffer) countTable.buffer).getInt(countPos) + countPos;
            count = ((ByteBuffer) countTable.buffer).getInt(vectorPos);
        }
        else {
            count = 0;
        }
        // Each iteration calls getCodepoint, which repositions the thread's table again through
        // getTable.
        for (; i < count; i++) {
            builder.append(Integer.toHexString(getCodepoint(i)));
            builder.append(" ");
        }
        return builder.toString();
    }
}
