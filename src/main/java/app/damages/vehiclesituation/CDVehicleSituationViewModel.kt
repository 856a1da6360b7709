/*
 * Offers a choice between parked and travelling for the vehicle situation. The choice state is
 * built once from string resources and published through a StateFlow. A click on a situation
 * option saves its value to the repository and raises the next-step loading flag. A coroutine then
 * asks navigation to save the step state and clears the flag.
 */
package app.damages.vehiclesituation

import android.content.Context
import app.choice2.ChoiceItem
import app.choice2.CDChoiceViewState as ChoiceViewState
import app.claims.damagenature.DamageNatureViewModel
import app.claims.items.ClaimItemsViewModel
import app.situation.data.SituationRepository
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.travel.SituationOption
import app.travel.VehicleSituation
import fr.melrovik.app.R
import vehiclesituationnavigation.VehicleSituationNavigation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class CDVehicleSituationViewModel(
    context: Context,
    private val repository: SituationRepository,
    private val navigation: VehicleSituationNavigation?,
) : ClaimItemsViewModel() {
    companion object {
        private val TAG = DamageNatureViewModel::class.java.simpleName
    }

    /**
     * Strings are read from the context once, at construction; each option carries its tracking
     * click and the VehicleSituation value it saves.
     */
    private val state = ChoiceViewState(
        title = context.getString(R.string.claim_situation_title),
        isLoadingForInit = false,
        items = listOf(
            SituationOption(
                icon = R.drawable.icn_circle_parked,
                text = context.getString(R.string.claim_situation_parked_title),
                description = context.getString(R.string.claim_situation_parked_subtitle),
                trackerClick = ClickEvent.situationSelected().withValue("parked"),
                value = VehicleSituation.Parked,
            ),
            SituationOption(
                icon = R.drawable.icn_circle_pin,
                text = context.getString(R.string.claim_situation_travelling_title),
                description = context.getString(R.string.claim_situation_travelling_subtitle),
                trackerClick = ClickEvent.situationSelected().withValue("travelling"),
                value = VehicleSituation.Travelling,
            )
        ),
        trackerView = TrackerView.vehicleSituation
    )

    private val mutableState: MutableStateFlow<ChoiceViewState> = MutableStateFlow(state)

    /**
     * Typed as StateFlow so collectors observe the state without an update API.
     */
    override val items: StateFlow<ChoiceViewState> = mutableState

    override fun onItemClicked(item: ChoiceItem) {
        (item as? SituationOption)?.value?.let { value ->
            repository.saveSituation(value)
            mutableState.update { it.copy(isLoadingForNext = true) }

            // If navigation is null, the flag is cleared right after being set.
            scope.launch {
                navigation?.saveStepState()

                mutableState.update { it.copy(isLoadingForNext = false) }
            }
        }
    }
}
