/*
 * A schema migration with its start and end versions, applied to a SupportSQLiteDatabase.
 */
package app.migration

import androidx.sqlite.db.SupportSQLiteDatabase

abstract class Migration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    abstract fun apply(db: SupportSQLiteDatabase)
}
