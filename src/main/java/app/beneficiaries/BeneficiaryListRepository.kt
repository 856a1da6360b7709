/*
 * Passes the store's beneficiaries flow straight through as a BeneficiaryListSource, without
 * mapping.
 */
package app.beneficiaries

import beneficiaries2.BeneficiariesStore

class BeneficiaryListRepository(private val beneficiariesStorage: BeneficiariesStore) : BeneficiaryListSource {

    override fun observeBeneficiaries() = beneficiariesStorage.beneficiaries
}
