/*
 * Shows the photo upload page and connects it to an UploadActions view model. create sets the view
 * model, tracker and optional dispose bag on a new instance, and initViews makes the fragment the
 * upload view's listener. Every time the page is shown, the fragment registers for view states and
 * errors and tracks a page view. On the first show only, it also starts upload observation. Hiding
 * the page removes the view state observer. States are rendered straight into the upload view, and
 * an error returns that view to its initial state on the main thread.
 */
package app.photos2

import android.os.Handler
import android.os.Looper
import app.R
import analytics.EventHandler
import app.databinding.AbstractPhotosUploadBinding
import app.logging.Logger
import app.photos.upload.PhotosUploadViewState
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.upload7.UploadActions
import io.reactivex.rxjava3.disposables.CompositeDisposable
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.products.mobile.features.photosUpload.views.PhotosUploadView
import ui.fragment.BaseBindingFragment

class PhotosUploadFragment : BaseBindingFragment<AbstractPhotosUploadBinding>(),
    PhotosUploadView.PhotosUploadListener {

    private var viewModel: UploadActions? = null
    private var tracker: EventHandler? = null
    /**
     * Becomes true once startObservingUploads has been called. It is read and written only inside
     * the synchronized block in onPageShown.
     */
    private var disposed = false

    private fun observeViewModel() {
        viewModel?.observeViewState(this@PhotosUploadFragment) {
            renderState(it)
        }
        // Re-registered on every show. onPageHidden does not clear it, so errors can still reset
        // the view while the page is hidden.
        viewModel?.setErrorHandler {
            handleError(it)
        }
    }

    private fun renderState(viewState: PhotosUploadViewState) {
        Logger.logDebug(TAG, "render view with state = $viewState")
        binding.uploadView.bindViewState(viewState)
    }

    /**
     * The throwable is not used. Posting to the main looper keeps the view update on the UI
     * thread, whichever thread reports the error.
     */
    private fun handleError(it: Throwable) {
        Handler(Looper.getMainLooper())
            .post {
                hideLoading()
            }
    }

    override fun getLayoutResId(): Int = LayoutHolder.getLayoutId()

    override fun initViews() {
        binding.uploadView.listener = this
    }

    private fun hideLoading() {
        binding.uploadView.showInitialState()
    }

    private fun disposeViewModel() {
        // The observer is removed when the page is hidden and added again in onPageShown, so renders
        // only reach a shown view.
        viewModel?.removeViewStateObserver(this@PhotosUploadFragment)
    }

    override fun onPageHidden() {
        disposeViewModel()
    }

    override fun onPageShown() {
        // Uploads are started only once per fragment instance
        synchronized(this@PhotosUploadFragment) {
            if (!disposed) {
                viewModel?.startObservingUploads()
                disposed = true
            }
        }
        // Runs on every show, paired with the observer removal in onPageHidden, so repeated
        // show/hide cycles subscribe again each time.
        observeViewModel()
        tracker?.track(TrackerView.FACTORY.photosUpload())
    }

    override fun onUploadRequested(from: PhotosUploadView) {
        // A request from the upload view makes the view model go back, then records a click event.
        viewModel?.goBack()
        tracker?.track(ClickEvent.photosUpload())
    }

    private object LayoutHolder {
        private const val LAYOUT_ID = R.layout.fragment_photos_upload
        fun getLayoutId() = LAYOUT_ID
    }

    companion object {
        private val TAG = PhotosUploadFragment::class.java.simpleName

        /**
         * The fields are set after construction, before the fragment is attached. If they were
         * never set, the ?. calls above would do nothing.
         */
        fun create(
            viewModel: UploadActions,
            tracker: EventHandler,
            disposeBag: CompositeDisposable?
        ): PhotosUploadFragment =
            PhotosUploadFragment().also {
                // The dispose bag is assigned only when one is given; otherwise the base fragment
                // keeps its own.
                disposeBag?.also(it::setDisposeBag)
                it.viewModel = viewModel
                it.tracker = tracker
            }
    }

}
