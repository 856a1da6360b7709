/*
 * Drives a yes/no police-status question. The view model builds a fixed view state with two
 * tracked choices. On a click it saves the chosen flag, turns on a loading marker, and then asks
 * the navigation, inside a coroutine, to save the step state. It clears the marker after that call
 * returns.
 */
package app.police.choice

import android.content.Context
import app.choice2.ChoiceItem
import app.choice2.CDChoiceViewState as ChoiceViewState
import app.claim.police.TextChoice
import app.claims.items.ClaimItemsViewModel
import app.police.data.PoliceStatusDataSource
import app.police.navigation.PoliceChoiceNavigation
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import fr.melrovik.app.R

class PoliceChoiceViewModel(
    context: Context,
    private val repository: PoliceStatusDataSource,
    private val navigation: PoliceChoiceNavigation?
) : ClaimItemsViewModel() {

    /**
     * Built once at construction from string resources. The Yes choice carries flag true and the
     * No choice carries flag false, and each has its own click tracking event.
     */
    private val uiState = ChoiceViewState(
        icon = R.drawable.ic_declaration_flow_police_status,
        title = context.getString(R.string.declaration_flow_police_status_title),
        items = listOf(
            TextChoice(
                text = context.getString(R.string.gc_text_yes),
                flag = true,
                trackerClick = ClickEvent.policeStatusEvent().withYesNoValue(true),
            ),

            TextChoice(
                text = context.getString(R.string.gc_text_no),
                flag = false,
                trackerClick = ClickEvent.policeStatusEvent().withYesNoValue(false),
            )
        ),
        trackerView = TrackerView.FACTORY.create()
    )

    private val mutableStateFlow = MutableStateFlow(uiState)
    override val items: StateFlow<ChoiceViewState> = mutableStateFlow

    override fun onItemClicked(item: ChoiceItem) {
        when (item) {
            is TextChoice -> {
                // The answer is saved synchronously, before the loading marker is set, so it is
                // stored even when navigation is null.
                repository.savePoliceStatus(item.flag)

                mutableStateFlow.update { it.copy(isLoadingForNext = true) }

                scope.launch {
                    // With a null navigation this call does nothing, so the loading marker is
                    // cleared almost as soon as it is set.
                    navigation?.saveStepState()
                    mutableStateFlow.update { it.copy(isLoadingForNext = false) }
                }
            }
        }
    }

    companion object {
        private val TAG: String = PoliceChoiceViewModel::class.java.simpleName
    }
}
