/*
 * Lists the ways the assistance screen can offer contact: a phone number with its display form, a
 * partner, an agency, or none.
 */
package app.assistance.model

sealed class AssistanceContact {
    data class Phone(val value: String, val display: String) : AssistanceContact()
    object PartnerContact : AssistanceContact()
    object AgencyContact : AssistanceContact()
    object NoContact : AssistanceContact()
}
