/*
 * Models a contract's subject as one of four closed variants, so a when over ContractType2 can
 * cover every case without an else branch.
 */
package app.contract9

sealed class ContractType2 {
    data class Mobile(
        val model: String
    ) : ContractType2()

    data class Housing(
        val city: String?,
        val postCode: String?,
        val type: HousingKind,
        val isPno: Boolean,
        val numRoom: Int
    ) : ContractType2()

    /**
     * Auto and Moto both supply licensePlate, make and model through VehicleInfo, so code can read
     * those fields from either one without knowing which it has.
     */
    data class Auto(
        override val licensePlate: String?,
        override val make: String?,
        override val model: String?,
        val version: String?,
        val isLowMileage: Boolean
    ): ContractType2(), VehicleInfo

    data class Moto(
        override val licensePlate: String?,
        override val make: String?,
        override val model: String?,
        val powerDIN: String?,
        val realCC: String?,
        val registrationDate: String?,
        val salesStartYear: String?
    ): ContractType2(), VehicleInfo
}
