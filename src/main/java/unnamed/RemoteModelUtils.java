/*
 * Holds one shared log helper tagged RemoteModelUtils.
 */
package unnamed;

public abstract class RemoteModelUtils {
    public static final LogHelper LOGGER = new LogHelper("RemoteModelUtils", "");
}
