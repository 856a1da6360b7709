package app.claims.items

import app.choice2.ChoiceItem
import app.choice2.CDChoiceViewState as ChoiceViewState
import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow

/**
 * items is a StateFlow, so collectors receive the current ChoiceViewState at once.
 */
abstract class ClaimItemsViewModel : LifecycleAwareBase() {

    /**
     * State of the items offered for selection.
     */
    abstract val items: StateFlow<ChoiceViewState>

    /**
     * Invoked when a user clicks on an item in the items list.
     */
    abstract fun onItemClicked(item: ChoiceItem)
}
