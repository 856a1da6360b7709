/*
 * Groups the string resources for effect date screens; Standard exposes two title ids and keeps
 * the modal title private.
 */
package app.amendment5

import app.R

sealed class AmendmentTitles {

    object Standard : AmendmentTitles() {
        val firstTitleRes = R.string.amendment_effect_date_selection_title
        val secondTitleRes = R.string.amendment_effect_date_selection_info

        private val dialogTitle: Int = R.string.amendment_effect_date_modal_title
    }
}
