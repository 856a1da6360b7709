/*
 * Offers a choice of a third party's role in an accident. It holds a fixed list of six menu items,
 * each pairing a label and icon with a PersonRole and a click tracking event, and exposes them as
 * a StateFlow to the parent items screen. Clicking an item sends its role to the optional listener
 * as a ThirdPartyRoleResult, with this view model as sender. Nothing in this class changes the
 * state after construction, so the flow only ever holds the initial list.
 */
package app.injury.party

import android.content.Context
import app.choice2.ChoiceItem
import app.choice2.CDChoiceViewState as ChoiceViewState
import app.claims.items.ClaimItemsViewModel
import app.housing2.AccidentRole
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import claim.declaration.PersonRole
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import menu.MenuItem2
import third.party.ThirdPartyRoleListener
import third.party.ThirdPartyRoleResult
import fr.melrovik.app.R

/**
 * Context is used only to resolve strings while the state is built and is not kept as a property.
 * Each item's tracking value comes from the AccidentRole with the same name as its PersonRole; for
 * example, the pedestrian item tracks AccidentRole.Pedestrian.value.
 */
class PartySelectionViewModel(
    context: Context,
    private val navigation: ThirdPartyRoleListener?,
) : ClaimItemsViewModel() {
    /**
     * Built once at construction, with strings resolved from context then. The driver and
     * passenger items share one drawable as their icon, so the icon alone does not tell them apart.
     */
    private val uiState = ChoiceViewState(
        title = context.getString(R.string.title_impact_point_chooser),
        items = listOf(
            MenuItem2(
                icon = R.drawable.ic_injured_driver,
                text = context.getString(R.string.injured_role_driver),
                role = PersonRole.DriverThirdParty,
                trackerClick = ClickEvent.thirdPartyRole.withValue(AccidentRole.DriverThirdParty.value),
            ),
            MenuItem2(
                icon = R.drawable.ic_additional_driver,
                text = context.getString(R.string.injured_role_additional_driver),
                role = PersonRole.PassengerThirdParty,
                trackerClick = ClickEvent.thirdPartyRole.withValue(AccidentRole.PassengerThirdParty.value),
            ),
            MenuItem2(
                icon = R.drawable.ic_injured_driver,
                text = context.getString(R.string.injured_role_passenger),
                role = PersonRole.Passenger,
                trackerClick = ClickEvent.thirdPartyRole.withValue(AccidentRole.Passenger.value),
            ),
            MenuItem2(
                icon = R.drawable.ic_pedestrian,
                text = context.getString(R.string.injured_role_pedestrian),
                role = PersonRole.Pedestrian,
                trackerClick = ClickEvent.thirdPartyRole.withValue(AccidentRole.Pedestrian.value),
            ),
            MenuItem2(
                icon = R.drawable.ic_cyclist,
                text = context.getString(R.string.injured_role_cyclist),
                role = PersonRole.Cyclist,
                trackerClick = ClickEvent.thirdPartyRole.withValue(AccidentRole.Cyclist.value),
            ),
            MenuItem2(
                icon = R.drawable.ic_no_constat,
                text = context.getString(R.string.injured_role_other),
                role = PersonRole.Other,
                trackerClick = ClickEvent.thirdPartyRole.withValue(AccidentRole.Other.value),
            ),
        ),
        trackerView = TrackerView.FACTORY.thirdPartyRole(),
    )

    /**
     * Collectors receive the fixed list at once; nothing here writes a new value.
     */
    private val stateFlow = MutableStateFlow(uiState)

    override fun onItemClicked(item: ChoiceItem) {
        // A clicked item that is not a MenuItem2 has no role, so the method returns without
        // calling navigation.
        val role = (item as? MenuItem2)?.role ?: return
        // When navigation is null, the chosen role is dropped.
        navigation?.onResult(
            result = ThirdPartyRoleResult(role),
            from = this,
        )
    }

    /**
     * Exposed as a read-only StateFlow, so callers cannot push a new state.
     */
    override val items: StateFlow<ChoiceViewState>
        get() = stateFlow
}
