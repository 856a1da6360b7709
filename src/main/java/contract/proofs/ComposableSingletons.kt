/*
 * Keeps two preview composables as fixed lambdas in one object. The first only renders
 * ToastPreview. The second feeds ProofsContent sample data: a default
 * SUploadDriverLicenseViewState with buttonEnable and technicalError both false, and a
 * ProofsViewState holding one contract whose single to-complete section lists the missing front
 * and back sides of a driver licence.
 */
package contract.proofs

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import app.contract8.ContractAttachmentType
import app.proof.checklist.ProofModel
import app.proof.checklist.ProofStatusItem
import app.proof.checklist.ProofsContractViewState
import app.proof.checklist.ProofsViewState
import app.proof2.ProofSectionState
import app.proof2.ProofSectionViewData

internal object ComposableSingletons {
    val previewContent: @Composable (() -> Unit) = {
        ToastPreview()
    }
    /**
     * Both proofs carry empty contract and proof ids and status Missing, and all six callbacks
     * passed to ProofsContent are no-ops, so none of them has any effect in the preview.
     */
    val previewContentDark: @Composable (() -> Unit) = {
        val state = SUploadDriverLicenseViewState()
        val proofs = listOf(
            ProofModel.Proof(
                "Recto",
                "Permis de conduire",
                false,
                status = ProofStatusItem.Missing,
                contractAttachment = ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_FRONT,
                contractId = "",
                contractProofId = ""
            ),
            ProofModel.Proof(
                "Verso",
                "Permis de conduire",
                false,
                status = ProofStatusItem.Missing,
                contractAttachment = ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_BACK,
                contractId = "",
                contractProofId = ""
            )
        )
        val contract = listOf(
            ProofsContractViewState(
                null,
                sections = listOf(
                    // Section title is a string resource id
                    ProofSectionViewData(
                        2131953440,
                        ProofSectionState.ToComplete,
                        items = proofs
                    )
                )
            )
        )
        ProofsContent(
            state,
            ProofsViewState(contract, false),
            {},
            {_,_ -> },
            {},
            {},
            {},
            {})
    }
}
