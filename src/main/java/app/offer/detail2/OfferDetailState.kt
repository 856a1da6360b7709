/*
 * Holds the offer detail screen state. It builds the header view data from the fixed header, the
 * current guarantees and the selected offer, and it persists the tutorial flag through the
 * optional preferences store.
 */
package app.offer.detail2

import app.guarantee.GuarantyCategoryModel
import app.offer.detail.OfferDetailHeaderViewData
import app.offer.detail.OfferDetailViewData
import offerdetail2.LoadState
import app.preferences.store.PreferencesStore as AppSharedPreference

class OfferDetailState(
    override val estimatedId: String,
    private val selectedOffer: String,
    private val headerDataView: OfferDetailHeaderViewData,
    override var guaranties: List<GuarantyCategoryModel> = emptyList(),
    override var dataLoading: LoadState,
    private var appSharedPreference: AppSharedPreference? = null
) : OfferDetailContract {

    /**
     * Reads guaranties at call time, so it should be called after guaranties is updated if the new
     * list must appear.
     */
    override fun buildHeaderModel() = OfferDetailViewData(
        headerDataView,
        guaranties,
        selectedOffer
    )

    /**
     * Without a preferences store, the getter always reports true and the setter drops the value.
     * With a store, an unset key also reads as true.
     */
    override var isTutorialShown: Boolean
        get() = appSharedPreference?.getBoolean(TUTORIAL_DETAIL_OFFER, true) ?: true
        set(value) {
            appSharedPreference?.putBoolean(TUTORIAL_DETAIL_OFFER, value)
        }

    private companion object {
        private const val TUTORIAL_DETAIL_OFFER = "detailOfferTutorial"
    }

}
