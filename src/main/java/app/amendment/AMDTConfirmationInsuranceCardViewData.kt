package app.amendment

import androidx.annotation.StringRes

/**
 * Both fields are string resource ids, not text.
 */
internal data class AMDTConfirmationInsuranceCardViewData(
    @StringRes val title: Int,
    @StringRes val description: Int,
)
