package app.housing2

/**
 * Clock synchronization status.
 */
enum class TimeSyncStatus(val value: String) {

    /** Clock is not synchronized */
    ClockNotSynchronized("clock_not_synchronized"),

    /** Synchronization status is unknown */
    Unknown("unknown")
}
