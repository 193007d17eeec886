/*
 * One object plays three roles, and the caller picks which: a Step whose get returns the object
 * itself, a Transform that runs its SQL statement on an SQLiteDatabase, and a matcher that
 * compares a range of text with that same string. The int type affects only toString.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

public final class DatabaseStatementStep implements Step, Transform {
    public final int type;
    public final String statement;

    public DatabaseStatementStep(String str, int i) {
        this.type = i;
        this.statement = str;
    }

    @Override
    public final Object get() {
        return this;
    }

    @Override
    public final Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Encoding encoding = EventStore.ENCODING;
        database.compileStatement(this.statement).execute();
        // This runs after the stored statement on every apply; if the first execute throws, the
        // delete is skipped.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }

    @Override
    public final boolean accepts(CharSequence charSequence, int i, int i2, MatchState matchState) {
        // On an exact match of the range from i to i2, this sets bit 4, keeps only the low two
        // bits of the old flags and returns false; any other text returns true and leaves flags
        // untouched.
        if (TextUtils.equals(charSequence.subSequence(i, i2), this.statement)) {
            // Example: flags 11 becomes (11 & 3) | 4 = 7.
            matchState.flags = (matchState.flags & 3) | 4;
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Only type 2 builds its text from the statement between '<' and '>' through
        // ProtoEncoderBuilder.wrap; every other type uses Object.toString.
        switch (this.type) {
            case 2:
                return ProtoEncoderBuilder.wrap(new StringBuilder("<"), this.statement, '>');
            default:
                return super.toString();
        }
    }
}
