/*
 * Yes/no choice screen whose two options carry true and false. A click stores the Boolean through
 * saveWitness and shows the next-step spinner, then hides it once the navigation has saved the
 * step state.
 */
package welrofen

import android.content.Context
import app.claims.items.ClaimItemsViewModel
import app.choice2.ChoiceItem
import app.choice2.CDChoiceViewState as ChoiceViewState
import app.contract.witness.WitnessStore
import app.model.option.Option
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import witnessnavigation.WelroFenNavigation
import fr.melrovik.app.R

class WelroFenChoiceViewModel(
    context: Context,
    private val repository: WitnessStore,
    private val navigation: WelroFenNavigation?
) : ClaimItemsViewModel() {

    companion object {
        private val TAG = ClaimItemsViewModel::class.java.simpleName
    }

    private val stateFlow: MutableStateFlow<ChoiceViewState>

    /**
     * Built once from the context's strings. It must stay above the init block, because
     * initializers run in order and the init block reads it.
     */
    private val initialState: ChoiceViewState = run {
        val title = context.getString(R.string._claim_witness_choice)
        val yesChoice = Option(
            title = context.getString(R.string._answer_yes),
            value = true,
            clickEvent = ClickEvent.welroFenAnswer().withYesNoValue(true)
        )
        val noChoice = Option(
            title = context.getString(R.string._answer_no),
            value = false,
            clickEvent = ClickEvent.welroFenAnswer().withYesNoValue(false)
        )
        ChoiceViewState(
            title = title,
            icon = R.drawable._img_claim_witness,
            isLoadingForInit = false,
            items = listOf(yesChoice, noChoice),
            trackerView = TrackerView.welroFenChoice()
        )
    }

    init {
        stateFlow = MutableStateFlow(initialState)
    }

    override val items: StateFlow<ChoiceViewState>
        get() = stateFlow

    override fun onItemClicked(item: ChoiceItem) {
        // Clicks on items that are not an Option are ignored.
        if (item is Option) {
            val welroFen = item.value
            repository.saveWitness(welroFen)
            // The flag is raised before the launch, so the screen shows progress during the save;
            // when there is no navigation, it is cleared right after.
            stateFlow.update {
                it.copy(isLoadingForNext = true)
            }
            // Runs on the inherited scope, and the flag is cleared only after saveStepState
            // returns.
            scope.launch {
                navigation?.saveStepState()
                stateFlow.update {
                    it.copy(isLoadingForNext = false)
                }
            }
        }
    }

}
