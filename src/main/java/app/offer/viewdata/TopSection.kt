/*
 * A sealed set of four header variants for an amendment offer, so a when over TopSection can be
 * exhaustive. Each variant carries its own dates or addresses plus a fixed titleResId, which is
 * declared in the class body and so left out of equals, copy and toString.
 */
package app.offer.viewdata

import androidx.annotation.StringRes
import fr.melrovik.app.R
import app.offer.viewdata.AMDTOfferAddressItemViewData as OfferAddressItemViewData

sealed class TopSection {
    data class BriroNoTopSection(
        val effectDate: String,
        val showInfo: Boolean
    ) : TopSection() {
        @StringRes val titleResId: Int = R.string.offer_amendment_formula_change_top_title
    }

    /**
     * oldAddress and oldAddressInsuredUntil are nullable separately, and nothing requires them to
     * be set together.
     */
    data class EldeTecTopSection(
        val newAddress: OfferAddressItemViewData,
        val newAddressInsuredFrom: String,
        val oldAddress: OfferAddressItemViewData?,
        val oldAddressInsuredUntil: String?
    ) : TopSection() {
        @StringRes val titleResId: Int = R.string.offer_amendment_address_move_top_title
    }

    data class GaltaLiaTopSection(
        val date: String,
        val addresses: List<OfferAddressItemViewData>
    ) : TopSection() {
        @StringRes val titleResId: Int = R.string.offer_amendment_address_swap_top_title
    }

    data class AlveNexTopSection(
        val date: String
    ) : TopSection() {
        @StringRes val titleResId: Int = R.string.offer_amendment_vehicle_swap_top_title
    }
}
