/*
 * ReminderStore backed by MemoState: availability reads the memo-info-shown flag, and refresh sets
 * that flag.
 */
package reminder.store

import memo2.MemoState

class LocalReminderStore(
    private val localDataSource: MemoState,
) : ReminderStore {

    override fun isAvailable(): Boolean = localDataSource.isMemoInfoShown()

    override fun refresh() = localDataSource.setMemoInfoShown()
}
