/*
 * A Compose fragment that lists items from its presenter's state flow and logs tracking events
 * when it is shown, on item click, on close and on back. The presenter and tracker are set only in
 * newInstance, which also makes the fragment the presenter's lifecycle owner. Back navigation ends
 * the presenter and stops the back event from propagating.
 */
package lanrifen.choice

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.itemlist2.ItemListScreen
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import attachment.BaseAttachmentPresenter
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import ui.fragment.BaseFragment

class LanriFenChoiceFragment : BaseFragment() {

    private var viewModel: BaseAttachmentPresenter? = null
    private var tracker: EventHandler? = null
    private var choice: TrackerView = TrackerView.FACTORY.lanriFenChoice()

    @Composable
    override fun FragmentContent() {
        // These fields are plain properties set only by newInstance, so without them nothing is
        // composed.
        val presenter = viewModel ?: return

        // The Unit key makes the screen view track once when this content enters composition, not
        // on each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(choice)
        }

        val state by presenter.state.collectAsState()

        ItemListScreen(
            data = state,
            onItemClick = {
                tracker?.track(ClickEvent.REUSE_DOCUMENT)
                presenter.onDocumentClicked(it.lanroFenHash)
            },
            onBackClick = {
                tracker?.track(ClickEvent.CLOSE_DOCUMENT_REUSE)
                presenter.onClose()
            }
        )
    }

    /**
     * This getter has side effects, so each read tracks a back click and ends the presenter.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.back(choice))
        viewModel?.onTerminate()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * The bar is a message dialog with only its second button and a loading text.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle = MessageDialogBuilder()
        .setShowFirstButton(false)
        .setShowSecondButton(true)
        .setTextRes(R.string.medit_document_reuse_is_loading)
        .build(navigationContext)

    companion object {
        fun newInstance(
            viewModel: BaseAttachmentPresenter,
            tracker: EventHandler
        ) = LanriFenChoiceFragment().apply {
            this.viewModel = viewModel
            this.tracker = tracker
            // This runs after both fields are assigned, so the presenter is attached to a fully
            // set up fragment.
            viewModel.attachLifecycleOwner(this)
        }
    }
}
