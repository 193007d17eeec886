/*
 * Schema migration that adds an extras BLOB column to transport_contexts and replaces the
 * backend/priority unique index with one that also covers extras.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class AddExtrasColumnMigration implements Migration {
    public static final AddExtrasColumnMigration INSTANCE = new AddExtrasColumnMigration();

    @Override // unnamed.Migration
    public final void migrate(SQLiteDatabase database) {
        List migrations = TransportContextTable.MIGRATIONS;
        // Rows that already exist get NULL in the new column, and the three-column index is
        // created before contexts_backend_priority is dropped.
        database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        database.execSQL("DROP INDEX contexts_backend_priority");
    }
}
