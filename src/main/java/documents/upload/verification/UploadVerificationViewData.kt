/*
 * Holds the title text shown on the upload verification screen.
 */
package documents.upload.verification

data class UploadVerificationViewData(val title: String)
