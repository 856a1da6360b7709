package app.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * One step applied to SupportSQLiteDatabase; unlike Migration, it carries no version range.
 */
interface MigrationStep {
    fun apply(db: SupportSQLiteDatabase)
}
