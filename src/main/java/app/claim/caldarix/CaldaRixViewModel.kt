/*
 * Builds the role question for an accident claim: a title and a list of role choices, filtered by
 * two flags from the role context. The list is fixed once in the constructor and exposed as a
 * single value on a state flow that nothing here updates. A click on a choice that carries a role
 * sends that role to the optional listener, together with the person's name, email, phone and
 * contract relation copied from the same context.
 */
package app.claim.caldarix

import android.content.Context
import app.choice2.ChoiceItem
import app.choice2.CDChoiceViewState as ChoiceViewState
import claim.declaration.PersonRole
import app.claims.items.ClaimItemsViewModel
import app.housing2.AccidentRole
import app.injured.model.CDCaldaRixChoiceContext
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import caldarix.CaldaRixListener
import caldarix.CaldaRixResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import menu.MenuItem2
import fr.melrovik.app.R

/**
 * The Android context is used only to read strings during init and is not kept as a property.
 */
class CaldaRixViewModel(
    context: Context,
    private val roleContext: CDCaldaRixChoiceContext,
    private val navigation: CaldaRixListener?
) : ClaimItemsViewModel() {

    /**
     * Both vals are assigned in init, and stateFlow must come after uiState because it is seeded
     * with it.
     */
    private val uiState: ChoiceViewState
    private val stateFlow: MutableStateFlow<ChoiceViewState>
    override val items: StateFlow<ChoiceViewState>
        get() = stateFlow

    init {
        val title = context.getString(R.string.premier_title_role_accide)

        val itemList = mutableListOf<ChoiceItem>()

        // The run block only limits the scope of the driver label; that label is read even when
        // the driver entry is skipped.
        run {
            val text = context.getString(R.string.premier_question_text_vous_titulair)
            // The driver choice is left out once a driver is already known, so the same role can't
            // be picked twice.
            if (!roleContext.isDriverAlreadyProvided) itemList.add(
                MenuItem2(
                    icon = R.drawable.ic_dg1_vehicule_1,
                    text,
                    role = PersonRole.Driver,
                    trackerClick = ClickEvent.roleChoice().withValue(AccidentRole.Driver.value)
                )
            )
        }

        // The passenger choice is the only one added in every case, so the list is never empty.
        itemList.add(
            MenuItem2(
                icon = R.drawable.ic_dg1_conducteur_1,
                text = context.getString(R.string.premier_question_text_vous_conducteur),
                role = PersonRole.Passenger,
                trackerClick = ClickEvent.roleChoice().withValue(AccidentRole.Passenger.value)
            )
        )

        // Third-party roles are only offered when the accident involved someone else
        if (!roleContext.isAloneAccident) itemList.add(
            MenuItem2(
                icon = R.drawable.ic_dg1_vehicule_1,
                text = context.getString(R.string.premier_question_text_vous_conducteur_tiers),
                role = PersonRole.DriverThirdParty,
                trackerClick = ClickEvent.roleChoice().withValue(AccidentRole.DriverThirdParty.value)
            )
        )

        // Counting the entries: an alone accident with a known driver leaves just the passenger
        // choice, an alone accident without one gives two choices, and any other accident gives
        // six or seven.
        if (!roleContext.isAloneAccident) itemList.add(
            MenuItem2(
                icon = R.drawable.ic_dg1_conducteur_3,
                text = context.getString(R.string.premier_question_text_vous_passager_tiers),
                role = PersonRole.PassengerThirdParty,
                trackerClick = ClickEvent.roleChoice().withValue(AccidentRole.PassengerThirdParty.value)
            )
        )

        if (!roleContext.isAloneAccident) itemList.add(
            MenuItem2(
                icon = R.drawable.ic_dg1_pieton,
                text = context.getString(R.string.premier_question_text_vous_pieton),
                role = PersonRole.Pedestrian,
                trackerClick = ClickEvent.roleChoice().withValue(AccidentRole.Pedestrian.value)
            )
        )

        if (!roleContext.isAloneAccident) itemList.add(
            MenuItem2(
                icon = R.drawable.ic_dg1_cycliste,
                text = context.getString(R.string.premier_question_text_vous_cycliste),
                role = PersonRole.Cyclist,
                trackerClick = ClickEvent.roleChoice().withValue(AccidentRole.Cyclist.value)
            )
        )

        if (!roleContext.isAloneAccident) itemList.add(
            MenuItem2(
                icon = R.drawable.ic_dg1_conducteur_autre,
                text = context.getString(R.string.premier_question_text_vous_autre),
                role = PersonRole.Other,
                trackerClick = ClickEvent.roleChoice().withValue(AccidentRole.Other.value)
            )
        )

        // The list is ready before the state is built, so it is never shown as loading.
        uiState = ChoiceViewState(
            title = title,
            isLoadingForInit = false,
            items = itemList,
            trackerView = TrackerView.defaultView()
        )
        stateFlow = MutableStateFlow(uiState)
    }

    /**
     * Clicks on items of another type, or on a MenuItem2 without a role, are ignored; with no
     * listener the result is dropped.
     */
    override fun onItemClicked(item: ChoiceItem) {
        val menuItem = item as? MenuItem2 ?: return
        val role = menuItem.role ?: return

        // The view model passes itself along so the listener can tell which screen produced the
        // result.
        navigation?.onResult(
            CaldaRixResult(
                firstName = roleContext.firstName,
                lastName = roleContext.lastName,
                email = roleContext.email,
                phoneNumber = roleContext.phoneNumber,
                contractRelation = roleContext.contractRelation,
                role = role
            ),
            this@CaldaRixViewModel
        )
    }

}
