/*
 * Keeps saveable key-value state in four insertion-ordered maps: plain values, state providers,
 * live values and observers. set() is the single write path: it checks the type, stores into a
 * live value if one exists for the key and otherwise into values, then notifies that key's
 * observer. toBundle first pulls each provider's current state through set(), so provider output
 * gets the same type check, then flattens values into parallel key and value lists. The two
 * constructors differ in the initial values and in the number passed to ey0.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import androidx.core.os.BundleKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SavedStateHandle {
    /**
     * Only instances of these types may be stored; set() checks against exactly these
     * 29 entries.
     */
    public static final Class[] supportedTypes = {
        Boolean.TYPE, boolean[].class, Double.TYPE, double[].class,
        Integer.TYPE, int[].class, Long.TYPE, long[].class,
        String.class, String[].class, Binder.class, Bundle.class, Byte.TYPE, byte[].class,
        Character.TYPE, char[].class, CharSequence.class, CharSequence[].class, ArrayList.class,
        Float.TYPE, float[].class, Parcelable.class, Parcelable[].class, Serializable.class,
        Short.TYPE, short[].class, SparseArray.class, Size.class, SizeF.class
    };
    /**
     * Insertion order is kept, so the bundle lists keys in the order they were first stored.
     */
    public final LinkedHashMap values = new LinkedHashMap();
    public final LinkedHashMap providers = new LinkedHashMap();
    public final LinkedHashMap liveValues = new LinkedHashMap();
    public final LinkedHashMap observers = new LinkedHashMap();
    public final ey0 e;

    /**
     * The initial map is put into values, so later writes through set() override those values.
     */
    public SavedStateHandle(HashMap initialState) {
        this.e = new ey0(this, 0);
        this.values.putAll(initialState);
    }

    public SavedStateHandle() {
        this.e = new ey0(this, 1);
    }

    // Collects all stored values into a bundle of parallel "keys" and "values" lists.
    public static Bundle toBundle(SavedStateHandle handle) {
        zr1.l(handle, "this$0");
        // Every state provider is asked for its current state first and stored through set(),
        // so those values are included in the bundle.
        for (Map.Entry entry : (Set<Map.Entry>) yf0.k0(handle.providers).entrySet()) {
            String key = (String) entry.getKey();
            // A provider returning an unsupported type makes set() throw, and toBundle throws with
            // it before any bundle is built.
            handle.set(key, ((my0) entry.getValue()).saveState());
        }
        LinkedHashMap values = handle.values;
        Set keySet = values.keySet();
        ArrayList keys = new ArrayList(keySet.size());
        ArrayList valueList = new ArrayList(keys.size());
        // Both lists are filled in one pass, so index i in "keys" always matches index i in
        // "values".
        Iterator it = keySet.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            keys.add(next);
            valueList.add(values.get(next));
        }
        return BundleKt.bundleOf(
                new mn0("keys", keys),
                new mn0("values", valueList)
        );
    }

    /**
     * A null value skips the type check and is stored; any other unsupported type throws
     * IllegalArgumentException.
     */
    public final void set(String key, Object value) {
        zr1.l(key, "key");
        if (value != null) {
            Class[] types = supportedTypes;
            boolean supported = false;
            int i = 0;
            while (true) {
                // A linear scan that stops at the first match, so an unsupported value costs all
                // 29 checks.
                if (i >= types.length) {
                    break;
                }
                Class type = types[i];
                zr1.i(type);
                // isInstance lets subclasses and implementers pass; the primitive entries such as
                // Integer.TYPE never match an object, so boxed numbers pass through Serializable.
                if (type.isInstance(value)) {
                    supported = true;
                    break;
                }
                i++;
            }
            if (!supported) {
                StringBuilder sb = new StringBuilder("Can't put value with type ");
                sb.append(value.getClass());
                sb.append(" into saved state");
                throw new IllegalArgumentException(sb.toString());
            }
        }
        Object existing = this.liveValues.get(key);
        // When a live value exists for the key, the value goes there instead of into values.
        ph0 liveValue = existing instanceof ph0 ? (ph0) existing : null;
        if (liveValue != null) {
            liveValue.setValue(value);
        } else {
            this.values.put(key, value);
        }
        // Any observer for the key is told the new value after it is stored.
        ei0 observer = (ei0) this.observers.get(key);
        // The observer must be a q51 at runtime, or the cast throws ClassCastException after the
        // value is already stored.
        if (observer != null) {
            ((q51) observer).j(value);
        }
    }
}
