/*
 * Defines the abstract view model contract for a relationship choice screen: an observable state,
 * option selection and a reset, all on a lifecycle-aware base.
 */
package app.secondary.relationship

import app.choice3.ChoiceViewData
import app.common.viewmodel.LifecycleAwareBase
import kotlinx.coroutines.flow.StateFlow
import sdq.relationship.SDQRelationshipViewData as RelationshipViewData

abstract class RelationshipViewModelBase : LifecycleAwareBase() {
    abstract val stateFlow: StateFlow<RelationshipViewData>
    abstract fun selectOption(viewData: ChoiceViewData)
    abstract fun reset()
}
