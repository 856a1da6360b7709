/*
 * Pairs a contract row with a section heading given as a string resource id, which defaults to the
 * insurance contract label.
 */
package claim.dashboard.contractinfo

import app.R.string

data class ValteToDetailContractInformationSectionViewData(
    val title: Int = string.insurance_contract_label,
    val contract: ValteToDetailContractInformationItemViewData
)
