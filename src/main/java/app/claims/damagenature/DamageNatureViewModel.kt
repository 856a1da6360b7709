/*
 * Offers five damage natures as a choice list and records the one the user picks. The init block
 * builds a fixed view state from string and drawable resources, and items exposes it as a
 * read-only StateFlow. A click saves the chosen nature to the repository and raises
 * isLoadingForNext. It then saves the navigation step state in a coroutine and lowers the flag
 * again, so observers see loading only while that step is being saved.
 */
package app.claims.damagenature

import android.content.Context
import app.choice2.ChoiceItem
import app.choice2.CDChoiceViewState as ChoiceViewState
import app.claims.damage2.DamageItem
import app.claims.damage2.DamageNature
import app.claims.items.ClaimItemsViewModel
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import app.ui.vehicle.TordaTraContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import local.nature.NatureDataSource
import fr.melrovik.app.R

/**
 * The context is used only during init to resolve strings; it is a plain parameter, not a stored
 * field.
 */
class DamageNatureViewModel(
    context: Context,
    private val repository: NatureDataSource,
    private val navigation: TordaTraContract?
) : ClaimItemsViewModel() {

    companion object Factory {
        private val TAG = DamageNatureViewModel::class.java.simpleName
    }

    private val initialState: ChoiceViewState
    private val mutableState: MutableStateFlow<ChoiceViewState>
    private val uiState: StateFlow<ChoiceViewState>

    /**
     * Read-only view of mutableState; both refer to the same flow object, so every update made in
     * onItemClicked reaches collectors of items.
     */
    override val items: StateFlow<ChoiceViewState> get() = uiState

    init {
        // Built once, so labels are resolved with the context at construction and do not change
        // afterwards.
        initialState = ChoiceViewState(
            title = context.getString(R.string.crate_claim_2_nature_title),
            isLoadingForInit = false,
            items = listOf(
                DamageItem(
                    icon = R.drawable.ic_damage_breakage,
                    text = context.getString(R.string.crate_claim_2_nature_broken),
                    description = context.getString(R.string.crate_claim_2_nature_broken_more),
                    trackerClick = ClickEvent.damageNature().withValue("broken"),
                    value = DamageNature.Broken
                ),
                DamageItem(
                    icon = R.drawable.ic_damage_impact,
                    text = context.getString(R.string.crate_claim_2_nature_impact),
                    description = context.getString(R.string.crate_claim_2_nature_impact_more),
                    trackerClick = ClickEvent.damageNature().withValue("impact"),
                    value = DamageNature.Impact
                ),
                DamageItem(
                    icon = R.drawable.ic_damage_crack,
                    text = context.getString(R.string.crate_claim_2_nature_crack),
                    description = context.getString(R.string.crate_claim_2_nature_crack_more),
                    trackerClick = ClickEvent.damageNature().withValue("crack"),
                    value = DamageNature.Crack
                ),
                DamageItem(
                    icon = R.drawable.ic_damage_scratch,
                    text = context.getString(R.string.crate_claim_2_nature_scratch),
                    description = context.getString(R.string.crate_claim_2_nature_scratch_more),
                    trackerClick = ClickEvent.damageNature().withValue("scratch"),
                    value = DamageNature.Scratch
                ),
                DamageItem(
                    icon = R.drawable.ic_damages_other,
                    text = context.getString(R.string.crate_claim_2_nature_other),
                    description = context.getString(R.string.crate_claim_2_nature_other_more),
                    trackerClick = ClickEvent.damageNature().withValue("other"),
                    value = DamageNature.Other
                )
            ),
            trackerView = TrackerView.damageNature()
        )
        mutableState = MutableStateFlow(initialState)
        uiState = mutableState
    }

    /**
     * Clicks on anything other than a DamageItem, or on a DamageItem whose value is null, are
     * ignored; picking the crack entry, for example, saves DamageNature.Crack.
     */
    override fun onItemClicked(item: ChoiceItem) {
        (item as? DamageItem)?.value?.let { nature ->
            repository.saveNature(nature)

            // Compare-and-set loop: reads the current state and retries if another update replaced
            // it before the write, so a concurrent change is not overwritten.
            do {
                val oldState = mutableState.value
                val newState = oldState.copy(isLoadingForNext = true)
            } while (!mutableState.compareAndSet(oldState, newState))

            // When navigation is null the step save is skipped, and the flag is still cleared at
            // once.
            scope.launch {
                navigation?.saveStepState()

                do {
                    val oldState = mutableState.value
                    val newState = oldState.copy(isLoadingForNext = false)
                } while (!mutableState.compareAndSet(oldState, newState))
            }
        }
    }
}
