/*
 * Shows a tutorial screen before photo picking and forwards its continue and skip buttons to the
 * picker contract, tracking each click. newInstance is the only place that sets the picker
 * contract, the tracker and the optional dispose bag, all before the fragment is attached.
 * onCreate starts the picker. initViews then registers this fragment as the view's listener, binds
 * the contract's current state and tracks the screen view.
 */
package app.photos

import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.os.Bundle
import androidx.annotation.LayoutRes
import app.databinding.AbstractPhotosTutorialBinding
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import analytics.EventHandler
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.products.mobile.features.photosTutorial.view.PhotosTutorialView
import imagepicker.presenter.ImagePickerContract
import ui.fragment.BaseBindingFragment

class PhotosTutorialFragment : BaseBindingFragment<AbstractPhotosTutorialBinding>(),
    PhotosTutorialView.PhotosTutorialListener {

    private var tracker: EventHandler? = null
    private var viewModel: ImagePickerContract? = null

    private fun onScreenShown() {
        tracker?.track(TrackerView.FACTORY.getTrackingEvent())
    }

    override fun onContinue() {
        viewModel?.launchPicker(this)
        tracker?.track(ClickEvent.AppEvents.EVENT_105)
    }

    override fun onSkip() {
        viewModel?.navigateBack()
        tracker?.track(ClickEvent.AppEvents.EVENT_104)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hands this fragment and the tracker to the contract. The tracker is still null here if
        // newInstance was not used.
        viewModel?.startPicker(this, tracker)
    }

    override fun getLayoutResId(): Int = LayoutHolder.layoutRes

    override fun initViews() {
        binding.photosTutorial.listener = this
        // Binding is skipped when the contract or its state is null, leaving the view unbound.
        viewModel?.getState()?.let { binding.photosTutorial.bindViewData(it) }
        onScreenShown()
    }

    /**
     * A null argument leaves the current tracker unchanged rather than clearing it, and
     * setViewModel behaves the same way.
     */
    private fun setTracker(tracker: EventHandler?) {
        tracker?.also {
            this.tracker = it
        }
    }

    private fun setViewModel(viewModel: ImagePickerContract?) {
        viewModel?.also {
            this.viewModel = it
        }
    }

    private object LayoutHolder {

        @LayoutRes
        val layoutRes = R.layout.fragment_photos_tutorial
    }

    companion object {

        private val TAG = PhotosTutorialFragment::class.java.simpleName

        fun newInstance(
            viewModel: ImagePickerContract,
            tracker: EventHandler,
            disposeBag: CompositeDisposable?
        ): PhotosTutorialFragment {
            return PhotosTutorialFragment()
                .apply {
                    // When the dispose bag is null, setDisposeBag is not called.
                    disposeBag?.also { setDisposeBag(it) }
                    setViewModel(viewModel)
                    setTracker(tracker)
                }
        }
    }
}
