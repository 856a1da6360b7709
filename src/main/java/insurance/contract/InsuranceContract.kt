/*
 * Mutable holder of an insurer and a contract id, both null by default.
 */
package insurance.contract

class InsuranceContract(
    override var insurer: String? = null,
    override var contractId: String? = null
) : InsuranceContractInfo {

}
