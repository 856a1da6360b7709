/*
 * Presenter operations for an image picker: reading tutorial data, preparing and launching the
 * picker, and going back.
 */
package imagepicker.presenter

import androidx.fragment.app.Fragment
import analytics.EventHandler
import photos.tutorial.PhotosTutorialDataView as PhotosTutorialData

interface ImagePickerContract {
  fun getState(): PhotosTutorialData
  fun startPicker(fragment: Fragment, tracker: EventHandler?)
  fun launchPicker(fragment: Fragment)
  fun navigateBack()
}
