/*
 * Fragment that shows the housing damage list from its view model and turns user actions into
 * calls on that view model. Build it with create, because the view model and tracker are set on
 * the instance after construction. Without a view model, the list is empty and actions do nothing.
 * A water damage click opens a fixed document link, and the bar's center and left actions map to
 * close and back.
 */
package app.injury.housing

import android.content.Context
import analytics.EventHandler
import androidx.compose.runtime.Composable
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class HousingReportScreen : BaseFragment() {
    private var viewModel: HousingReportViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val items = viewModel?.viewData?.items.orEmpty()
        itemList(items = items, onItemClicked = ::onItemClicked)
    }

    private fun onItemClicked(item: EReportHousingItem) {
        when (item.type) {
            HousingDamageType.WaterDamage -> viewModel?.onLinkClicked(
                "https://insurance.example/fr/documents/sinistre/constat-amiable-habitation.pdf"
            )
        }
    }

    /**
     * Reading this getter asks the view model to close, then tells the bar not to pass the action
     * on.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onCloseRequested()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Same pattern for the left action, which asks the view model to go back.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onBackRequested()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Shows both bar buttons, with the report-a-claim text as the title.
     */
    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.report_a_claim_item)
            .build(navigationContext)
    }

    companion object {
        fun create(viewModel: HousingReportViewModel, tracker: EventHandler?): HousingReportScreen {
            return HousingReportScreen().apply {
                this.tracker = tracker
                this.viewModel = viewModel
            }
        }
    }
}
