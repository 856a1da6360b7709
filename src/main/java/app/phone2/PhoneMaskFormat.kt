/*
 * Two fixed mask and hint pairs. PhoneRegionProvider gives Spain the triple mask and every other
 * case the pair mask.
 */
package app.phone2

import androidx.annotation.StringRes
import app.R

sealed class PhoneMaskFormat(val mask: String, @StringRes val phoneHint: Int) {
    object PairMaskFormat : PhoneMaskFormat("## ## ## ## ##", R.string.phone)

    object TripleMaskFormat : PhoneMaskFormat("### ### ###", R.string.phoneSpain)
}
