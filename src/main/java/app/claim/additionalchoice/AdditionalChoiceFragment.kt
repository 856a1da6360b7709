/*
 * Hosts the category choice screen by drawing AdditionalChoiceContent from the view model's data.
 * When a category is tapped, it logs a click event carrying the category's apiName and then hands
 * the choice to the view model. A back press on the left side goes to the view model's onBack and
 * is not propagated further. The view model and tracker are set only through create, and while the
 * view model is null the screen draws nothing.
 */
package app.claim.additionalchoice

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.housing2.AnalyticsParam
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import claim.model.DocumentType
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class AdditionalChoiceFragment : BaseFragment() {

    private var viewModel: AdditionalChoiceViewModel? = null
    private var tracker: EventHandler? = null

    @Composable
    override fun FragmentContent() {
        val viewModel = viewModel ?: return

        // Keyed on Unit, so the view event is tracked once when the content enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            tracker?.track(TrackerView.FACTORY.additionalChoice())
        }

        AdditionalChoiceContent(
            viewData = viewModel.viewData,
            onCategoryClick = { category ->
                onCategorySelected(viewModel, category)
            }
        )
    }

    private fun onCategorySelected(viewModel: AdditionalChoiceViewModel, category: DocumentType) {
        tracker?.track(
            ClickEvent.ADDITIONAL_CHOICE_CATEGORY,
            AnalyticsParam.StringParam(AnalyticsParam.AnalyticsKey.Value, category.apiName)
        )
        viewModel.onCategoryClick(category)
    }

    /**
     * Reading this property has a side effect: each read calls onBack on the view model before
     * NoPropagation is returned.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        viewModel?.onBack()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle =
        MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(false)
            .setTextRes(R.string.ui_txt_body)
            .build(navigationContext)

    companion object {

        fun create(viewModel: AdditionalChoiceViewModel, tracker: EventHandler): AdditionalChoiceFragment {
            return AdditionalChoiceFragment().apply {
                this.viewModel = viewModel
                this.tracker = tracker
            }
        }
    }
}
