/*
 * Builds a scrollable preparation screen with a single booking button in the footer. The body
 * shows an optional contract header, then a title chosen by the report flag, then a checklist of
 * documents. showInfo draws the header only when a contract is present, taking its icon, title and
 * description from the contract value. Each document is a string resource id drawn next to a check
 * icon. The screen holds no state of its own, and a button click is handed straight to the
 * caller's callback.
 */
package app.ui.declaration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ScrollWithFooter
import app.contact2.ContactPreparationViewState
import app.dialog5.displayButtons as DialogButtons
import app.status2.displayName as descriptionFor
import app.status2.iconRes as iconFor
import app.status2.composeText as titleFor
import app.theme.AppColors
import app.theme.Typography

@Composable
fun ContactPreparationScreen(
    viewState: ContactPreparationViewState,
    onClickBookAppointment: () -> Unit
) {
    // The footer receives only a primary button, and its click goes directly to
    // onClickBookAppointment, so any navigation or tracking is up to the caller.
    ScrollWithFooter(
        footer = {
            DialogButtons(
                primaryText = stringResource(
                    id = R.string.screen_declaration_preparation_booking_button
                ),
                onPrimaryClick = onClickBookAppointment
            )
        }
    ) {
        showInfo(viewState)
        Spacer(modifier = Modifier.size(12.dp))
        // When isReport is true the contact title is used, otherwise the contract title, so the
        // same layout serves both cases.
        Text(
            text = stringResource(
                id = if (viewState.isReport) R.string.screen_declaration_preparation_contact_title
                else R.string.screen_declaration_preparation_contract_title
            ),
            style = Typography.titleSmall
        )
        // An empty list skips both the spacer and the column, so no stray 12dp gap is left under
        // the title.
        if (viewState.documents.isNotEmpty()) {
            Spacer(modifier = Modifier.size(12.dp))
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Each entry is passed to stringResource, so every element must be a valid string
                // resource id. For example, three ids give three rows spaced 12dp apart.
                viewState.documents.forEach { document ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // The icon is decorative, so contentDescription is null and only the
                        // document text is read by accessibility services.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_checked_circle),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = AppColors.palette03
                        )
                        Text(
                            text = stringResource(id = document),
                            style = Typography.titleMedium
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun showInfo(viewState: ContactPreparationViewState) {
    // When contract is null the whole header row is omitted, including the offer name even if
    // offerName is set.
    viewState.contract?.let { contractType ->
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon, title and description all come from extension functions on the contract
            // type, imported under aliases, so a new contract type must be supported by all three.
            Image(
                painter = painterResource(id = contractType.iconFor()),
                contentDescription = null,
                modifier = Modifier.size(72.dp)
            )
            Column(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The caption line appears only when a contract is present and the offer
                // name is non-null.
                viewState.offerName?.let {
                    Text(
                        text = it,
                        style = Typography.labelMedium
                    )
                }
                Text(
                    text = contractType.titleFor(),
                    style = Typography.titleLarge
                )
                Text(
                    text = contractType.descriptionFor(),
                    style = Typography.bodySmall
                )
            }
        }
    }
}
