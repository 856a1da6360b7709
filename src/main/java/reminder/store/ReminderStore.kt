/*
 * Abstraction offering an availability check and a refresh call for reminders.
 */
package reminder.store

interface ReminderStore {

    fun isAvailable(): Boolean

    fun refresh()
}
