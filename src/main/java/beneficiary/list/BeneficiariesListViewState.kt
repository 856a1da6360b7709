/*
 * Beneficiaries screen state: loading and refresh flags, optional subscriber and child sections,
 * and an optional dialog.
 */
package beneficiary.list

data class BeneficiariesListViewState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val mainBeneficiarySection: BeneficiariesSection?,
    val childBeneficiariesSection: BeneficiariesSection?,
    val dialog: BeneficiaryDialog? = null
)
