/*
 * Presents a three-option choice about the repair situation (already repaired, garage found,
 * garage not found) and stores the chosen GarageRepairState. The init block builds a fixed
 * ChoiceViewState from string resources and publishes it through a MutableStateFlow, which is
 * exposed read-only as items. A click stores the value in SituationRepository. It then shows a
 * next-step loading flag while the contract listener saves the step state.
 */
package app.telnorix

import android.content.Context
import app.choice2.ChoiceItem
import app.choice2.CDChoiceViewState as ChoiceViewState
import app.claim.contract.ContractListener
import app.claims.damagenature.DamageNatureViewModel
import app.claims.items.ClaimItemsViewModel
import app.garage.repair.GarageRepairItem
import app.garage.repair.GarageRepairState
import app.situation.SituationRepository
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import fr.melrovik.app.R

class TelnoRixViewModel(
    context: Context,
    private val repository: SituationRepository,
    private val navigation: ContractListener?,
) : ClaimItemsViewModel() {

    private val state: ChoiceViewState
    /**
     * This is the only writable handle to the screen state; after init, only requestNext changes
     * it, and only its loading flag.
     */
    private val mutableState: MutableStateFlow<ChoiceViewState>
    private val uiState: StateFlow<ChoiceViewState>

    init {
        val title = context.getString(R.string.telnoRixTitle)
        val items = listOf(
            GarageRepairItem(
                icon = R.drawable.ic_repair_self,
                text = context.getString(R.string.telnoRixRepairedLabel),
                trackerClick = ClickEvent.eventI3()
                    .withValue("already_repaired"),
                value = GarageRepairState.AlreadyRepaired,
            ),
            GarageRepairItem(
                icon = R.drawable.ic_garage_assistance,
                text = context.getString(R.string.telnoRixGarageFoundLabel),
                trackerClick = ClickEvent.eventI3()
                    .withValue("repairer_found"),
                value = GarageRepairState.GarageFound,
            ),
            GarageRepairItem(
                icon = R.drawable.ic_garage_miles,
                text = context.getString(R.string.telnoRixGarageNotFoundLabel),
                trackerClick = ClickEvent.eventI3()
                    .withValue("repairer_not_found"),
                value = GarageRepairState.GarageNotFound,
            )
        )
        val trackerView = TrackerView.createDefault()
        state = ChoiceViewState(
            title = title,
            isLoadingForInit = false,
            items = items,
            trackerView = trackerView
        )
        mutableState = MutableStateFlow(state)

        // This is the same flow instance, typed as StateFlow so that items exposes it only for
        // reading.
        uiState = mutableState
    }

    override fun onItemClicked(item: ChoiceItem) {
        (item as? GarageRepairItem)?.value?.let {
            repository.storeSituation(it)
            requestNext()
        }
    }

    override val items: StateFlow<ChoiceViewState> get() = uiState

    private fun requestNext() {
        // The flag is raised synchronously, before the coroutine starts, so the UI shows loading
        // from the moment of the click.
        mutableState.updateAndGet { currentState ->
            currentState.copy(isLoadingForNext = true)
        }
        scope.launch {
            // When navigation is null this does nothing and the flag is cleared straight away.
            // Otherwise the flag is cleared only after saveStepState returns, and if that call
            // throws, the flag is not reset.
            navigation?.saveStepState()
            mutableState.updateAndGet { currentState ->
                currentState.copy(isLoadingForNext = false)
            }
        }
    }

    companion object {
        private val TAG: String = DamageNatureViewModel::class.java.simpleName
    }
}
