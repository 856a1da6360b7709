/*
 * A fragment screen for quote exclusions that passes footer button clicks and navigation bar taps
 * to a NavigationHandler and tracks each one with the EventHandler. Its dependencies are set only
 * through create, so on an instance built another way the fields stay null and the actions that
 * use them do nothing, through safe calls. The navigator's canBack flag decides three things: back
 * handling, whether the bar shows its first button, and whether the left tap acts. The center tap
 * opens a quit confirmation dialog.
 */
package app.quote.exclusion4

import analytics.EventHandler
import android.content.Context
import app.databinding.QuoteExclusionBinding2
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.prompt2.DialogPresenter
import app.prompt2.DialogPresenter.DialogCase.PreventQuitCase
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import fr.melrovik.app.R.color
import fr.melrovik.app.R.layout
import fr.melrovik.app.R.string
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.QuoteVelveNex.QuoteExclusionListener
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.footer.QuoteExclusionFooterView
import navigation3.BackPressedListener
import navigation3.PopStrategy
import ui.fragment.BaseBindingFragment
import ui.navigation.NavigationHandler

class QuoteExclusionDialog : BaseBindingFragment<QuoteExclusionBinding2>(), QuoteExclusionListener, BackPressedListener {

    private var viewModel: NavigationHandler? = null
    private var dialog: DialogPresenter? = null
    private var tracker: EventHandler? = null
    private var trackerView: TrackerView? = null
    /**
     * These are string resource ids. When either is null, centerPropagation falls back to
     * string.confirm_quit for the title or string.quit_insurance_hint for the message.
     */
    private var quitConfirmationTitle: Int? = null
    private var quitConfirmationMessage: Int? = null

    override fun getLayoutResId(): Int = LayoutRes.LAYOUT_RES

    /**
     * Registers this fragment as the view's listener first. The data is bound only when both the
     * handler and its navigator exist.
     */
    override fun initViews() {
        binding.velveNex.listener = this
        viewModel?.navigator?.let { binding.velveNex.bindViewData(it) }
    }

    /**
     * Tracks the navigator's primary click event if there is one. It then calls onCleared on the
     * handler even when there is no navigator.
     */
    override fun onPrimaryClicked(from: QuoteExclusionFooterView) {
        viewModel?.navigator?.primaryButtonTrackerClick?.let { tracker?.track(it) }
        viewModel?.onCleared()
    }

    override fun onChatClicked(from: QuoteExclusionFooterView) {
        viewModel?.navigator?.let {
            // let is inline, so this return leaves onChatClicked itself. When chat is not allowed
            // there is no tracking and no onPause.
            if(!it.canChat) return
        }
        trackerView?.let { tracker?.track(ClickEvent.chatClick(it)) }
        viewModel?.onPause()
    }

    /**
     * Tracks the secondary click event if present, then calls onDestroy on the handler whether or
     * not a navigator exists.
     */
    override fun onSecondaryClicked(from: QuoteExclusionFooterView) {
        viewModel?.navigator?.secondaryButtonTrackerClick?.let { tracker?.track(it) }
        viewModel?.onDestroy()
    }

    /**
     * This is a getter, so every read runs its side effects. When canBack is true, or the
     * navigator is missing, it tracks a back click and calls onStart. It always returns
     * NoPropagation.
     */
    override val leftPropagation: PropagationMode get() {
        val canBack = viewModel?.navigator?.canBack ?: true
        when {
            canBack -> {
                trackerView?.let { tracker?.track(ClickEvent.backClick(it)) }
                viewModel?.onStart()
            }
        }
        return PropagationMode.NoPropagation
    }

    /**
     * Every read tracks a primary click and shows a PreventQuitCase dialog, but only when
     * trackerView is set. The dialog's negative completion calls onStop. requireContext throws if
     * the fragment is not attached. It returns NoPropagation in every case.
     */
    override val centerPropagation: PropagationMode get() {
        trackerView?.let {
            tracker?.track(ClickEvent.primaryClick(it))
            val case = PreventQuitCase(
                title = quitConfirmationTitle ?: string.confirm_quit,
                message = quitConfirmationMessage ?: string.quit_insurance_hint,
                fromView = it,
                negativeCompletion = {
                    viewModel?.onStop()
                }
            )
            dialog?.show(
                context = requireContext(),
                case = case,
                navigationController = requireNavigationController(),
                tracker = tracker
            )
        }
        return PropagationMode.NoPropagation
    }

    /**
     * Returns the navigator's canBack, or true when the handler or navigator is missing.
     */
    override fun onBackPressedEvent(popStrategy: PopStrategy?): Boolean {
        return viewModel?.navigator?.canBack ?: true
    }

    /**
     * Uses the navigator's title, which is null without a navigator. The first button shows when
     * canBack is true or unknown.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        val title = viewModel?.navigator?.navigationTitle
        val showBackOption = viewModel?.navigator?.canBack ?: true
        return MessageDialogBuilder()
            .setTextRes(title)
            .setColor(color.link_blue)
            .setShowFirstButton(showBackOption)
            .build(navigationContext)
    }

    /**
     * Tracks trackerView itself as the page event, only when both it and the tracker are set.
     */
    override fun onPageShown() {
        trackerView?.let { tracker?.track(it) }
    }

    companion object {
        private val TAG: String = QuoteExclusionDialog::class.java.simpleName
        /**
         * This is where the dependencies are assigned. The title may be left out and then falls
         * back later, while the message is required here.
         */
        fun create(
            viewModel: NavigationHandler,
            dialog: DialogPresenter,
            quitConfirmationTitle: Int? = null,
            quitConfirmationMessage: Int,
            trackerView: TrackerView,
            tracker: EventHandler
        ): QuoteExclusionDialog {
            val next = QuoteExclusionDialog()
            next.viewModel = viewModel
            next.dialog = dialog
            next.tracker = tracker
            next.quitConfirmationTitle = quitConfirmationTitle
            next.quitConfirmationMessage = quitConfirmationMessage
            next.trackerView = trackerView
            return next
        }
    }

    /**
     * Holds the layout id that getLayoutResId returns.
     */
    private object LayoutRes {
        val LAYOUT_RES: Int = layout.fragment_quote_exclusion
    }
}
