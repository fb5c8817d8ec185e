package unnamed;

import java.util.Map;

/**
 * A (key, value) entry of a sorted map; changing the value first checks that the owning map
 * may be modified.
 */
public final class FieldEntry<K extends Comparable<K>> implements Map.Entry<K, Object>, Comparable<FieldEntry<K>> {
    public final K key;
    public Object value;
    public final SortedEntryMap owner;

    public FieldEntry(final SortedEntryMap owner, final K key, final Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    /** {@inheritDoc} */
    @Override
    public K getKey() {
        return key;
    }

    /** {@inheritDoc} */
    @Override
    public Object getValue() {
        return value;
    }

    /** {@inheritDoc} */
    @Override
    public Object setValue(final Object newValue) {
        owner.checkMutable();
        final Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int compareTo(final FieldEntry<K> other) {
        return key.compareTo(other.key);
    }

    @Override
    public int hashCode() {
        final int keyHash = key == null ? 0 : key.hashCode();
        final int valueHash = value == null ? 0 : value.hashCode();
        return keyHash ^ valueHash;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        final Map.Entry<K, Object> other = (Map.Entry<K, Object>) o;
        final Object otherKey = other.getKey();
        if (key == null ? otherKey != null : !key.equals(otherKey)) {
            return false;
        }
        final Object otherValue = other.getValue();
        return value == null ? otherValue == null : value.equals(otherValue);
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
