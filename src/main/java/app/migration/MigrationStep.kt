package app.migration

import u2.g_2

/**
 * One step applied to g_2; unlike Migration, it carries no version range.
 */
interface MigrationStep {
    fun apply(db: g_2)
}
