/*
 * Immutable state for the offer screen; only title must be supplied, and every other field has a
 * default.
 */
package app.offer.viewdata

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import fr.melrovik.app.R

/**
 * The three Boolean flags are independent, and nothing here stops several being true at once.
 */
data class AMDTOfferViewState(
    @StringRes
    val title: Int,
    @ColorRes
    val navBackground: Int = R.color.spa_color_white_default,
    @ColorRes
    val titleColor: Int = R.color.neo_color_dark_1_default,
    val isLoading: Boolean = false,
    val isConfirming: Boolean = false,
    val hasError: Boolean = false,
    val viewData: AMDTOfferViewData? = null,
    val dialog: ResourceTextPair? = null,
)
