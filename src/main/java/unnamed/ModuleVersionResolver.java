/*
 * Interface with two lookups that take a Context and a string and return an int; the second also
 * takes a boolean flag.
 */
package unnamed;

import android.content.Context;

public interface ModuleVersionResolver {
    int getRemoteVersion(Context context, String str);

    int loadLocalVersion(Context context, String str, boolean z);
}
