package claims.description

import app.common.viewmodel.LifecycleAwareBase
import app.description.CDDescriptionViewData as DescriptionViewData
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for description screens: edits go through updateDescription, and the view reads
 * everything from uiState.
 */
abstract class DescriptionViewModelBase: LifecycleAwareBase() {
    /**
     * Updates description.
     */
    abstract fun updateDescription(newValue: String)

    /**
     * Called when user requests next.
     */
    abstract fun didRequestNext()

    /**
     * Emits when scene state has changed.
     */
    abstract val uiState: StateFlow<DescriptionViewData>
}
