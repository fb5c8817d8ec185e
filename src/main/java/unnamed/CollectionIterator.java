/*
 * One iterator class with three modes, chosen by the constructor and stored in kind. In modes 0
 * and 1 it walks the entries of a backing map: mode 0 returns wrapped entries and mode 1 returns
 * keys. In mode 2 it walks a TrackedCollection's items. lastValue holds the last entry's
 * collection in mode 0, the last entry in mode 1, and a snapshot of the items reference in mode 2,
 * where that snapshot is used to detect replacement. Each remove also updates the owning
 * multimap's totalSize.
 */
package unnamed;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class  CollectionIterator implements Iterator {

  // 0: map entry iterator, 1: key iterator, 2: collection iterator
  public final int kind;
  public final Iterator delegate;
  public final Object owner;
  public Object lastValue;

  public CollectionIterator(TrackedCollection owner) {
    this.kind = 2;
    this.owner = owner;
    // Records which items object was live when iteration began; checkForComodification compares
    // against this reference.
    this.lastValue = owner.items;
    this.delegate = owner.items instanceof List ? ((List) owner.items).listIterator() : owner.items.iterator();
  }

  public CollectionIterator(TrackedCollection owner, ListIterator delegate) {
    this.kind = 2;
    this.owner = owner;
    this.lastValue = owner.items;
    this.delegate = delegate;
  }

  public CollectionIterator(KeyView owner, Iterator delegate) {
    this.kind = 1;
    this.owner = owner;
    this.delegate = delegate;
  }

  public CollectionIterator(AsMapView owner) {
    this.kind = 0;
    this.owner = owner;
    this.delegate = owner.backingMap.entrySet().iterator();
  }

  @Override
  public final boolean hasNext() {
    switch (kind) {
      case 0 -> {
        return delegate.hasNext();
      }
      case 1 -> {
        return delegate.hasNext();
      }
      default -> {
        checkForComodification();
        return delegate.hasNext();
      }
    }

  }

  @Override
  public final Object next() {
    switch (kind) {
      case 0 -> {
        Map.Entry e = (Map.Entry) delegate.next();
        lastValue = ((Collection) e.getValue());
        return ((AsMapView) owner).wrapEntry(e);
      }
      case 1 -> {
        Map.Entry e = (Map.Entry) delegate.next();
        lastValue = e;
        return e.getKey();
      }

      default -> {
        checkForComodification();
        return delegate.next();
      }
    }
  }

  @Override
  public final void remove() {
    switch (kind) {
      case 0 -> {
        int count;
        // lastValue is null after a remove, so a second remove without a next() fails this check.
        StateChecks.require("no calls to next() since the last call to remove()", lastValue != null);
        delegate.remove();
        // The size is read before clear(), so totalSize drops by the whole group: a key holding 3
        // values lowers it by 3.
        count = ((Collection) lastValue).size();
        ((AsMapView) owner).multimap.totalSize -= count;
        ((Collection) lastValue).clear();
        lastValue = null;
      }
      case 1 -> {
        int count;
        StateChecks.require("no calls to next() since the last call to remove()", lastValue != null);
        // Takes the value collection from the last entry before the entry is removed from the map.
        Collection collection = (Collection) ((Map.Entry) lastValue).getValue();
        delegate.remove();
        count = collection.size();
        ((KeyView) owner).multimap.totalSize -= count;
        collection.clear();
        lastValue = null;
      }
      default -> {
        delegate.remove();
        TrackedCollection collection = ((TrackedCollection) owner);
        // A single element goes away here, so totalSize drops by exactly 1 and the owner is told
        // about the removal.
        collection.multimap.totalSize -= 1;
        collection.onElementRemoved();
      }
    }

  }

  public void checkForComodification() {
    TrackedCollection collection = ((TrackedCollection) owner);
    // Refreshes the owner first, then compares by identity. If items now refers to a different
    // object than the one captured at construction, iteration stops with
    // ConcurrentModificationException.
    collection.refresh();
    if (collection.items != lastValue) {
      throw new ConcurrentModificationException();
    }
  }
}
