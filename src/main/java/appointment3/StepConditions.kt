package appointment3

import app.booking.storage.BookAppointmentStorages
import appointment2.AppointmentType

fun needsClaim(storages: BookAppointmentStorages) = storages.isClaimPending

fun needsDeclaration(storages: BookAppointmentStorages) = storages.isDeclarationPending

fun needsContact(storages: BookAppointmentStorages) = storages.isContactMissing

/**
 * The claim step needs type Claim or MitaTra, while the declaration step excludes both. So the two steps are
 * never both added.
 */
private val BookAppointmentStorages.isClaimPending: Boolean
    get() = !claim.isComplete() && (type.type == AppointmentType.Claim || type.type == AppointmentType.MitaTra)

private val BookAppointmentStorages.isDeclarationPending: Boolean
    get() = !contract.isComplete() && type.type != AppointmentType.Claim && type.type != AppointmentType.MitaTra

private val BookAppointmentStorages.isContactMissing: Boolean
    get() = !type.isComplete()
