/*
 * Schema migration that adds a payload_encoding text column to the events table. Existing rows
 * read NULL in it.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class EventsPayloadEncodingMigration implements Migration {
    public static final EventsPayloadEncodingMigration instance = new EventsPayloadEncodingMigration();

    @Override
    public final void migrate(SQLiteDatabase database) {
        List migrations = TransportContextTable.migrations;
        // SQLite rejects adding a column that already exists, so this must run only once per
        // database.
        database.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
    }
}
