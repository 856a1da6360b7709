/*
 * A yes/no choice whose optional description resource is the text valueText shows.
 */
package app.insurance3

import androidx.annotation.StringRes

data class VariabilityMotoGapValue(val value: Boolean, @StringRes val description: Int? = null)
