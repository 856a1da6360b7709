/*
 * Renders the person list from InjuredListViewData inside scrollWithFooter, with a title header, a
 * footer add-person button and a Next button after the cards. PersonListScreen builds this frame
 * and hands the cards to showPersonItems, which turns each entry into a PartyCard. Every user
 * action leaves through the three callbacks, and no state is held here, so the output depends only
 * on viewData.
 */
package app.passengers.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter as scrollWithFooter
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.displayButtons as dialogButtons
import app.dialog5.loadingButtonPrimary
import app.domain.PartyCard
import injured.CDInjuredListViewData as InjuredListViewData
import fr.melrovik.app.R

/**
 * The callbacks default to no-ops, so callers such as previews may pass only viewData.
 * onRemovePersonClick receives the id of the card's person.
 */
@Composable
fun PersonListScreen(
    viewData: InjuredListViewData,
    onRemovePersonClick: (String) -> Unit = {},
    onClick: () -> Unit = {},
    onAction: () -> Unit = {},
) {
    scrollWithFooter(
        modifier = Modifier.fillMaxWidth(),
        header = {
            titleText(text = stringResource(R.string.generic_empty))
        },
        footer = {
            dialogButtons(
                secondaryText = stringResource(R.string.cta_add_person_over_list),
                onSecondaryClick = onAction,
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        scrollableContent = {
            Spacer(Modifier.height(20.dp))
            showPersonItems(viewData, onRemovePersonClick)
            Spacer(Modifier.weight(1F))
            if (viewData.hasInjuredPersons) loadingButtonPrimary(
                text = stringResource(id = R.string.button_next),
                colors = ButtonDefaults.buttonColors(),
                onClick = onClick,
            )
        }
    )
}

@Composable
private fun showPersonItems(
    viewData: InjuredListViewData,
    onRemovePersonClick: (String) -> Unit
) {
    // Cards follow injuredList order, each followed by a 30 dp gap. An empty list draws nothing,
    // and three persons give three cards and three gaps.
    viewData.injuredList.forEach { person ->
        val firstname = person.firstname
        val lastname = person.lastname
        val role = person.role
        PartyCard(
            onRemoveClick = { onRemovePersonClick(person.id) },
            firstName = firstname,
            surname = lastname,
            role = role
        )

        Spacer(modifier = Modifier.height(30.dp))
    }
}
