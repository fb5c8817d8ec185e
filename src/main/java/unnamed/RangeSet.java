package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;

public final class RangeSet extends AbstractSet {

  /**
   * The {@link ConstantPoolWriter} to which this {@code RangeSet} belongs.
   */
  public final ConstantPoolWriter table;

  /**
   * The index into {@link ConstantPoolWriter#offsets} where this range's
   * bounds are read; -1 makes the range start at 0.
   */
  public final int index;

  public RangeSet(ConstantPoolWriter table, int index) {
    super();
    this.table = table;
    this.index = index;
  }

  /**
   * With index -1 the range starts at 0; otherwise it starts at offsets[index].
   */
  public final int start() {
    int i = this.index;
    return i == -1 ? 0 : this.table.offsets[i];
  }

  @Override
  public final int size() {
    // With offsets {3, 7} and index 0, the range is [3, 7) with size 4. With index -1 it is [0,
    // 3).
    return end() - start();
  }

  @Override
  public final boolean contains(Object obj) {
    int start = start();
    int end = end();
    ConstantPoolWriter owner = this.table;
    // Binary search requires the entries in this range to be sorted by the comparator chosen here;
    // index -1 uses DEFAULT_ORDER.
    EntryComparator comparator = this.index == -1 ? ConstantPoolWriter.DEFAULT_ORDER : RangeOrder.COMPARATOR;
    return Arrays.binarySearch(owner.entries, start, end, obj, comparator) >= 0;
  }

  public final int end() {
    // offsets must hold index + 2 entries. For index -1 this reads offsets[0].
    return this.table.offsets[this.index + 1];
  }

  @Override
  public final Iterator iterator() {
    return new IndexedIterator(this, 2);
  }
}
