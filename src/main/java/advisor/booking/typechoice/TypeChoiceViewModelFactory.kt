/*
 * Builds a photos tutorial fragment around an image picker presenter that pairs a camera picker
 * with an image store writing into the given storage for one document side. The factory injects
 * itself from the app component when constructed.
 */
package advisor.booking.typechoice

import analytics.EventHandler
import app.document.capture.DocumentSide
import app.filepicker.CameraPicker
import app.image.StorageImageSink
import app.photos.PhotosTutorialFragment
import app.search5.SearchViewCallbacks
import app.storage.photos.ImageHolder
import quote.status.Storage
import fr.melrovik.app.App
import image.store.DelegatingImageStore
import imagepicker.presenter.ImagePickerPresenter
import io.reactivex.rxjava3.disposables.CompositeDisposable

class TypeChoiceViewModelFactory {

    init {
        App.component().inject(this)
    }

    fun createViewModel(
        navigation: SearchViewCallbacks,
        storage: Storage,
        type: DocumentSide,
        tracker: EventHandler,
    ): PhotosTutorialFragment {
        // A storage that is not an ImageHolder makes the safe cast give null, so error throws an
        // IllegalStateException.
        val target = (storage as? ImageHolder) ?: error("Attempt to cast an incompatible storage")
        val imageStore = DelegatingImageStore(StorageImageSink(target, type))
        val picker = CameraPicker()
        val presenter = ImagePickerPresenter(imageStore, picker, navigation)
        return PhotosTutorialFragment.newInstance(presenter, tracker, CompositeDisposable())
    }
}
