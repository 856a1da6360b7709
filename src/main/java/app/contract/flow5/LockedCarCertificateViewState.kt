/*
 * Every text resource depends on isMemoAvailable, which has no default. Both booleans start false,
 * so the generate button begins disabled and no error toast shows.
 */
package app.contract.flow5

import androidx.annotation.StringRes

data class LockedCarCertificateViewState(
    val generateButtonEnable: Boolean = false,
    val technicalError: Boolean = false,
    val isMemoAvailable: Boolean,
) {
    @StringRes val titleRes = if (isMemoAvailable) 2131952020 else 2131957035
    @StringRes val messageRes =
        if (isMemoAvailable) 2131952021 else 2131952016
    @StringRes val buttonTextRes =
        if (isMemoAvailable) 2131952019 else 2131952014
    @StringRes val errorTextRes =
        if (isMemoAvailable) 2131952018 else 2131952013
    @StringRes val closeTextRes =
        if (isMemoAvailable) 2131952017 else 2131952015
}
