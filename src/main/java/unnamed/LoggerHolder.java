/*
 * Sets a zero default level and fetches a class-named logger at load.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LoggerHolder {
    public static final int DEFAULT_LEVEL;

    static {
        DEFAULT_LEVEL = 0;
        Logger.getLogger(LoggerHolder.class.getName());
    }
}
