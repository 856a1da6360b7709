/*
 * Closed set of dialogs, each fixing a title and description string resource, so a screen state
 * only needs to hold which dialog is shown.
 */
package school.insurance2

import androidx.annotation.StringRes
import fr.melrovik.app.R

sealed class OfferDialog(
    @StringRes val title: Int,
    @StringRes val description: Int
) {
    /**
     * Singleton carrying the need-payment title and description strings.
     */
    object ValidationDialog : OfferDialog(
        title = R.string.school_insurance_contract_dialog_need_payment_title,
        description = R.string.school_insurance_contract_dialog_need_payment_description
    )

    /**
     * Singleton carrying the info variants of the need-payment strings.
     */
    object InfoDialog : OfferDialog(
        title = R.string.school_insurance_contract_dialog_need_payment_info_title,
        description = R.string.school_insurance_contract_dialog_need_payment_info_description
    )
}
