/*
 * A section is either Filled, with items, an add flag and an optional footer, or Empty, with info
 * text and an add button; every text is a string resource id.
 */
package beneficiary.list

import androidx.annotation.StringRes

sealed class BeneficiariesSection {
    data class Filled(
        @StringRes val title: Int,
        val canAdd: Boolean,
        val beneficiaries: List<BeneficiaryItem>,
        @StringRes val footer: Int? = null
    ) : BeneficiariesSection()

    data class Empty(
        @StringRes val title: Int,
        @StringRes val infoText: Int,
        @StringRes val addButtonText: Int
    ) : BeneficiariesSection()
}
