/*
 * Shows the member detail screen in Compose from the view model's state, and sends close, text and
 * reload callbacks back to the view model. An event handler tracks a page view and each click.
 * Instances must come from `newInstance`, which injects the view model and tracker and attaches
 * the view. Without that setup, nothing is drawn and nothing is tracked.
 */
package app.memberdetail2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import analytics.EventHandler
import app.memberdetail.MemberDetailViewState
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import memberdetail.viewmodel.MemberDetailViewModel
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class MemberDetailFragment : BaseFragment() {
    private val source: TrackerView = TrackerView.FACTORY.create()
    private var viewModel: MemberDetailViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // If there is no view model, nothing is composed, and the page-view tracking effect below
        // never starts either.
        val vm = viewModel ?: return
        // Track the page view once when the content enters composition.
        LaunchedEffect(Unit) {
            tracker?.track(source)
        }
        // `collectAsState` subscribes to the view model's state, so each new state recomposes this
        // content with the latest value.
        val vs = vm.state.collectAsState().unwrapState()
        renderInvitationPage(
            vs,
            { onCloseClicked(vm) },
            { onTextChanged(vm, it) },
            { onReload(vm) }
        )
    }

    private fun State<MemberDetailViewState>.unwrapState(): MemberDetailViewState = this.value

    private fun onCloseClicked(vm: MemberDetailViewModel) {
        tracker?.track(ClickEvent.memberDetailClose())
        vm.onResume()
    }

    private fun onTextChanged(vm: MemberDetailViewModel, query: String) {
        // Each invitation click is tracked before its contract id reaches the view model.
        tracker?.track(ClickEvent.memberDetailSearch())
        vm.onInvitationClick(query)
    }

    private fun onReload(vm: MemberDetailViewModel) {
        vm.clearDialogs()
    }

    /**
     * Each read of this property tracks a page event and tells the view model the screen closed.
     * Two reads report twice. The event is never propagated further.
     */
    override val leftPropagation: PropagationMode
        get() {
            tracker?.track(ClickEvent.pageEvent(source))
            viewModel?.onScreenClosed()
            return PropagationMode.NoPropagation
        }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // Only the first button is shown, with the keep-editing text resource.
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(false)
            .setTextRes(R.string.keep_editing)
            .build(navigationContext)
    }

    companion object {
        /**
         * This is the only place that sets `viewModel` and `tracker`. The view model is attached
         * to the fragment before the fragment is returned.
         */
        fun newInstance(viewModel: MemberDetailViewModel, tracker: EventHandler): MemberDetailFragment {
            val mdf = MemberDetailFragment()
            mdf.viewModel = viewModel
            mdf.tracker = tracker
            viewModel.attachView(mdf)
            return mdf
        }
    }
}
