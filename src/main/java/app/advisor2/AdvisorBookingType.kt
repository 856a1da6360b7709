package app.advisor2

import appointment2.AppointmentType
import fr.melrovik.melrovikApi.frontOffice.models.EBookingType

/**
 * Type of appointment with an advisor that can be booked
 */
enum class AdvisorBookingType {

    /**
     * Makes an advisor appointment corresponding to a business matter
     */
    BUSINESS,

    /**
     * Makes an advisor appointment corresponding to a claim
     */
    CLAIM,

    /**
     * Makes an advisor appointment corresponding to an intent to declare a claim
     */
    CLAIM_DECLARATION,

    /**
     * Makes an advisor appointment corresponding to your contract
     */
    CONTRACT;
    /**
     * CONTRACT and BUSINESS both map to Business. Converting CONTRACT out and back through
     * fromBookingType therefore yields BUSINESS, not CONTRACT.
     */
    fun toBookingType(): EBookingType {
        return when (this) {
            CONTRACT ->  EBookingType.Business
            BUSINESS ->  EBookingType.Business
            CLAIM ->  EBookingType.Claim
            CLAIM_DECLARATION ->  EBookingType.MitaTra
        }
    }
    fun toAppointmentType(): AppointmentType {
        return when (this) {
            CONTRACT ->  AppointmentType.Business
            BUSINESS ->  AppointmentType.Business
            CLAIM ->  AppointmentType.Claim
            CLAIM_DECLARATION ->  AppointmentType.MitaTra
        }
    }
    companion object{
        /**
         * No AppointmentType maps to CONTRACT; Contract becomes BUSINESS. The exhaustive when
         * means a new AppointmentType value will not compile until it is mapped here.
         */
        fun fromAppointmentType(bookAppointmentType: AppointmentType): AdvisorBookingType {
            return when(bookAppointmentType) {
                AppointmentType.Business -> AdvisorBookingType.BUSINESS
                AppointmentType.Claim -> AdvisorBookingType.CLAIM
                AppointmentType.MitaTra -> AdvisorBookingType.CLAIM_DECLARATION
                AppointmentType.Contract -> AdvisorBookingType.BUSINESS
            }
        }
        fun fromBookingType(bookingType: EBookingType): AdvisorBookingType {
            return when(bookingType) {
                EBookingType.Business -> AdvisorBookingType.BUSINESS
                EBookingType.Claim -> AdvisorBookingType.CLAIM
                EBookingType.MitaTra -> AdvisorBookingType.CLAIM_DECLARATION
                EBookingType.Contract -> AdvisorBookingType.BUSINESS
                // An unrecognised parsed booking type falls back to BUSINESS instead of throwing.
                EBookingType.ParsingUnknown -> AdvisorBookingType.BUSINESS
            }
        }
    }
}
