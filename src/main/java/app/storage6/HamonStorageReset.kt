/*
 * Clears the insurer and contract id held in an InsuranceContractInfo whenever reset is called.
 */
package app.storage6

import insurance.contract.InsuranceContractInfo

class HamonStorageReset(private val hamonStorage: InsuranceContractInfo) : Resettable {
    override fun reset() {
        hamonStorage.apply {
            insurer = null
            contractId = null
        }
    }
}
