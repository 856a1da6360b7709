package app.assistance.ui3

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.melrovik.app.R

/**
 * Why the assistance screen falls back instead of calling the assistance: the app must be updated,
 * the assistance is not supported in the app, or the contract has no assistance guaranty. Only the
 * first two offer an action, so only they carry a button text.
 */
enum class FallbackType(
    @StringRes val title: Int,
    @StringRes val text: Int,
    @DrawableRes val icon: Int,
    @StringRes val subtitle: Int? = null,
    @StringRes val buttonText: Int? = null,
    @StringRes val firstLine: Int? = null,
    @StringRes val secondLine: Int? = null,
) {
    AppOutOfDate(
        title = R.string.assistance_fallback_app_out_of_date_title,
        text = R.string.assistance_fallback_app_out_of_date_text,
        icon = R.drawable.ic_info,
        buttonText = R.string.assistance_fallback_app_out_of_date_button,
    ),
    UnsupportedAssistance(
        title = R.string.assistance_fallback_unsupported_assistance_title,
        text = R.string.assistance_fallback_unsupported_assistance_text,
        icon = R.drawable.ic_content_error_large,
        buttonText = R.string.assistance_fallback_unsupported_assistance_button,
    ),
    NoAssistanceGuaranty(
        title = R.string.assistance_fallback_no_assistance_guaranty_title,
        text = R.string.assistance_fallback_no_assistance_guaranty_text,
        icon = R.drawable.ic_content_error_large,
    ),
}
