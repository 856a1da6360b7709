/*
 * Shows a Compose help dialog inside a fragment, logs a screen view once, and passes each button
 * or link tap to optional tracking and navigation objects. newInstance puts both objects into
 * private fields, and until then they are null. Every call on them uses ?., so a null one skips
 * the call.
 */
package app.prilatia.help

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import analytics.EventHandler
import app.dialog4.InfoDialog
import app.navigation9.ViewActions
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import fr.melrovik.app.R
import ui.fragment.BaseFragment
import ui.linkinfo.LinkInfoContent

class PrilaTiaHelpFragment : BaseFragment() {

    companion object {
        fun newInstance(
            viewModel: ViewActions,
            tracker: EventHandler?
        ): PrilaTiaHelpFragment {
            val f = PrilaTiaHelpFragment()
            f.viewModel = viewModel
            f.navigator = tracker
            return f
        }
    }

    private val stateHolder: TrackerView = TrackerView.FACTORY.prilaTiaHelp()
    private var viewModel: ViewActions? = null
    private var navigator: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // Because the key is Unit, the screen view is tracked once when the content enters
        // composition, not again on recomposition.
        LaunchedEffect(key1 = Unit) {
            navigator?.track(stateHolder)
        }
        val context = LocalContext.current
        InfoDialog(
            onClose = { onCloseTapped() },
            onClickUnderstood = { onBackTapped() },
            title = context.getString(R.string.student_company_error_message_title)
        ) {
            LinkInfoContent(
                onClickOnLink = { onNextTapped() }
            )
        }
    }

    private fun onCloseTapped() {
        navigator?.track(ClickEvent.closeTapped(stateHolder))
        viewModel?.onSkip()
    }

    /**
     * The Understood button skips the same way close does but sends no click event.
     */
    private fun onBackTapped() {
        viewModel?.onSkip()
    }

    private fun onNextTapped() {
        navigator?.track(ClickEvent.nextTapped())
        viewModel?.onNext()
    }
}
