/*
 * Holds three composable lambdas, each built once as a property of a singleton object. The first
 * renders the upload instruction text with the configured maximum file size filled in. The other
 * two render ContentPage with fixed view data: one with a downloadable template and one without.
 * ContentPage reuses the first lambda as the label of its text button.
 */
package documentupload.instructions

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.claim.document.ClaimDocumentLannoRenViewData
import app.documents.upload.DocumentUploadTemplateItemViewData as DocumentUploadTemplateItem
import featureflags.DocumentUploadConfig
import fr.melrovik.app.R

object ComposableSingletons {
    /**
     * The instruction string is formatted with DocumentUploadConfig.maxFileSizeMo as its argument,
     * so the limit shown follows the config value.
     */
    val textPreview = @Composable {
        Text(
            stringResource(
                R.string.document_upload_modal_instruction_text,
                DocumentUploadConfig.maxFileSizeMo
            )
        )
    }

    /**
     * A template is supplied here, so ContentPage shows the download button. Its callbacks stay at
     * their empty defaults, so taps do nothing.
     */
    val reportPreview = @Composable {
        ContentPage(
            ClaimDocumentLannoRenViewData(
                thumbnail = 2131231182,
                title = R.string.document_upload_modal_report_title,
                description = R.string.document_upload_modal_report_text,
                template = DocumentUploadTemplateItem(
                    label = R.string.document_upload_modal_report_download_button,
                    url = "https://insurer.example/fr/documents/sinistre/constat-amiable-auto.pdf"
                ),
            )
        )
    }

    /**
     * With template null, ContentPage skips the download button and shows only the image, the
     * description and the text button.
     */
    val contentPreview = @Composable {
        ContentPage(
            ClaimDocumentLannoRenViewData(
                thumbnail = 2131231188,
                title = R.string.document_upload_modal_file_type_title,
                description = R.string.modal_upload_documents_card_timing_uploaded,
                template = null,
            )
        )
    }
}
