/*
 * Lists the redirection targets and maps each one, through exhaustive when expressions, to a label
 * string resource and a menu section, so a new constant must be handled in both.
 */
package app.redirection

import app.housing2.MenuSection
import fr.melrovik.app.R

enum class RedirectionDirection {
    New,
    Documents,
    Help,
    Home;

    fun getTextResId() = when (this) {
        New -> R.string.product_vh_i_buy_insurance
        Documents -> R.string.my_documents_carshare
        Help -> R.string.help_caps
        Home -> R.string.home_menu_item_hhp
    }

    fun getNavigationType() = when (this) {
        New -> MenuSection.New
        Documents -> MenuSection.Documents
        Help -> MenuSection.Help
        Home -> MenuSection.Home
    }
}
