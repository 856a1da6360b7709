/*
 * Interface for dated storage that also exposes an optional driver age group.
 */
package app.quote.birthdate

import driverAge.DriverAgeGroup
import app.storage.date.DatedStorage

interface BirthDateHolder : DatedStorage {
    val age: DriverAgeGroup?
}
