/*
 * Shows a yes/no question about whether a report exists, with Yes selected at start. A tap on a
 * tracked item records the answer in the report repository, then saves the damages step while
 * isLoadingForNext is true.
 */
package ui.hasreport

import android.content.Context
import app.R
import app.choice2.ChoiceItem
import app.choice2.CDChoiceViewState as ChoiceViewState
import app.claims.items.ClaimItemsViewModel
import app.claims.report.ReportDataSource
import app.damages.navigation.DamagesNavigation
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.menu.TrackedMenuItem

class HasReportChoiceViewModel(
    context: Context,
    private val repository: ReportDataSource,
    private val navigation: DamagesNavigation?
) : ClaimItemsViewModel()
{

    companion object {
        private val TAG: String =
        ClaimItemsViewModel::class.java.simpleName
    }

    /**
     * Each option carries a click tracker whose yes/no value matches the option.
     */
    private val initialState: ChoiceViewState = ChoiceViewState(
        icon = R.drawable.ic_close_light,
        title = context.getString(R.string.report_question_header),
        items = listOf(
            TrackedMenuItem(
                text = context.getString(R.string.yes),
                selected = true,
                tracker = ClickEvent.yesNoEvent().withYesNoValue(true)
            ),
            TrackedMenuItem(
                text = context.getString(R.string.no),
                selected = false,
                tracker = ClickEvent.yesNoEvent().withYesNoValue(false)
            ),
        ),
        trackerView = TrackerView.FACTORY.createDefault()
    )

    private val mutableState = MutableStateFlow(initialState)

    private val state: StateFlow<ChoiceViewState> = mutableState
    override val items: StateFlow<ChoiceViewState>
        get() = state

    override fun onItemClicked(item: ChoiceItem) {
        // Clicks on other ChoiceItem types are ignored.
        if (item is TrackedMenuItem) {
            // The answer is stored on the calling thread before the coroutine starts, so it is in
            // place when saveStepState runs.
            repository.setHasReport(item.isSelected())
            mutableState.update { it.copy(isLoadingForNext = true) }
            scope.launch {
                // With navigation null, the flag is raised and cleared with no step saved.
                navigation?.saveStepState()
                mutableState.update { it.copy(isLoadingForNext = false) }
            }
        }
    }

}
