/*
 * Renders the witness list screen: a scrollable column of party cards, one per witness, with an
 * add button below them and a continue button in the footer. All user actions go straight to the
 * caller's callbacks, and removal is keyed by each person's internalId. createPerson builds a
 * WitnessPerson from only its two names.
 */
package app.witness

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.titleText
import app.domain.PartyCard as partyCard
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.displayButtons as DialogButtons
import app.dialog5.loadingButtonPrimary
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter

@Composable
fun PersonListPage(viewState: WitnessListViewState, onAddPersonClick: () -> Unit, onRemovePersonClick: (String) -> Unit, onContinueClick: () -> Unit) {
  // The footer's continue button is enabled only while viewState.hasPersons is true.
  ScrollWithFooter(
    Modifier.fillMaxSize(),
    { WitnessListHeader() },
    footer = { DialogButtons(primaryText = stringResource(R.string.app_weiter), primaryEnabled = viewState.hasPersons, onPrimaryClick = onContinueClick) },
    scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
  ) {
    Spacer(modifier = Modifier.height(20.dp))

    PersonList(viewState.persons, onRemovePersonClick)

    // The weighted spacer takes the leftover height, so the add button sits at the bottom when the
    // list is short.
    Spacer(modifier = Modifier.weight(1f))

    loadingButtonPrimary(text = stringResource(R.string.app_add_witness), colors = ButtonDefaults.secondaryColors(), onClick = onAddPersonClick)
  }
}

@Composable
private fun PersonList(viewState: List<WitnessPerson>, onRemovePersonClick: (String) -> Unit) {
  viewState.forEachIndexed { index, person ->
    var witnessFirstname = person.firstname
    val witnessLastname = person.lastname
    // A witness without any name gets a numbered placeholder title
    if (witnessFirstname.isNullOrBlank() && witnessLastname.isNullOrBlank()) {
      // Numbering starts at 1: the entry at index 2 gets the placeholder formatted with 3. Only
      // the first-name slot is replaced, and the blank last name is still passed on.
      witnessFirstname = stringResource(R.string.app_contacted_witness, index + 1)
    }
    // Removal reports internalId rather than the list index, so the callback names the person and
    // not their position.
    partyCard(onRemoveClick = { onRemovePersonClick(person.internalId) }, firstName = witnessFirstname, surname = witnessLastname)
    Spacer(modifier = Modifier.height(30.dp))
  }
}

fun createPerson(firstName: String, lastName: String): WitnessPerson {
  // Only the names are set; the other five constructor arguments are null.
  return WitnessPerson(firstName, lastName, null, null, null, null, null)
}

@Composable
private fun WitnessListHeader() {
  titleText(text = stringResource(R.string.witnesses))
}
