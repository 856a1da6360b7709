/*
 * Abstracts saving the police status as a single boolean flag.
 */
package app.police.data

interface PoliceStatusDataSource {
    fun savePoliceStatus(hasPolice: Boolean)
}
