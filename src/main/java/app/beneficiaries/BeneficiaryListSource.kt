/*
 * Defines one observable stream of beneficiary lists for callers to collect.
 */
package app.beneficiaries

import beneficiaries2.Beneficiary
import kotlinx.coroutines.flow.Flow

interface BeneficiaryListSource {

    fun observeBeneficiaries(): Flow<List<Beneficiary>>
}
