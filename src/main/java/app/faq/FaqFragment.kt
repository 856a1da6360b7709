/*
 * Hosts the FAQ view inside a binding fragment and acts as its listener and back-press handler.
 * Dependencies are set on the instance by the Factory's create method, so an instance built any
 * other way keeps a null view model and tracker and the default navigation options. View state
 * from the view model is pushed into the FAQ view, and the observer is removed in onDestroyView. A
 * back press goes first to the FAQ view's own history, then to the view model when showBack is
 * set, and otherwise propagates.
 */
package app.faq

import android.content.Context
import androidx.lifecycle.Observer
import analytics.EventHandler
import app.databinding.FaqBaseBinding
import dialog.MessageDialogBuilder
import app.ui.extensions.attachView
import app.ui.extensions.detachView
import app.faq2.FAQViewState as FaqViewState
import fr.melrovik.app.R
import fr.melrovik.app.views.bradaRo.tabs.contacts.faq.view.FAQView
import ui.fragment.BaseBindingFragment
import navigation3.BackPressedListener
import navigation3.PopStrategy
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.setup.SetupStateSource
import app.tracking2.ClickEvent
import app.tracking2.TrackerView

class FaqFragment : BaseBindingFragment<FaqBaseBinding>(),
    FAQView.Listener,
    BackPressedListener {
    companion object Factory {
        private val TAG = FaqFragment::class.java.simpleName
        /**
         * Sets the private fields directly on a new instance, and nothing is put in the fragment's
         * arguments.
         */
        fun create(
            viewModel: SetupStateSource,
            tracker: EventHandler,
            navigationOptions: NavigationOptions
        ): FaqFragment {
            return FaqFragment().also {
                it.viewModel = viewModel
                it.tracker = tracker
                it.navigationOptions = navigationOptions
            }
        }
    }

    private var viewModel: SetupStateSource? = null
    private var tracker: EventHandler? = null
    /**
     * Holds the last history state reported by the FAQ view. The navigation bar style and
     * onBackPressedEvent both read it.
     */
    private var canGoBack: Boolean = false
    /**
     * By default both the close and back buttons are shown.
     */
    private var navigationOptions: NavigationOptions = NavigationOptions()

    override fun getLayoutResId(): Int = FaqResources.layoutId

    /**
     * Registers this fragment as the FAQ view's listener, so the view's load and back callbacks
     * reach the methods below.
     */
    override fun initViews() {
        binding.faqView.listener = this
        setupListener()
    }

    /**
     * Sends the screen tracking event, then starts observing state.
     */
    override fun initObservers() {
        tracker?.track(TrackerView.FACTORY.FAQ_SCREEN())
        observeState()
    }

    override fun onUrlLoaded(from: FAQView) {
        // The hasBinding check skips the view call when no binding is present.
        if (hasBinding()) {
            binding.run { faqView }.attachView()
        }
    }

    override fun onCanGoBackChanged(from: FAQView, canGoBack: Boolean) {
        this.canGoBack = canGoBack
        // After storing the flag, it calls finishAll on the navigation controller if one exists.
        navigationController()?.finishAll()
    }

    override fun onPageLoaded(from: FAQView) {
        if (hasBinding()) {
            binding.run { faqView }.detachView()
        }
    }

    /**
     * The first button shows when the options allow back or the FAQ view has history. For example,
     * with showBack false and canGoBack true it is still shown. The second button follows
     * showClose.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setTextRes(2131954173)
            .setShowSecondButton(navigationOptions.showClose)
            .setShowFirstButton(navigationOptions.showBack || canGoBack)
            .build(navigationContext)

    /**
     * A back press inside the FAQ view tracks the close event and asks the view model to navigate
     * forward.
     */
    override fun onBackPressed(from: FAQView) {
        tracker?.track(ClickEvent.FACTORY.CLOSE_FAQ_PRESS())
        viewModel?.navigateForward()
    }

    override fun onDestroyView() {
        // The base teardown runs first, and then this fragment's observer is removed from the view
        // model.
        super.onDestroyView()
        detachViewModel()
    }

    /**
     * Each read of this getter navigates home and reports that the event is not propagated.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.navigateHome()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        // Each read runs the back handling without a pop strategy argument and ignores its result.
        onBackPressedEvent()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    // true only when neither the web view nor the screen handled the back press
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean =
        when {
            // History inside the FAQ view takes priority. With canGoBack and showBack both true,
            // only goBack is called.
            canGoBack -> false.also { binding.faqView.goBack() }
            // Otherwise showBack hands the press to the view model. When both are false, the press
            // stays unhandled.
            navigationOptions.showBack -> false.also { viewModel?.navigateBack() }
            else -> true
        }

    /**
     * Pushes each observed state into the FAQ view through the binding.
     */
    private fun onStateChanged(state: FaqViewState) = binding
        .run { faqView }.bindState(state)

    private fun setupListener() {
    }

    private fun observeState() {
        // Without a view model, nothing is observed and no state reaches the view.
        viewModel?.let {
            // The fragment is passed as the lifecycle owner, and detachViewModel later passes the
            // same fragment to removeObserver.
            it.observe(this, Observer(::onStateChanged))
        }
    }

    private fun detachViewModel() {
        viewModel?.removeObserver(this)
    }

    /**
     * Decides which navigation bar buttons appear and whether a back press leaves the screen
     * through the view model.
     */
    data class NavigationOptions(
        val showClose: Boolean = true,
        val showBack: Boolean = true
    )

    /**
     * Holds the layout id that getLayoutResId returns.
     */
    private object FaqResources {
        val layoutId: Int
            get() = R.layout.fragment_faq
    }
}
