/*
 * BaseMessage subclass built from a MessagePayload whose equality, hash and text defer to
 * BaseMessage. equals also requires the other object to be a TaggedMessage, hashCode scales the
 * base hash, and toString returns the base text unchanged.
 */
package unnamed;

public final class TaggedMessage extends BaseMessage {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Other BaseMessage subclasses never compare equal to this one, even with equal base
        // state.
        if (other == null || !(other instanceof TaggedMessage)) {
            return false;
        }
        TaggedMessage taggedMessage = (TaggedMessage) other;
        return super.equals(taggedMessage) && Intrinsics.areEqual(null, null);
    }

    @Override
    public final int hashCode() {
        // E.g. a base hash of 1 gives 961.
        return super.hashCode() * 961;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(super.toString());
        String string2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string2, "sb.toString()");
        return string2;
    }

    public TaggedMessage(MessagePayload payload) {
        super(payload);
    }
}
