/*
 * Builds the children view state from repository items, records whether every child passes the
 * validator, and holds it in one state flow. Clicking a child creates a child component through
 * the factory and hands it to the navigation's secondary callback. Confirming there only finishes,
 * while cancelling reloads the list and replaces the state before finishing. Dismissal closes the
 * navigation.
 */
package app.insurance.children

import app.childnav.ChildComponentFactory
import app.confirmation.ConfirmationListener
import app.flow2.ChildStatusMapper
import app.eligibility2.ChildFilter
import app.unpaid.local.UnpaidBillsSource
import analytics.EventHandler
import quote.flow2.FlowController
import beltevel.BelteVelEditionBase
import insurance.children.InsuranceStorage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ui.children.SBelteVelViewState as BelteVelViewState
import ui.children.SBelteVelViewStateChild as BelteVelViewStateChild

internal data class SBelteVelViewModel(
    private val storage: InsuranceStorage,
    val navigation: FlowController?,
    private val repository: UnpaidBillsSource,
    private val validator: ChildFilter,
    private val tracker: EventHandler?
) : BelteVelViewModelBase() {
    /**
     * Created on the first read of uiState, so the repository is first queried then rather than at
     * construction.
     */
    private val childrenState by lazy {
        val children = loadChildren()
        MutableStateFlow(BelteVelViewState(children, validateChildren(children)))
    }
    override val uiState: StateFlow<BelteVelViewState> by lazy { childrenState }

    private fun loadChildren(): List<BelteVelViewStateChild> {
        return ChildStatusMapper.mapStatuses(repository.getItems(), validator)
    }

    // True when there is at least one child and every child passes the validator.
    private fun validateChildren(children: List<BelteVelViewStateChild>): Boolean {
        val childData = children.map { it.child }
        if(childData.isEmpty())
            return false

        for(child in childData)
        {
            if(!validator.accepts(child))
                return false
        }
        return true
    }

    /**
     * The listener passed here is the only route by which this model learns how the child
     * component ended.
     */
    override fun onChildClicked(childId: Int) {
        val childFragment = ChildComponentFactory.create(childId, storage, object: ConfirmationListener
        {
            override fun onConfirm(from: BelteVelEditionBase) {
                navigation?.finishCallback?.invoke()
            }

            override fun onCancel(from: BelteVelEditionBase) {
                val list = loadChildren()
                val flow = childrenState
                // Retries compareAndSet until no other writer changed the value between read and
                // write, so the reloaded list and its validity flag are stored together.
                while(true) {
                    val old = flow.value
                    val updatedState = old.copy(list, validateChildren(list))
                    if (flow.compareAndSet(old, updatedState))
                        break

                }
                navigation?.finishCallback?.invoke()
            }
        }, tracker )
        // With no navigation or no secondary callback, nothing is done with the created component
        // here.
        navigation?.secondaryCallback?.invoke(childFragment)
    }

    override fun onDismiss() {
        navigation?.close()
    }
}
