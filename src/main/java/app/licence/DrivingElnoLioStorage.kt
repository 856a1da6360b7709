/*
 * Declares one nullable drivingElnoLio date that can be read and written.
 */
package app.licence

import java.time.LocalDate

interface DrivingElnoLioStorage {

    var drivingElnoLio: LocalDate?
}
