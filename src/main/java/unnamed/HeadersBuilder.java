/*
 * Collects HTTP header names and values in one flat list, name then value in turn, and turns it
 * into Headers. add checks both strings before delegating to addLenient, which only trims the
 * value. removeAll drops every pair whose name matches, ignoring case.
 */
package unnamed;

import java.util.ArrayList;

public final class HeadersBuilder {
    /**
     * Even indices hold names and odd indices hold their values; every method depends on this
     * pairing.
     */
    public final ArrayList namesAndValues = new ArrayList(20);

    public final void addLenient(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        ArrayList arrayList = this.namesAndValues;
        arrayList.add(name);
        // Only the value is trimmed; the name is stored as given.
        arrayList.add(AddressUtils.trim(value).toString());
    }

    public final void add(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        HttpHeaders.checkName(name);
        HttpHeaders.checkValue(value, name);
        addLenient(name, value);
    }

    public final Headers build() {
        return new Headers((String[]) this.namesAndValues.toArray(new String[0]));
    }

    public final void removeAll(String name) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.namesAndValues;
            if (i >= arrayList.size()) {
                return;
            }
            if (AddressUtils.equalsIgnoreCase(name, (String) arrayList.get(i))) {
                // Two removes at the same index take out the name and its value; stepping i back
                // by 2 makes the following +2 re-check the pair that moved into slot i. E.g.
                // [a,1,A,2] with name a removes both pairs and stops at size 0.
                arrayList.remove(i);
                arrayList.remove(i);
                i -= 2;
            }
            i += 2;
        }
    }
}
