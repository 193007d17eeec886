/*
 * Insertion-ordered map with a mutable flag: clear, put, putAll and remove first call
 * ensureMutable, which throws UnsupportedOperationException once makeImmutable has run. put and
 * putAll reject null keys and values. hashCode and equals compare byte[] values by content rather
 * than by identity. EMPTY_MAP is a single shared frozen instance, and mutableCopy gives a writable
 * copy of any map.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.Internal.EnumLite;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A map that can be made immutable. */
public final class FreezableLinkedMap extends LinkedHashMap {

  public static final FreezableLinkedMap EMPTY_MAP = new FreezableLinkedMap();

  public boolean mutable;

  static {
    // The no-argument constructor sets mutable to true, so the shared empty map has to be frozen
    // here after it is constructed.
    EMPTY_MAP.mutable = false;
  }

  public FreezableLinkedMap() {
    mutable = true;
  }

  /** Returns the shared immutable empty map. */
  public static FreezableLinkedMap emptyMap() {
    return EMPTY_MAP;
  }

  /**
   * byte[] values hash by content: start from the length, then apply h = h*31 + b for each byte,
   * with a result of 0 mapped to 1; for {1, 2} the value goes 2, 63, then 1955.
   */
  public static int hashCodeOf(Object value) {
    if (value instanceof byte[]) {
      byte[] bytes = (byte[]) value;
      int length = bytes.length;
      int h = length;
      for (int i = 0; i < length; i++) {
        h = h * 31 + bytes[i];
      }
      if (h == 0) {
        return 1;
      }
      return h;
    } else if (value instanceof EnumLite) {
      throw new UnsupportedOperationException();
    } else {
      return value.hashCode();
    }
  }

  /** Returns a mutable copy of this map. */
  public FreezableLinkedMap mutableCopy() {
    FreezableLinkedMap copy;
    if (isEmpty()) {
      copy = new FreezableLinkedMap();
    } else {
      copy = new FreezableLinkedMap(this);
      // The Map-copying constructor does not set mutable, which leaves Java's default of false, so
      // the copy must be unfrozen here.
      copy.mutable = true;
    }
    return copy;
  }

  /** Makes this map immutable. */
  public void makeImmutable() {
    mutable = false;
  }

  @Override
  public void clear() {
    ensureMutable();
    super.clear();
  }

  /** Returns whether this map can be modified. */
  public boolean isMutable() {
    return mutable;
  }

  @Override
  public Set entrySet() {
    // An empty map returns the immutable Collections.emptySet() instead of the backing view.
    return isEmpty() ? Collections.emptySet() : super.entrySet();
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Map)) {
      return false;
    }
    final Map other = (Map) o;
    if (this == other) {
      return true;
    }
    if (size() != other.size()) {
      return false;
    }

    for (final Object item : this.entrySet()) {
      final Map.Entry entry = (Map.Entry) item;
      if (!other.containsKey(entry.getKey())) {
        return false;
      }

      final Object value1 = entry.getValue();
      final Object value2 = other.get(entry.getKey());
      if (value1 instanceof byte[] && value2 instanceof byte[]) {
        if (!Arrays.equals((byte[]) value1, (byte[]) value2)) {
          return false;
        }
      } else if (!value1.equals(value2)) {
        return false;
      }
    }
    return true;
  }

  public void ensureMutable() {
    if (!mutable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public int hashCode() {
    // Sums key^value hashes over the entries, so the result does not depend on entry order.
    int h = 0;
    for (final Object item : entrySet()) {
      final Map.Entry entry = (Map.Entry) item;
      h += hashCodeOf(entry.getKey()) ^ hashCodeOf(entry.getValue());
    }
    return h;
  }

  @Override
  public Object put(Object key, Object value) {
    ensureMutable();
    // Null keys and values are rejected.
    key.getClass();
    value.getClass();
    return super.put(key, value);
  }

  @Override
  public void putAll(Map m) {
    ensureMutable();
    // Every key and value is checked before super.putAll runs, so a null anywhere throws before
    // any entry is added.
    for (final Object key : m.keySet()) {
      key.getClass();
      m.get(key).getClass();
    }
    super.putAll(m);
  }

  @Override
  public Object remove(Object key) {
    ensureMutable();
    return super.remove(key);
  }

  public FreezableLinkedMap(Map map) {
    super(map);
  }
}
