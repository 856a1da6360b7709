/*
 * Lays out the third-party person list: a scrolling area with a title header, one removable card
 * per person, an add button, and a continue button in the footer. PersonScreen builds the layout
 * and hands the list to PersonList. Every user action goes back to the caller through the three
 * callbacks, so the screen holds no state of its own.
 */
package app.claim.thirdparty

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.displayButtons as dialogButtons
import app.dialog5.loadingButtonPrimary
import app.domain.PartyCard
import claim.declaration.PersonRole
import claims.thirdparty.CDThirdPartyListViewState as ThirdPartyListViewState
import claims.thirdparty.ThirdPartyPerson
import fr.melrovik.app.R

/**
 * Continue is enabled only while viewState.hasPersons is true. Add and remove only call back, so
 * the list changes only when the caller passes a new viewState.
 */
@Composable
fun PersonScreen(
    viewState: ThirdPartyListViewState,
    onAddPersonClick: () -> Unit,
    onRemovePersonClick: (String) -> Unit,
    onContinueClick: () -> Unit
) {
    scrollWithFooterContent(
        modifier = Modifier.fillMaxWidth(),
        header = PersonScreenPreviews.scrollableContentLambda,
        footer = {
            dialogButtons(
                primaryText = stringResource(R.string.continueText),
                primaryEnabled = viewState.hasPersons,
                onPrimaryClick = onContinueClick
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        PersonList(viewState.persons, onRemovePersonClick)
        // The weighted spacer takes the space the list leaves along the container's axis, so with
        // a short list the add button is pushed to the end instead of sitting right under the last
        // card.
        Spacer(modifier = Modifier.weight(1f))
        loadingButtonPrimary(
            text = stringResource(R.string.addPerson),
            colors = ButtonDefaults.indicatorColors(),
            onClick = onAddPersonClick
        )
    }
}

@Composable
private fun PersonList(persons: List<ThirdPartyPerson>, onRemovePersonClick: (String) -> Unit) {
    // An empty list draws nothing here, which leaves only the spacers and the add button. Removal
    // passes the person's internalId, not the list index. Only an explicit true in
    // fledOrNotIdentified adds the warning body; null and false both give a plain card.
    persons.forEach { person ->
        PartyCard(
            role = person.role,
            firstName = person.firstName,
            surname = person.lastName,
            onRemoveClick = { onRemovePersonClick(person.internalId) },
            content = if (person.fledOrNotIdentified == true) PersonScreenPreviews.bodyTextLambda else null
        )
        // This 30 dp gap follows every card, including the last one.
        Spacer(modifier = Modifier.height(30.dp))
    }
}

/**
 * Public entry point used by the previews; it only forwards to newPerson.
 */
fun createPerson(firstName: String, lastName: String, role: PersonRole) =
    newPerson(firstName, lastName, role)

/**
 * Role and names are passed by name, and the five remaining constructor parameters are passed as
 * null by position, so this call relies on the constructor's parameter order.
 */
private fun newPerson(firstName: String, lastName: String, role: PersonRole) = ThirdPartyPerson(
    role = role,
    firstName = firstName,
    lastName = lastName,
    null,
    null,
    null,
    null,
    null
)
