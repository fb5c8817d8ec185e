/*
 * Immutable, serializable pair of two nullable values with value-based equality, hashing and a
 * (first, second) text form.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectPair implements Serializable {
  public final Object first;
  public final Object second;

  public ObjectPair(Object first, Object second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ObjectPair)) {
      return false;
    }
    ObjectPair other = (ObjectPair) obj;
    // areEqual treats two nulls as equal and otherwise compares with equals.
    if (!Intrinsics.areEqual(this.first, other.first)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.second, other.second)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    Object first = this.first;
    // A null part counts as 0; e.g. ("a", null) hashes to 97 * 31 + 0 = 3007.
    int result = (first == null ? 0 : first.hashCode()) * 31;
    Object second = this.second;
    return result + (second != null ? second.hashCode() : 0);
  }

  @Override
  public final String toString() {
    // e.g. a pair of 1 and null prints (1, null).
    return "(" + this.first + ", " + this.second + ")";
  }
}
