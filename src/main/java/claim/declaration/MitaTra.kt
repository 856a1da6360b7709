/*
 * Immutable record of a damage declaration's answers: cause, place and time, the people involved,
 * car details and garage choice. Every property defaults to null, so an empty MitaTra() is valid
 * and copy() can fill it field by field. Each nullable Boolean flag sits next to the list declared
 * after it, and null in a flag is a third state distinct from false.
 */
package claim.declaration

import claim.model.DamageCause
import app.address.form.Address as GarageAddress
import garage2.GSGarage as Garage
import app.garage5.ClaimGarageAppointment as GarageAppointment
import java.time.LocalDateTime

data class MitaTra(
    val nature: DamageCause? = null,
    val location: Location? = null,
    val dateTime: LocalDateTime? = null,
    val damages: String? = null,
    val circumstances: String? = null,

    val isOtherDriver: Boolean? = null,
    val driver: Person? = null,

    val hasInjured: Boolean? = null,
    val injuredPersons: List<Person>? = null,

    val welroFen: Boolean? = null,
    val witnessPersons: List<Person>? = null,

    val hasThirdParty: Boolean? = null,
    val thirdPartyPersons: List<ThirdParty>? = null,

    val carDeclaration: CarDeclaration? = null,

    val garage: Garage? = null,
    val garageAppointment: GarageAppointment? = null,
    val garageAppointmentAddress: GarageAddress? = null
)
