/*
 * Compose screen for picking a category and a sedentary flag. The companion `create` injects the
 * tracker and view model and attaches the view model to the fragment's lifecycle. The content
 * renders view-model state, reports clicks to the tracker, and forwards each action to the view
 * model.
 */
package app.renrilix.lormerix

import analytics.EventHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import ui.fragment.BaseFragment

/**
 * Fragment allowing the user to select its socio professional category and sedentariness
 */
class LormeRixCategoryFragment: BaseFragment() {
     private var tracker: EventHandler? = null
     private var viewModel: LormeRixCategoryBaseViewModel? = null
     private val analytics = TrackerView.Factory.createDefault()

     @Composable
     override fun FragmentContent() {
         // A fragment built without `create` has no view model and renders nothing.
         val viewModel: LormeRixCategoryBaseViewModel = this.viewModel ?: return

         // Keyed on Unit, so the screen view is tracked once per entry into composition rather
         // than on every recomposition.
         LaunchedEffect(Unit) {
             tracker?.track(analytics)
         }

         val viewState = viewModel.viewState.collectAsState()
         // The business toggle tracks "no" when sedentary is true. Next tracks the chosen
         // category's trackingValue only when one is set, and always forwards the click.
         LormeRixCategoryContent(
             viewState = viewState.value,
             onClickLormeRixCategoryInput = { viewModel.navigateToNext() },
             onIsUsedForBusiness = { isSedentary ->
                 tracker?.track(ClickEvent.EVENT_030().withValue(if(isSedentary) "no" else "yes"))
                 viewModel.onUsedForBusinessChanged(isSedentary)
             },
             onClickNext = {
                 viewState.value.value?.let { tracker?.track(ClickEvent.EVENT_031().withValue(it.trackingValue)) }
                 viewModel.onNextClicked()
             },
             onTechnicalErrorDisplayed = { viewModel.resetState() }
         )
    }

    companion object {
        fun create(tracker: EventHandler,
                   viewModel: LormeRixCategoryBaseViewModel
        ): LormeRixCategoryFragment {
            return LormeRixCategoryFragment().apply {
                this.tracker = tracker
                this.viewModel = viewModel
                // This runs after the fields are set, so the view model is bound to the fragment
                // before any content runs.
                viewModel.attachLifecycleOwner(this)
            }
        }
    }
}
