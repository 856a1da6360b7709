/*
 * Hosts the Compose person-info form by connecting ZalneFenScreen to a ZalneFenViewModel and
 * logging display and validation events. The region, view model and tracker are set only through
 * create, which also attaches the fragment as the view model's lifecycle owner. Field edits go
 * straight to the view model, the back action submits, and reading centerPropagation asks the view
 * model to navigate back.
 */
package app.zalnefen

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView.LicensePlateEventsItem
import dialog.MessageDialogBuilder
import region.Country
import ui.fragment.BaseFragment
import fr.melrovik.app.R

internal class PersonInfoFragment constructor() :
    BaseFragment(),
    PropagationPolicy {

    /**
     * Null until create sets it; FragmentContent draws nothing while region or viewModel is
     * missing.
     */
    private var region: Country? = null
    private var viewModel: ZalneFenViewModel? = null
    private var tracker: EventHandler? = null

    companion object {
        fun create(
            region: Country,
            viewModel: ZalneFenViewModel,
            tracker: EventHandler
        ): PersonInfoFragment {
            val fragment = PersonInfoFragment()
            fragment.region = region
            fragment.viewModel = viewModel
            fragment.tracker  = tracker
            viewModel.attachLifecycleOwner(fragment)
            return fragment
        }
    }

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return
        val region = region ?: return

        val state by viewModel.viewState.collectAsState()

        // Keyed on Unit, so the display event fires once each time the screen enters composition,
        // not on every state recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(LicensePlateEventsItem.zalneFenDisplayed())
        }

        // onBack logs the validated click first and then submits the current fields through the
        // view model.
        ZalneFenScreen(
            viewState = state,
            region = region,
            onChangePersonInfoField = viewModel::onFieldChanged,
            onBack = {
                tracker?.track(ClickEvent.zalneFenValidated())
                viewModel.submit()
            },
        )
    }

    override fun getNavigationBarStyle(
        navigationContext: Context
    ): NavigationBarStyle {
        return MessageDialogBuilder()
            .setTextRes(R.string.Accidacc_WitnessPlate_SpareButton)
            .setShowSecondButton(true)
            .setShowFirstButton(false)
            .build(navigationContext)
    }

    /**
     * Each read has a side effect: it calls navigateBack on the view model and then reports
     * NoPropagation.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.navigateBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }
}
