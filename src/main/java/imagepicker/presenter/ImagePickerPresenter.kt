/*
 * Implements the picker contract over an ImageStore, a CameraPicker and optional navigation. The
 * same object receives the picker's results. startPicker passes this presenter to prepare as the
 * listener. A successful result is saved to the repository, and then onDismiss2 is called on
 * navigation.
 */
package imagepicker.presenter

import androidx.fragment.app.Fragment
import analytics.EventHandler
import app.filepicker.CameraPicker
import app.filepicker.ImagePickerResult
import app.filepicker.PickerListeners
import app.filepicker.ScanResultListener
import app.search5.SearchViewCallbacks
import image.store.ImageStore
import photos.tutorial.PhotosTutorialDataView as PhotosTutorialData

internal class ImagePickerPresenter(
  private val repository: ImageStore,
  private val imagePicker: CameraPicker,
  private val navigation: SearchViewCallbacks?,
): ImagePickerContract, ScanResultListener {
  override fun getState(): PhotosTutorialData = repository.info

  /**
   * The fragment argument is unused, and execute runs with no arguments.
   */
  override fun launchPicker(fragment: Fragment) = imagePicker.execute()

  override fun navigateBack() { navigation?.reset() }

  override fun startPicker(fragment: Fragment, tracker: EventHandler?) {
    imagePicker.prepare(fragment = fragment, listener = this, tracker = tracker)
  }

  override fun onResult(result: Result<ImagePickerResult>) {
    // The save runs before the navigation call. If navigation is null, the image is still saved.
    result.onSuccess {
      repository.save(it)
      navigation?.onDismiss2()
    }.onFailure {
      // Failed picks are ignored
    }
  }

  /**
   * Cancelling only passes this presenter to PickerListeners.cancel. Nothing is saved and
   * navigation is untouched.
   */
  override fun onCancel() = PickerListeners.cancel(this)
}
