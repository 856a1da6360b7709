/*
 * Hosts the vehicle e-report screen. It draws EReportScaffold from the view model's viewData, logs
 * a view event and click events through the optional tracker, and forwards clicks, copied text and
 * both navigation bar actions to the view model. Both collaborators are set only through
 * Factory.create, so a fragment built any other way draws nothing and ignores bar actions.
 */
package app.ereport.screen

import android.content.Context
import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy.PropagationMode
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

internal class EReportVehicleFragment : BaseFragment(){
    private var viewModel: VehicleViewModelApi? = null
    private var tracker: EventHandler? = null

    companion object Factory {
        /**
         * Assigns dependencies after the no-argument constructor runs. A null tracker makes every
         * tracking call below a no-op.
         */
        fun create(viewModel: VehicleViewModelApi, tracker: EventHandler?): EReportVehicleFragment =
            EReportVehicleFragment()
                .also { fragment ->
                    fragment.tracker = tracker
                    fragment.viewModel = viewModel
                }
    }
    @Composable
    override fun FragmentContent() {
        // Without a view model the composable returns before drawing or tracking anything.
        val viewModel = viewModel ?: return
        // Keyed on Unit, so the view event is sent once when this content enters composition, not
        // on each recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.eReportVehicleView())
        }
        EReportScaffold(
            viewModel.viewData,
            onTemplateClick = {
                tracker?.track(ClickEvent.AppEvents.constatPdfClick())
                viewModel.openConstatPdf()
            },
            onLaunchClick = {tracker?.track(ClickEvent.AppEvents.playStoreClick())
                viewModel.openPlayStore()},
            onCopy = {text ->
                viewModel.onTextChanged(text)
            }
        )
    }

    /**
     * Reading this property is what triggers the view model's onBack, and the read always yields
     * NoPropagation.
     */
    override val leftPropagation: PropagationMode get() {
        viewModel?.onBack()
        return PropagationMode.NoPropagation
    }

    /**
     * Same pattern as leftPropagation: each read calls onBackPressed and yields NoPropagation.
     */
    override val centerPropagation: PropagationMode get() {
        viewModel?.onBackPressed()
        return PropagationMode.NoPropagation
    }


    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setColor(R.color.colorAccent)
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.app_package_name)
            .build(navigationContext)
    }
}
