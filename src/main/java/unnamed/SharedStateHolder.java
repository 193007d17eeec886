package unnamed;

/**
 * Only the holder's own field is swapped for a copy, so later calls return that same copy.
 */
public abstract class SharedStateHolder extends ProtoMessageBase implements ProtoMessageInfo {
    protected ExtensionFieldSet state;

    // Replaces an immutable state with a copy that may be changed.
    public final ExtensionFieldSet getWritableState() {
        if (this.state.immutable) {
            this.state = this.state.clone();
        }
        return this.state;
    }
}
