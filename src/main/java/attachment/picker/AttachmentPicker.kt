/*
 * Offers a way to attach a file by camera, document scan, gallery or document picker, and then
 * starts the chosen picker. bindToFragment prepares the four lazily created pickers with one
 * shared callback. That callback forwards each result to whatever listener the latest
 * launchAttachmentPicker call stored. launchAttachmentPicker builds the option list from the
 * attachment type and a feature flag. It then either starts a lone option at once or lets the user
 * choose in an action sheet, and selectPicker records the choice on the tracker before showPicker
 * runs the matching picker.
 */
package attachment.picker

import analytics.EventHandler
import app.actions2.ActionItem
import app.actions2.ActionSheetDialog
import app.filepicker.CameraPicker
import app.filepicker.GoogleDocumentScanner
import app.filepicker.ImagePickerResult
import app.filepicker.MediaPicker
import app.filepicker.PdfPicker
import app.filepicker.PickerListeners
import app.filepicker.ScanResultListener
import app.tracking2.ClickEvent
import app.tracking3.ClaimTracker
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import contract.attachment.AttachmentType
import featureflags.DocumentUploadConfig
import fr.melrovik.app.R

class AttachmentPicker(private val tracker: EventHandler? = null) {
    /**
     * Replaced on every launch; the callback built in bindToFragment reads it only when a result
     * arrives, so results reach the most recent caller.
     */
    private var listener: ScanResultListener? = null

    private val cameraPicker by lazy { CameraPicker() }
    private val galleryPicker by lazy { MediaPicker() }
    private val documentsPicker by lazy { PdfPicker() }
    private val scanPicker by lazy { GoogleDocumentScanner() }

    private var pickerType = PickerType.None

    fun launchAttachmentPicker(
        attachmentType: String,
        fragmentManager: FragmentManager,
        listener: ScanResultListener?
    ) {
        this.listener = listener

        val mediaType = AttachmentType.fromValue(attachmentType)

        // The first option is always either scan or camera, never both, so their shared label
        // cannot clash. Example: a document type with scanning enabled and no camera requirement
        // gives Scan, Gallery, Documents.
        val options = ArrayList<PickerOption>()

        options.add(
            if (mediaType.isDocument && DocumentUploadConfig.isDocumentScanEnabled)
                PickerOption.ScanOption
            else PickerOption.CameraOption
        )

        val cameraOnly: Boolean = AttachmentType.fromValue(attachmentType).isCameraMandatory

        if (!cameraOnly) {
            options.add(PickerOption.GalleryOption)
            options.add(PickerOption.DocumentsOption)
        }

        // True only when the type requires the camera; that single capture picker then starts
        // without any dialog.
        if (options.size == 1) {
            selectPicker(options.first().pickerType)
        } else {
            val actionItems = options.map { it.action }

            ActionSheetDialog.show(fragmentManager, null, actionItems,
                object : ActionSheetDialog.Listener {
                    override fun onDismiss(from: ActionSheetDialog) {
                        // Uses the listener passed to this call, not the field.
                        listener?.onCancel()
                    }

                    override fun onActionSelected(action: ActionItem) {
                        // Matches by action equality; an action not in the list is ignored.
                        val option = options.find { it.action == action } ?: return
                        selectPicker(option.pickerType)
                    }
                }
            )
        }
    }

    fun bindToFragment(
        fragment: Fragment
    ) {
        // One wrapper shared by all four pickers; cancellation goes to PickerListeners rather than
        // to the stored listener.
        val listener = object : ScanResultListener {
            override fun onResult(result: Result<ImagePickerResult>) {
                this@AttachmentPicker.listener?.onResult(result)
            }

            override fun onCancel() {
                PickerListeners.cancel(this)
            }
        }

        cameraPicker.prepare(fragment, listener, tracker)
        galleryPicker.prepare(fragment, listener, tracker)
        documentsPicker.prepare(fragment, listener, tracker)
        scanPicker.prepare(fragment, listener, tracker)

    }

    private fun selectPicker(pickerType: PickerType) {
        (tracker as? ClaimTracker)?.apply {
            choice = pickerType
        }

        tracker?.track(ClickEvent.pickerSelected())

        showPicker(pickerType)
    }

    private fun showPicker(pickerType: PickerType) {
        this.pickerType = pickerType


        when (pickerType) {
            PickerType.Camera -> cameraPicker.execute()
            PickerType.Scan -> scanPicker.execute()
            PickerType.Gallery -> galleryPicker.execute()
            PickerType.Documents -> documentsPicker.execute()
            // None starts nothing.
            PickerType.None -> Unit
        }
    }

    enum class PickerType {
        Camera, Scan, Gallery, Documents, None
    }

    private sealed class PickerOption(
        val pickerType: PickerType,
        val action: ActionItem
    ) {
        object CameraOption : PickerOption(
            pickerType = PickerType.Camera,
            action = ActionItem(R.string.take_photo)
        )

        /**
         * Same label as CameraOption; launchAttachmentPicker never offers both together.
         */
        object ScanOption : PickerOption(
            pickerType = PickerType.Scan,
            action = ActionItem(R.string.take_photo)
        )

        object GalleryOption : PickerOption(
            pickerType = PickerType.Gallery,
            action = ActionItem(R.string.gallery)
        )

        object DocumentsOption : PickerOption(
            pickerType = PickerType.Documents,
            action = ActionItem(R.string.documents)
        )
    }
}
