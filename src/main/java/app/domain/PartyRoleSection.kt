/*
 * Renders a party as one row: a person avatar, then a column with the trimmed full name, the
 * localized role label and any extra content, then a remove button that calls onRemoveClick. The
 * name and role lines are left out when their data produce nothing, so with every optional
 * argument null the card shows only the avatar and the button. The column takes the width left
 * over between the two fixed 40 dp elements.
 */
package app.domain

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Typography
import claim.declaration.PersonRole
import fr.melrovik.app.R

@Composable
fun PartyCard(onRemoveClick: () -> Unit, firstName: String? = null, surname: String? = null, role: PersonRole? = null, content: (@Composable () -> Unit)? = null) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.baseline_person_24),
            contentDescription = null,
            modifier = Modifier.size(40.dp)
        )

        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Joins the parts with a space and then trims, so firstName "Ann" with a null surname
            // gives "Ann", while both null give a single space that trims to blank and becomes
            // null, hiding the name line.
            val displayName = "${firstName.orEmpty()} ${surname.orEmpty()}".trim().takeIf { it.isNotBlank() }

            displayName?.let {
                Text(
                    text = it,
                    style = Typography.titleMedium,
                    color = AppColors.palette19
                )
            }
            // Maps each role to a label resource; Witness and a null role give no resource, so no
            // role line is drawn for them, and Cyclist uses the pedestrian-cyclist string.
            val roleRes = when (role) {
                PersonRole.Driver             -> R.string.claim_enums_driver
                PersonRole.Passenger          -> R.string.claim_enums_passenger
                PersonRole.DriverThirdParty   -> R.string.claim_enums_driver_third_party
                PersonRole.PassengerThirdParty -> R.string.claim_enums_passenger_third_party
                PersonRole.Pedestrian         -> R.string.claim_enums_pedestrian
                PersonRole.Cyclist            -> R.string.claim_enums_pedestrian_cyclist
                PersonRole.Witness            -> null
                PersonRole.Other              -> R.string.claim_enums_other
                null                          -> null
            }
            roleRes?.let {
                Text(
                    text = stringResource(id = it),
                    style = Typography.bodyLarge,
                    color = AppColors.palette18
                )
            }
            // Extra content from the caller goes below the name and role inside the same column,
            // spaced 4 dp from them.
            content?.invoke()
        }

        // Remove party action (close/cancel X)
        IconButton(
            onClick = onRemoveClick,
            modifier = Modifier.size(40.dp),
            content = ContentHolder.content
        )
    }
}
