/*
 * Hosts the person-info Compose screen inside a fragment whose presenter, region and tracker are
 * set by create after construction. The screen reads the presenter's state flow and sends field
 * edits, skip and continue back to the presenter, recording a tracking event before each button's
 * action. The navigation bar style comes from a message dialog configured to show both of its
 * buttons.
 */
package calmebex

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.contract11.CDOnContractCalmeBexInfoViewState as CalmeBexInfoViewState
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.personinfo.PersonInfoPresenter
import region.Country
import app.tracking2.ClickEvent
import app.tracking2.TrackerView

class CalmeBexInfoFragment : BaseFragment() {

    /**
     * These fields are filled only by create, so they stay null in an instance built any other
     * way.
     */
    private var viewModel: PersonInfoPresenter? = null
    private var region: Country? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        // If create was never used, both early returns leave the fragment with no content instead
        // of failing on a null.
        val viewModel = viewModel ?: return
        val region = region ?: return
        val viewState: CalmeBexInfoViewState by viewModel.state.collectAsState()
        // Keyed on Unit, the view event is sent once each time this content enters composition,
        // not on every recomposition caused by new state.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.calmeBexInfo())
        }
        CalmeBexInfoScreen(
            viewState = viewState,
            region = region,
            onChangePersonInfoField = { field, value ->
                viewModel.onFieldChanged(field, value)
            },
            onSkipClick = {
                tracker?.track(ClickEvent.calmeBexInfoSkip())
                viewModel.navigateForward()
            },
            onContinueClick = {
                tracker?.track(ClickEvent.calmeBexInfoContinue())
                viewModel.submit()
            }
        )
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder().setTextRes(2131952579)
            .setShowSecondButton(true).setShowFirstButton(true)
            .build(navigationContext)

    companion object {

        fun create(
            viewModel: PersonInfoPresenter, region: Country, tracker: EventHandler,
        ): CalmeBexInfoFragment =
            CalmeBexInfoFragment().also {
                it.viewModel = viewModel
                it.region = region
                it.tracker = tracker
                // The fragment is attached as the presenter's lifecycle owner only after all three
                // fields are assigned.
                viewModel.attachLifecycleOwner(it)
            }
    }
}
