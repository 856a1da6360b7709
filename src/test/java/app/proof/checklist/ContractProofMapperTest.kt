/*
 * Builds ContractProofEntity values that differ only in status, attachment type, content type and
 * tags, and maps each one through ProofsViewStateMapper.toProofItem. The checks cover the status
 * item chosen with and without a blocked certificate, the fields copied across, the missing
 * preview for a PDF and the null result for an attachment type the mapper does not know.
 */
package app.proof.checklist

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import app.contract8.ContractAttachmentType
import app.contract8.ContractProofEntity
import app.contract8.ProofStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How the proofs checklist shows each uploaded proof's status. */
@RunWith(RobolectricTestRunner::class)
class ContractProofMapperTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * The defaults describe a mandatory front driving-licence JPEG, which the mapper recognises;
     * each test overrides only the field it is about.
     */
    private fun proof(
        status: ProofStatus,
        attachmentType: String = "CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_FRONT",
        contentType: String = "image/jpeg",
        tags: List<String>? = null,
    ) = ContractProofEntity(
        id = "p1",
        title = "",
        status = status,
        imagePath = "/tmp/licence.jpg",
        contractId = "c1",
        contractType = "car",
        attachmentType = attachmentType,
        contentType = contentType,
        isMandatory = true,
        tags = tags,
    )

    /**
     * forBlockedCertificate defaults to false, so most calls map the ordinary checklist.
     */
    private fun map(entity: ContractProofEntity, forBlockedCertificate: Boolean = false) =
        ProofsViewStateMapper.toProofItem(entity, context, forBlockedCertificate)

    @Test
    fun aProofReadByOcrStaysPendingUnlessTheCertificateIsBlocked() {
        // The non-null assertion holds because the default attachment type is a known one.
        val item = map(proof(ProofStatus.VALIDATED_AS_REAL_BY_OCR))!!
        assertEquals(ProofStatusItem.PendingValidation(false), item.status)
        // The attachment string becomes the enum entry of the same name.
        assertEquals(ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_FRONT, item.contractAttachment)
        assertEquals("p1", item.contractProofId)
        assertEquals("/tmp/licence.jpg", item.previewUrl)

        // With a blocked certificate, the same OCR status is shown as validated.
        assertEquals(
            ProofStatusItem.Validated(false),
            map(proof(ProofStatus.VALIDATED_AS_REAL_BY_OCR), forBlockedCertificate = true)!!.status
        )
    }

    @Test
    fun withABlockedCertificateOnlyAForeignLicenceRefusedByOcrStaysPending() {
        // Under a blocked certificate, a refused PDF is rejected, and the item carries true.
        assertEquals(
            ProofStatusItem.Rejected(true),
            map(proof(ProofStatus.NOT_REAL_FOR_OCR, contentType = "application/pdf"), forBlockedCertificate = true)!!.status
        )
        // The foreign_driving_license tag keeps the same refusal pending.
        assertEquals(
            ProofStatusItem.PendingValidation(false),
            map(proof(ProofStatus.NOT_REAL_FOR_OCR, tags = listOf("foreign_driving_license")), forBlockedCertificate = true)!!.status
        )
    }

    @Test
    fun aPdfHasNoThumbnailAndAnUnknownAttachmentIsSkipped() {
        assertNull(map(proof(ProofStatus.VALIDATED, contentType = "application/pdf"))!!.previewUrl)
        // An unknown attachment type yields null rather than an item.
        assertNull(map(proof(ProofStatus.VALIDATED, attachmentType = "SOMETHING_ELSE")))
    }
}
