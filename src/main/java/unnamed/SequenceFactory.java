/*
 * Builds one row of SequenceItem columns per call from a fixed config, source, reverse flag and
 * per-row offsets.
 */
package unnamed;

public final class SequenceFactory implements RowFactory {
    public final boolean reverse;
    public final int[] offsets;
    public final Config config;
    public final Source source;

    public SequenceFactory(Config config, Source source, boolean reverse, int[] offsets) {
        this.config = config;
        this.source = source;
        this.reverse = reverse;
        this.offsets = offsets;
    }

    @Override
    public final RouteLogger createRow(int index, SequenceSpec family, int[] keys) {
        Config config = this.config;

        config.getClass();
        // One Slot is shared by every column of the row.
        Slot arena = new Slot(config, source);
        int offset = offsets[index];
        ListBuilder listBuilder = ListFactory.createBuilder();
        // family.count sets the column count; keys needs at least that many entries and index must
        // be valid for offsets, or ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < family.count; i++) {
            SequenceItem column = new SequenceItem(index, family, i, source, keys[i], reverse, arena, offset);
            listBuilder.add(column);
        }
        return listBuilder.build();
    }
}
