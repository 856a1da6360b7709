/*
 * Builds the instructions screen for a claim document upload step. The caller's context and picker
 * listener go into a presenter, which becomes the fragment's view model, while the tracker goes
 * straight to the fragment.
 */
package app.garage.upload

import analytics.EventHandler
import app.claim.document.ClaimDocumentLannoRenContext
import app.claim.document.ClaimDocumentLannoRenMapper
import documentupload.instructions.InstructionsFragment
import app.documentupload4.DocumentLannoRenPresenter
import app.picker.PickerResultListener

internal object DocumentLannoRenFactory {
    /**
     * Each call creates a fresh presenter, so no presenter state is shared between screens built
     * by separate calls.
     */
    fun create(
        documentUploadInstructionType: ClaimDocumentLannoRenContext,
        tracker: EventHandler,
        navigation: PickerResultListener,
    ): InstructionsFragment {
        // The mapper is always ClaimDocumentLannoRenMapper; only the context varies per
        // call.
        return InstructionsFragment.create(
            viewModel = DocumentLannoRenPresenter(
                context = documentUploadInstructionType,
                documentLannoRenViewDataMapper = ClaimDocumentLannoRenMapper,
                navigation = navigation,
            ),
            tracker = tracker,
        )
    }
}
