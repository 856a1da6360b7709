/*
 * Shows the assistance product list inside a base fragment and connects its clicks and
 * navigation-bar buttons to a PageContract view model. The view model, the optional tracker and
 * the back-button flag are only set through create, so an instance built any other way renders
 * nothing. Item clicks are tracked first and then passed to the view model's selectItem.
 */
package assistance.productlist.view

import android.content.Context
import analytics.EventHandler
import app.housing2.AnalyticsParam
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import assistance.productlist.AssistanceProductListItem
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import ui.navigation2.PageContract

class AssistanceProductListFragment : BaseFragment() {
    private var viewModel: PageContract? = null
    private var tracker: EventHandler? = null
    private var displayBackButton: Boolean = true

    companion object {
        fun create(
            viewModel: PageContract,
            displayBackButton: Boolean,
            tracker: EventHandler?
        ): AssistanceProductListFragment =
            AssistanceProductListFragment().also {
                it.tracker = tracker
                it.viewModel = viewModel
                it.displayBackButton = displayBackButton
            }
    }

    @Composable
    override fun FragmentContent() {

        // With no view model, FragmentContent returns before tracking or drawing anything.
        val vm = viewModel ?: return

        // Keying LaunchedEffect on Unit sends the display event once when the content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.productListDisplayed())
        }

        renderProductList(
            vm.getTitle().items,
            onItemClick = { onItemClick(vm, it) }
        )
    }

    /**
     * The analytics value is the item type's enum name, so renaming an enum constant changes the
     * reported value.
     */
    private fun onItemClick(viewModel: PageContract, item: AssistanceProductListItem) {
        tracker?.track(
            ClickEvent.productListItem(),
            AnalyticsParam.StringParam(
                key = AnalyticsParam.AnalyticsKey.Value,
                value = item.type.name
            )
        )
        viewModel.selectItem(item)
    }

    /**
     * Each read of this getter calls goBack and returns NoPropagation, which stops the event from
     * going further.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode
        get() {
            viewModel?.goBack()
            return PropagationPolicy.PropagationMode.NoPropagation
        }

    override val centerPropagation: PropagationPolicy.PropagationMode
        get() {
            viewModel?.close()
            return PropagationPolicy.PropagationMode.NoPropagation
        }

    override fun getNavigationBarStyle(
        navigationContext: Context
    ): NavigationBarStyle {
        // The first button follows displayBackButton, the second is always shown, and the title
        // resource is null when there is no view model.
        return MessageDialogBuilder()
            .setShowFirstButton(displayBackButton)
            .setShowSecondButton(true)
            .setTextRes(viewModel?.getTitle()?.navBarTitle)
            .build(navigationContext)
    }
}
