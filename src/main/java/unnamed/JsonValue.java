/*
 * Contract for a JSON tree node: reading, copying, merging, filtering and serializing values.
 * Key-based updates return a JsonValue rather than void, and contained values can be iterated.
 */
package unnamed;

import java.util.Iterator;

public interface JsonValue extends Comparable, Iterable {

    /**
     * One shared NullValue instance, held as an interface constant and created when the interface
     * is initialized.
     */
    NullValue NULL = new NullValue();
    Object getValue();
    String nameAt(int i);
    JsonValue putAt(Selector selector, JsonValue array);
    JsonValue withEntry(Key key, JsonValue value);
    JsonValue removeKey(Key key);
    boolean isNull();
    boolean isEmpty();
    Key lookup(Key key);
    Object toObject(boolean stringsAsNulls);
    int size();
    JsonValue copy();
    boolean containsKey(Key key);
    JsonValue merge(JsonValue other);
    JsonValue filter(Selector selector);
    String serialize();
    Iterator valueIterator();
}
