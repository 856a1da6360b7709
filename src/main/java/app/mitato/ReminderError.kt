/*
 * Models reminder failures as a Throwable so they can travel as errors.
 */
package app.mitato

sealed class ReminderError : Throwable() {
    object Dismissed : ReminderError()
}
