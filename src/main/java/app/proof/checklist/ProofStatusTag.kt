/*
 * Holds the drawable and string resource ids for a status badge.
 */
package app.proof.checklist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ProofStatusTag(
    @DrawableRes val icon: Int,
    @StringRes val label: Int
)
