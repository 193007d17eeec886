/*
 * Immutable value object that copies a timestamp, a mode and three flags out of a builder; every
 * field is a boxed type, so any of them may be null.
 */
package unnamed;

public final class AccountSettings {
    public final Long lastUpdated;
    public final AccountMode mode;
    public final Boolean enabled;
    public final Boolean visible;
    public final Boolean pinned;

    /**
     * Each builder value is cast to the field's type, so a builder holding a value of the wrong
     * runtime type throws ClassCastException here.
     */
    public AccountSettings(AccountSettingsBuilder builder) {
        this.lastUpdated = (Long) builder.lastUpdated;
        this.mode = (AccountMode) builder.mode;
        this.enabled = (Boolean) builder.enabled;
        this.visible = (Boolean) builder.visible;
        this.pinned = (Boolean) builder.pinned;
    }
}
