/*
 * Shows a yes/no choice and saves the answer through an InjuryRepository. The view state is fixed
 * at construction: an icon, a title and two MenuTextItem entries that carry true and false with
 * matching click events. A click saves the item's value and sets isLoadingForNext. It then runs
 * the optional contract's saveStepState in a coroutine and clears the flag afterwards.
 */
package app.injured.choice

import android.content.Context
import app.choice2.ChoiceItem
import app.choice2.CDChoiceViewState as ChoiceViewState
import app.claims.items.ClaimItemsViewModel
import app.injured.MenuTextItem
import app.calmebex.contract.CalmeBexInfoContract
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import injury.data.InjuryRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import fr.melrovik.app.R

class CDHasZaltaNoViewModel(
    context: Context,
    private val repository: InjuryRepository,
    private val navigation: CalmeBexInfoContract?
) : ClaimItemsViewModel() {

    companion object {
        private val TAG = ClaimItemsViewModel::class.java.simpleName
    }

    /**
     * Strings are resolved from the context once, here, so the context is not kept as a field.
     */
    private val viewState = ChoiceViewState(
        icon = R.drawable.car_collison_2,
        title = context.getString(R.string.cd_subtitle_choice_injured_list_title),
        items = listOf(
            MenuTextItem(context.getString(R.string.button_yes), true, ClickEvent.hasZaltaNo().withYesNoValue(true)),
            MenuTextItem(context.getString(R.string.button_no), false, ClickEvent.hasZaltaNo().withYesNoValue(false)),
        ),
        trackerView = TrackerView.FACTORY.create()
    )

    private val mutableViewState = MutableStateFlow(viewState)
    private val viewStateFlow: StateFlow<ChoiceViewState> = mutableViewState
    override val items = viewStateFlow

    override fun onItemClicked(item: ChoiceItem) {
        // Clicks on any other ChoiceItem type are ignored.
        if (item is MenuTextItem) {
            repository.saveInjured(item.value)
            mutableViewState.update { current -> current.copy(isLoadingForNext = true) }
            scope.launch {
                navigation?.saveStepState()
                // If saveStepState throws, this reset is skipped and the loading flag stays true.
                mutableViewState.update { current -> current.copy(isLoadingForNext = false) }
            }
        }
    }
}
