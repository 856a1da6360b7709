/*
 * Minimal storage that simply keeps the license plate passed in.
 */
package licenseplate2

class LicensePlateHolder(override var licensePlate: String?) : LicensePlateAccess
