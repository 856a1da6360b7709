/*
 * Holds string resource ids for one insight's title and description.
 */
package app.guaranty

import androidx.annotation.StringRes

data class NewOfferEGuarantyInsightViewData(

        @StringRes
        val title: Int,
        @StringRes
        val description: Int
)
