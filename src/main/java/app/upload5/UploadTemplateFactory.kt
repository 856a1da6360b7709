/*
 * Builds the upload template for a certificate type. The title comes from the label provider and
 * is the same for every type, while each branch picks its thumbnail, description paragraphs and
 * downloadable template links. The when has no else, so adding a certificate type means adding a
 * branch here. Labels, descriptions and banners are string resource ids, not text; only the title
 * is resolved text.
 */
package app.upload5

import android.content.res.Resources
import app.R
import app.documents.upload.DocumentCertificateType
import app.documents.upload.DocumentUploadTemplateViewData as DocumentUploadTemplate
import app.documents.upload.DocumentUploadTemplateItemViewData as DocumentUploadTemplateItem
import app.upload3.UploadLabelProvider

class UploadTemplateFactory(private val resources: Resources) {

    fun createTemplate(
        documentUploadTemplateType: DocumentCertificateType
    ): DocumentUploadTemplate {

        // A new label provider is made on each call and used only for the title shared by all
        // branches.
        val description = UploadLabelProvider(this.resources).describe(
            documentUploadTemplateType
        )

        return when (documentUploadTemplateType) {
            DocumentCertificateType.UsageCertificate -> {

                // Each item pairs a string resource id for its label with a fixed PDF url.
                val links = listOf(
                    DocumentUploadTemplateItem(
                        label = (R.string.usage_certificate_matrix),
                        url = "https://insurance.example/fr/documents/conformite/attestation-usage-vehicule.pdf"
                    )
                )

                // Only this branch sets an information banner and passes the trailing positional
                // false, so the other branches take the defaults for both.
                DocumentUploadTemplate(
                    title = description,
                    thumbnail = R.drawable.ic_upload_template_usage_certificate,
                    descriptions = listOf(
                        R.string.usage_certificate_description1,
                        R.string.usage_certificate_description2
                    ),
                    items = links,
                    informationBanner = R.string.usage_certificate_description3,
                    false
                )
            }

            DocumentCertificateType.EmployerCertificate -> {

                val links = listOf(
                    DocumentUploadTemplateItem(
                        label = (R.string.employers_certificate_matrix),
                        url = "https://insurance.example/fr/documents/conformite/attestation-assurance-employeur.pdf"
                    )
                )

                DocumentUploadTemplate(
                    title = description,
                    thumbnail = R.drawable.ic_upload_template_employers_certificate,
                    descriptions = listOf(
                        R.string.employers_certificate_description1,
                        R.string.employers_certificate_description2
                    ),
                    items = links
                )
            }

            DocumentCertificateType.NoClaimCertificate -> {

                // No-claim is the only type that offers two template links, listed in this order.
                val links = listOf(
                    DocumentUploadTemplateItem(
                        label = (R.string.no_claim_certificate_document2_version2),
                        url = "https://insurance.example/fr/documents/conformite/attestation-non-sinistralite-fr.pdf"
                    ),
                    DocumentUploadTemplateItem(
                        label = (R.string.no_claim_certificate_document1_version2),
                        url = "https://insurance.example/fr/documents/conformite/attestation-non-sinistralite-en.pdf"
                    )
                )

                DocumentUploadTemplate(
                    title = description,
                    thumbnail = R.drawable.ic_upload_template_no_claim_certificate,
                    descriptions = listOf(
                        R.string.no_claim_certificate_description1,
                        R.string.no_claim_certificate_description3
                    ),
                    items = links
                )
            }
        }
    }
}
