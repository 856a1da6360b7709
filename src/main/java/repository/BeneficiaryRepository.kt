package repository

import beneficiaries2.BeneficiariesStore
import beneficiaries2.Beneficiary
import beneficiaries2.BeneficiaryType
import kotlinx.coroutines.flow.first

/**
 * Reads and saves beneficiaries in the store it is given. Saving with the id of a listed
 * beneficiary replaces it; saving without an id adds a new one.
 */
class BeneficiaryRepository(private val beneficiariesStore: BeneficiariesStore) {

    suspend fun getBeneficiary(beneficiaryId: String?): Beneficiary? =
        beneficiariesStore.beneficiaries.first().find { it.id == beneficiaryId }

    fun updateBeneficiary(beneficiaryId: String?, firstName: String, lastName: String, type: BeneficiaryType) {
        beneficiariesStore.addBeneficiary(Beneficiary(firstName, lastName, type, beneficiaryId))
    }
}
