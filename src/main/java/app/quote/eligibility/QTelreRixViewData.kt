/*
 * Describes what an eligibility step view shows: a title resource, mandatory and eligibility
 * flags, whether the phone was already tested, a button state and an optional certification
 * bubble.
 */
package app.quote.eligibility

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.eligibility.model.QTelreRixSectionData
import eligibility.viewmodel.EligibilityViewModel
import fr.melrovik.app.R

data class QTelreRixViewData(
    @StringRes private val title: Int,
    val isMandatoryStep: Boolean,
    val isEligible: Boolean,
    var mobileIsAlreadyTested: Boolean,
    val state: ButtonState,
    val bubbleType: BubbleType
) {
    sealed class BubbleType {
        object None : BubbleType()
        data class Certified(
            @StringRes val authorityName: Int,
            @DrawableRes val authorityLogo: Int
        ) : BubbleType()
    }

    /**
     * Each subtype fixes its own right-button label resource and passes its action up to this
     * base, so callers read requestAction from the parent.
     */
    sealed class ButtonState(
        @StringRes val rightButtonText: Int?,
        val requestAction: EligibilityViewModel.EligibilityAction
    ) {

        /**
         * Interested needs an explicit action along with the price.
         */
        data class Interested(
            val price: Double,
            private val mRequestAction: EligibilityViewModel.EligibilityAction
        ) : ButtonState(R.string.mobile_layout_label_testing, mRequestAction)

        /**
         * Testing defaults its action to Next, so callers only have to supply the section data.
         */
        data class Testing(
            val datasource: QTelreRixSectionData,
            private val mRequestAction: EligibilityViewModel.EligibilityAction = EligibilityViewModel.EligibilityAction.Next
        ) : ButtonState(R.string.mobile_layout_label_important_notice, mRequestAction)
    }

}
