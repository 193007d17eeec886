/*
 * Builds cache keys from a file path, optionally tied to the file's modification time.
 */
package unnamed;

import java.io.File;

public final class FileCacheKey implements KeyFactory {
    public final boolean includeModified;

    public FileCacheKey(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override // unnamed.KeyFactory
    public final String key(Object obj, AssetInfo assetInfo) {
        File file = (File) obj;
        // For example, /a/b.png modified at 1700 gives "/a/b.png:1700", so an edited file gets a
        // new key, and a missing file reports 0.
        if (this.includeModified) {
            return file.getPath() + ":" + file.lastModified();
        }
        return file.getPath();
    }
}
