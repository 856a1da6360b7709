/*
 * Holds what a subscription detail screen displays: product information, the offer, optional usage
 * counters and a state. OfferType turns each offer into a localized label and an icon resource.
 * The sealed State carries only the dates that its case needs.
 */
package subscription.belroren

import android.content.Context
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.views.components.producInformation.SubscriptionProductInformationView
import java.util.Date

data class BelrorenDetailViewData(
    var productInformation: SubscriptionProductInformationView.Information,
    var offer: OfferType,
    var status: Status?,
    var state: State
) {

    /**
     * Remaining counts are paired with yearly totals, and resetDate may be absent. The whole
     * status is nullable in the parent.
     */
    data class Status(
        var remainingDays: Int,
        var remainingPeriods: Int,
        var totalOfDaysPerYear: Int,
        var totalOfPeriodsPerYear: Int,
        var resetDate: Date?
    )

    enum class OfferType {
        ThirdPartyMore, AllRisks;

        /**
         * The generic offer string is used as a format pattern, and the offer-specific string
         * fills its placeholder. The exhaustive when means a new enum value must add a branch
         * here.
         */
        fun getLabel(context: Context): String {
            val subscription = context.getString(R.string.asset_overview_enable_assistance_offer_label)
            val offer = when (this) {
                ThirdPartyMore -> context.getString(R.string.asset_overview_enable_assistance_offer_third_party_more)
                AllRisks -> context.getString(R.string.asset_overview_enable_assistance_offer_all_risks)
            }
            return String.format(subscription, offer)
        }

        fun getIconRes(): Int {
            return when (this) {
                ThirdPartyMore -> R.drawable.ic_icon_seasonal_third_party_more_extended_90dp
                AllRisks -> R.drawable.ic_icon_seasonal_all_risks_extended_90dp
            }
        }
    }

    /**
     * Dates are kept as strings rather than Date, so no parsing happens here.
     */
    sealed class State {
        object Idle : State()

        data class Planned(
            val startDate: String,
            val endDate: String
        ) : State()

        data class InProgress(
            val endDate: String
        ) : State()

        data class Resupply(
            val date: String
        ) : State()
    }
}
