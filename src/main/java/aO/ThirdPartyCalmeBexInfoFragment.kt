/*
 * Hosts the personal info form screen in a fragment. create injects the view model, region and
 * tracker, then FragmentContent collects the view model's state and routes edits and button clicks
 * back to it.
 */
package aO

import analytics.EventHandler
import ui.fragment.BaseFragment
import dialog.MessageDialogBuilder
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.TrackerView
import person.info.PersonInfoViewModel
import region.Country
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import fr.melrovik.app.R

/**
 * Third party injured person info step, which allows skipping this step
 */
class ThirdPartyCalmeBexInfoFragment : BaseFragment() {

    private var viewModel: PersonInfoViewModel? = null

    private var tracker: EventHandler? = null

    private var region: Country? = null

    @Composable
    override fun FragmentContent() {
        // When the fragment was not built through create, these fields are null and nothing is
        // rendered.
        val viewModel = this.viewModel ?: return
        val region = this.region ?: return
        val viewState by viewModel.observableState().collectAsState()

        // Keyed on Unit, so the view is tracked once on entering composition, not on every
        // recomposition.
        LaunchedEffect(key1 = Unit, block = {
            tracker?.track(TrackerView.FACTORY.trackingEvent())
        })
        // Skip is routed to navigateBack and next to submitForm.
        CalmeBexInfoScreen(
            viewState,
            region,
            { field, value -> viewModel.updateField(field, value) },
            viewModel::navigateBack,
            viewModel::submitForm
        )
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setTextRes(R.string.exit_drive_option_messages_skip)
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .build(navigationContext)
    }

    companion object FACTORY {

        fun create(viewModel: PersonInfoViewModel,
                   region: Country,
                   tracker: EventHandler): ThirdPartyCalmeBexInfoFragment {
            return ThirdPartyCalmeBexInfoFragment().apply {
                this.viewModel = viewModel
                this.region = region
                this.tracker = tracker
                // Inside apply, this is the new fragment, so the view model is tied to its
                // lifecycle before it is returned.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }

}
