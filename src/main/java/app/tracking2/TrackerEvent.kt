/*
 * Defines named analytics events whose type, Page and GoalType all come from the event name with a
 * fixed prefix, while category is always the same constant. The companion holds shared instances
 * and a read-only list of the uppercase ones. It also has getters and factory functions that
 * either return those shared instances or build new events on each call.
 */
package app.tracking2

import analytics.TrackingEvent
import app.housing2.AnalyticsParam

/**
 * Being a data class, equality and hashCode use only name, legacy and isPianoExempt, so two
 * instances built from the same arguments compare equal.
 */
data class TrackerEvent(
    override val name: String,
    private val legacy: Boolean,
    val isPianoExempt: Boolean = false,
) : TrackingEvent {
    /**
     * Returns "goal" for every event, whatever its name.
     */
    val category: String get() = goal

    override val parameters: List<AnalyticsParam> get() = listOf()

    /**
     * For name "quote_started" this gives "app_event_quote_started", which arguments then uses for
     * both Page and GoalType.
     */
    override val type: String get() = eventName

    override val isLegacy: Boolean get() = legacy

    /**
     * This is rebuilt on each read. Because parameters is empty, it always holds two entries,
     * Page and GoalType, both set to the prefixed event name.
     */
    override val arguments: List<AnalyticsParam>
        get() = ArrayList<AnalyticsParam>().apply {
            this.addAll(parameters)
            this.add(AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Page, type))
            this.add(AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.GoalType, type))
        }

    companion object {
        /**
         * The third argument sets isPianoExempt; only this entry, QUOTE_STARTED, QUOTE_SAVED and
         * CONTRACT_PAID pass true, and all others take the default false.
         */
        val SIMULATION_PRICE_OBTAINED = TrackerEvent("simulation_price_obtained", true, true)
        val QUOTE_STARTED = TrackerEvent("quote_started", true, true)
        val QUOTE_SAVED = TrackerEvent("quote_saved", true, true)
        val SUB_PROMO_CODE_CHECKED = TrackerEvent("subPromoCode_checked", true)
        val CONTRACT_PAID = TrackerEvent("contract_paid", true, true)
        val CONTRACT_DOCUMENTS_GENERATED = TrackerEvent("contract_documents_generated", true)
        val CONTRACT_SIGNED = TrackerEvent("contract_signed", true)
        val OFFER_QUOTE_SELECT_OFFER = TrackerEvent("offerQuote_selectOffer", true)
        val QUAVELIX_EXCLUSION = TrackerEvent("quavelix_exclusion", true)
        val PROFILE_EDIT_PHONE_UPDATED = TrackerEvent("profileEditPhone_updated", true)
        val BRARERIX_DOWNLOAD_ATTACHMENT_SUCCESS = TrackerEvent("brarerix_download_attachment_success", false)
        val BRARERIX_DOWNLOAD_ATTACHMENT_ERROR = TrackerEvent("brarerix_download_attachment_error", false)
        val REFERRAL_LAUNCH = TrackerEvent("referral_launch", true)
        val REFERRAL_FORM = TrackerEvent("referral_form", true)
        val REFERRAL_SUCCESS = TrackerEvent("referral_success", true)
        val MEMO_DOWNLOADED = TrackerEvent("memo_downloaded", true)

        // The names the callers give to the entries above.
        val simulationPriceObtained get() = SIMULATION_PRICE_OBTAINED
        val quoteStarted get() = QUOTE_STARTED
        val subPromoCodeChecked get() = SUB_PROMO_CODE_CHECKED
        fun offerQuoteSelectOffer() = OFFER_QUOTE_SELECT_OFFER
        val profileEditPhoneUpdated get() = PROFILE_EDIT_PHONE_UPDATED
        val referralForm get() = REFERRAL_FORM
        val memoDownloaded get() = MEMO_DOWNLOADED

        /**
         * These entries are not in events, so code that walks that list never sees them.
         */
        val quoteAddedToCart = TrackerEvent("quote_addedToCart", false)
        val AllDocSigned = TrackerEvent("allDoc_signed", false)
        /**
         * Each call builds a new instance, but by data-class equality it still equals every other
         * result of the same call.
         */
        fun contractGenerated() = TrackerEvent("contract_generated", false)
        fun purchaseEvent() = TrackerEvent("purchase", false)
        fun promoCodeEvent() = TrackerEvent("promoCode_checked", false)
        fun sponsorshipOpened() = TrackerEvent("sponsorship_opened", false)
        fun backEvent() = TrackerEvent("back", false)
        fun productAdvantagesShown() = TrackerEvent("productAdvantages_shown", false)
        /**
         * Holds the 16 uppercase constants above. The private setter means only code inside the
         * companion can replace the list.
         */
        var events = listOf(
            SIMULATION_PRICE_OBTAINED, QUOTE_STARTED, QUOTE_SAVED,
            SUB_PROMO_CODE_CHECKED, CONTRACT_PAID, CONTRACT_DOCUMENTS_GENERATED, CONTRACT_SIGNED,
            OFFER_QUOTE_SELECT_OFFER, QUAVELIX_EXCLUSION, PROFILE_EDIT_PHONE_UPDATED,
            BRARERIX_DOWNLOAD_ATTACHMENT_SUCCESS,
            BRARERIX_DOWNLOAD_ATTACHMENT_ERROR,
            REFERRAL_LAUNCH, REFERRAL_FORM, REFERRAL_SUCCESS,
            MEMO_DOWNLOADED
        )
            private set
        fun offerDisplayed() = TrackerEvent("offer_displayed", false)
    }

    private val goal = "goal"
    /**
     * Computed once per instance from the constructor's name, so type stays fixed for the life of
     * the event.
     */
    private val eventName = "app_event_$name"
}
