/*
 * Adapts Room's transaction helpers to AppDatabase, wrapping blocking blocks in a Runnable and
 * running suspend blocks through withTransaction.
 */
package fr.melrovik.database.business

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.database.AppDatabase

abstract class RoomAppDatabase : RoomDatabase(), AppDatabase
{
    override fun runInTransaction(block: () -> Unit)
    {
        runInTransaction(Runnable { block() })
    }

    override suspend fun <R> runSuspend(block: suspend () -> R)
    {
        withTransaction(block)
    }

    companion object
}
