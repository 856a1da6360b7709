/*
 * Builds Compose preview content for the contract flow, with each public lambda delegating to a
 * private object's render function. One preview shows only the error toast. The other two each
 * build one driver-license section holding a front and a back proof, both missing and required.
 * That section goes into a single contract with no header, which is passed to
 * LockedCarCertificateContent along with callbacks that do nothing. The two driver-license
 * previews differ only in isMemoAvailable, which is false in one and true in the other.
 */
package app.contract.flow5

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import app.contract8.ContractAttachmentType
import app.proof.checklist.ProofModel
import app.proof.checklist.ProofStatusItem
import app.proof.checklist.ProofsContractViewState
import app.proof.checklist.ProofsViewState
import app.proof2.ProofSectionState
import app.proof2.ProofSectionViewData
import fr.melrovik.app.R

/**
 * Previews for the contract flow.
 */
object ContractPreviews {

    /**
     * Each property wraps a render call in a composable lambda, so a caller holding the value
     * shows the preview by invoking it inside a composition.
     */
    val defaultContent: @Composable () -> Unit = { EmptyContentPreview.render() }

    val driverLicensePreview: @Composable () -> Unit = { DriverLicensePreview.render() }

    val driverLicenseCheckedPreview: @Composable () -> Unit = { DriverLicenseCheckedPreview.render() }

    private object EmptyContentPreview {
        @Composable
        fun render() {
            // ToastPreview is an import alias for ErrorToastPreview, and nothing else is drawn in
            // this preview.
            ToastPreview()
        }
    }

    private object DriverLicensePreview {
        @Composable
        fun render() {
            // Memo is marked unavailable here, and this flag is the only input that differs from
            // the checked preview.
            val viewState = LockedCarCertificateViewState(
                isMemoAvailable = false,
            )
            val state = ProofSectionState.ToComplete
            // Front and back proofs differ only in title and contractAttachment, and both carry
            // ProofStatusItem.Missing with isOptional false.
            val frontProof = ProofModel.Proof(
                title = "Recto",
                subtitle = "Permis de conduire",
                isOptional = false,
                status = ProofStatusItem.Missing,
                contractAttachment = ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_FRONT,
                contractId = "",
                contractProofId = "",
            )
            val backProof = ProofModel.Proof(
                title = "Verso",
                subtitle = "Permis de conduire",
                isOptional = false,
                status = ProofStatusItem.Missing,
                contractAttachment = ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_BACK,
                contractId = "",
                contractProofId = "",
            )
            // List order sets the order passed to the section, with front first and back second.
            val items = listOf(frontProof, backProof)
            // One section is titled by the driver-license string resource and marked ToComplete,
            // holding both proofs.
            val sections = listOf(
                ProofSectionViewData(title = R.string.label_driver_license, state = state, items = items),
            )
            // A single contract with a null header wraps the one section.
            val contracts = listOf(
                ProofsContractViewState(header = null, sections = sections),
            )
            // Every callback is a no-op, so taps in the preview do nothing, and loading is false,
            // so the list is not shown loading.
            LockedCarCertificateContent(
                viewState = viewState,
                proofsViewState = ProofsViewState(contracts = contracts, loading = false),
                onItemClick = {},
                onClickAction = { _, _ -> },
                onClickCertimat = {},
                onRefresh = {},
                onClickGenerate = {},
                onTechnicalErrorDisplayed = {},
            )
        }
    }

    private object DriverLicenseCheckedPreview {
        @Composable
        fun render() {
            // Memo is marked available, while the proofs below are built exactly as in
            // DriverLicensePreview and stay Missing.
            val viewState = LockedCarCertificateViewState(
                isMemoAvailable = true,
            )
            val state = ProofSectionState.ToComplete
            val frontProof = ProofModel.Proof(
                title = "Recto",
                subtitle = "Permis de conduire",
                isOptional = false,
                status = ProofStatusItem.Missing,
                contractAttachment = ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_FRONT,
                contractId = "",
                contractProofId = "",
            )
            val backProof = ProofModel.Proof(
                title = "Verso",
                subtitle = "Permis de conduire",
                isOptional = false,
                status = ProofStatusItem.Missing,
                contractAttachment = ContractAttachmentType.CONTRACT_ATTACHMENT_CAR_DRIVER_LICENSE_BACK,
                contractId = "",
                contractProofId = "",
            )
            val items = listOf(frontProof, backProof)
            val sections = listOf(
                ProofSectionViewData(title = R.string.label_driver_license, state = state, items = items),
            )
            val contracts = listOf(
                ProofsContractViewState(header = null, sections = sections),
            )
            // The proofs view state and callbacks match the other driver-license preview, so any
            // rendered difference comes from viewState alone.
            LockedCarCertificateContent(
                viewState = viewState,
                proofsViewState = ProofsViewState(contracts = contracts, loading = false),
                onItemClick = {},
                onClickAction = { _, _ -> },
                onClickCertimat = {},
                onRefresh = {},
                onClickGenerate = {},
                onTechnicalErrorDisplayed = {},
            )
        }
    }
}
