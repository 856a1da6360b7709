/*
 * Callback through which the reminder fragment reports that it is done, passing itself.
 */
package inspection.reminder

interface Navigator {
    fun onReminderCompleted(from: MitaToScheduledFragment)
}
