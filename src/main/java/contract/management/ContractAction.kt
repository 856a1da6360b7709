/*
 * Enumerates the contract actions; ContractActionRules decides which ones a contract gets.
 */
package contract.management

enum class ContractAction {
    AlveNex,
    CarAddressModification,
    BriroNo,
    DriversList,
    Beneficiaries,
    EldeTec,
    Dalbeno,
}
