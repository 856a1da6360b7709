/*
 * Shows document instructions and forwards user actions to an optional picker listener, passing
 * itself so the listener knows which screen reported. View data is mapped from the context held
 * since construction. Picked images, URL clicks and completion each become exactly one listener
 * call.
 */
package app.documentupload4

import app.claim.document.ClaimDocumentLannoRenContext
import app.claim.document.ClaimDocumentLannoRenMapper
import app.claim.document.ClaimDocumentLannoRenViewData
import app.filepicker.ImagePickerResult
import app.picker.PickerResultListener

class DocumentLannoRenPresenter(
    private val context: ClaimDocumentLannoRenContext,
    private val documentLannoRenViewDataMapper: ClaimDocumentLannoRenMapper,
    private val navigation: PickerResultListener?
) : DocumentLannoRenView {
    /**
     * With no listener every action is dropped silently, while getViewData still works.
     */
    override fun onImagePicked(imagePickerResult: ImagePickerResult) {
        navigation?.onImagePicked(imagePickerResult, this)
    }

    override fun onDone() {
        navigation?.onDismissed(this)
    }

    override fun onUrlClicked(url: String) {
        navigation?.onUrlPicked(url, this)
    }

    override fun getViewData(): ClaimDocumentLannoRenViewData {
        return documentLannoRenViewDataMapper.mapInstructions(context)
    }

    companion object {
        private val TAG = DocumentLannoRenPresenter::class.java.simpleName
    }
}
