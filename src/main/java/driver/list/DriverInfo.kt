/*
 * Models the three kinds of driver a list entry can stand for: one with contact details, one known
 * by name and licence date, and a catch-all.
 */
package driver.list

import java.time.LocalDate

sealed class DriverInfo {
    class FullDriver(
        val firstName: String?,
        val lastName: String?,
        val phoneNumber: String?,
        val email: String?,
        val driverLicenseDate: LocalDate?
    ) : DriverInfo()

    class PartialDriver(
        val firstName: String,
        val lastName: String,
        val driverLicenseDate: LocalDate?
    ) : DriverInfo()

    object OtherDriver : DriverInfo() {
        /**
         * Any OtherDriver reference compares equal.
         */
        override fun equals(other: Any?) = this === other || other is OtherDriver

        // Fixed hash value, stable across runs.
        override fun hashCode() = -1455527228

        override fun toString() = "Other"
    }
}
