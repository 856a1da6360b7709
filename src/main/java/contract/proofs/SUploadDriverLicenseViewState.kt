/*
 * Holds buttonEnable and technicalError, false by default; the string resource ids sit in the
 * body, so equals and copy ignore them.
 */
package contract.proofs

import app.R

data class SUploadDriverLicenseViewState(
    val buttonEnable: Boolean = false,
    val technicalError: Boolean = false,
) {
    val titleResId = R.string.usage_upload_driver_license_title
    val descriptionResId = R.string.attachment_tip_driver_license
    val secondaryButtonResId = R.string.later
    val primaryButtonResId = R.string.next_step
    val errorResId = R.string.alert_dialog_error_description
}
