package app.housing2

/**
 * Modification types for contract-related requests.
 *
 * - [AddressModification] : Change address
 * - [CarSwap] : Change vehicle
 * - [BriroNo] : Change formula
 * - [EldeTec] : Address move
 * - [Beneficiaries] : Beneficiaries
 * - [DriversList] : Drivers list
 * - [Dalbeno] : Dalbeno
 */
enum class ContractModification(val value: String) {
    /**
     * Several names differ from their strings: AddressModification sends "changeAddress", CarSwap
     * "vehicleChange", BriroNo "changeFormula".
     */
    AddressModification("changeAddress"),
    CarSwap("vehicleChange"),
    BriroNo("changeFormula"),
    EldeTec("eldeTec"),
    Beneficiaries("beneficiaries"),
    DriversList("driversList"),
    Dalbeno("dalbeno")
}
