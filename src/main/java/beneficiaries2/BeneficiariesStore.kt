/*
 * Keeps the beneficiary list in a state flow that observers collect, and addBeneficiary upserts
 * one entry by id.
 */
package beneficiaries2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class BeneficiariesStore(initialList: List<Beneficiary>) {

    private val state = MutableStateFlow(initialList)

    /**
     * It is exposed as a plain Flow so callers can observe the list but cannot set it.
     */
    val beneficiaries: Flow<List<Beneficiary>> = state

    // Replaces the beneficiary with the same id, or appends it if none matches
    fun addBeneficiary(beneficiary: Beneficiary) {
        // update retries its lambda until the compare-and-set succeeds. From [A(id1), B(id2)],
        // adding B'(id2) gives [A, B'] and adding C(id3) gives [A, B, C].
        state.update { current ->
            current.map { existing ->
                if (existing.id == beneficiary.id) {
                    beneficiary
                } else {
                    existing
                }
            }.let { updated ->
                if (updated.any { it.id == beneficiary.id }) {
                    updated
                } else {
                    updated + beneficiary
                }
            }
        }
    }

}
