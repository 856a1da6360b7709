/*
 * Maps each beneficiary type to the string resource id shown as the beneficiary edition screen
 * title.
 */
package beneficiary2

import beneficiaries2.BeneficiaryType
import fr.melrovik.app.R

/**
 * Provides translations for the screen title
 */
object BeneficiaryTitleMapper {
    fun getTitleRes(beneficiaryType: BeneficiaryType): Int {
        // With no else branch, this expression compiles only while these four cases cover every
        // BeneficiaryType.
        return when (beneficiaryType) {
            BeneficiaryType.Subscriber -> R.string.landing_page_beneficiaries_edit_title_subscriber
            BeneficiaryType.Partner -> R.string.landing_page_beneficiaries_edit_title_partner
            BeneficiaryType.Child -> R.string.landing_page_beneficiaries_edit_title_child
            BeneficiaryType.HouseMate -> R.string.landing_page_beneficiaries_edit_title_housemate
        }
    }
}
