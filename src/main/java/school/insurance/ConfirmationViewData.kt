package school.insurance

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.melrovik.app.R

/** The confirmation page of the school insurance: its picture, success text and two buttons' labels. */
data class ConfirmationViewData(
    @DrawableRes val loadingIcon: Int,
    @StringRes val successTitle: Int,
    @StringRes val successDescription: Int,
    @StringRes val ctaText: Int,
    @StringRes val secondaryCtaText: Int,
) {
    companion object {
        /** The certificate as the main button, closing as the other one. */
        val DEFAULT = ConfirmationViewData(
            loadingIcon = R.drawable.ic_check_illustration,
            successTitle = R.string.school_insurance_success_title,
            successDescription = R.string.school_insurance_success_description,
            ctaText = R.string.school_insurance_success_certificate,
            secondaryCtaText = R.string.common_CloseButtonText,
        )
    }
}
