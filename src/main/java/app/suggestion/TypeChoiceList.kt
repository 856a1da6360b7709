/*
 * Lists cancellation reasons as tappable cards and reports the chosen reason through an optional
 * callback. Each card shows a localized label above a fixed icon. The label and icon for every
 * reason come from a single mapping inside the list item.
 */
package app.suggestion

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cancellation.CancellationReason
import app.theme.Typography
import app.ui.alert.Card
import app.ui.alert.SpacedColumn as LeoLazyColumnItems
import fr.melrovik.app.R

/**
 * Cards appear in the order of typeChoices, and a reason listed twice is shown twice. When
 * onSelect is null the cards still render, but a tap does nothing.
 */
@Composable
fun TypeChoiceList(typeChoices: List<CancellationReason>, onSelect: ((CancellationReason) -> Unit)? = null) {

    LeoLazyColumnItems(modifier = Modifier.padding(16.dp)) {
        items(typeChoices) { type ->
            val (labelRes, iconRes) = when (type) {
                CancellationReason.OwnershipTransfer -> R.string.cancellation_reason_ownership_transfer to R.drawable.ic_ownership_transfer
                CancellationReason.Relocation -> R.string.cancellation_reason_relocation to R.drawable.ic_relocation
                CancellationReason.PersonalSituationChange -> R.string.cancellation_reason_situation_change to R.drawable.ic_family_love
                CancellationReason.CheaperCompetitor -> R.string.cancellation_reason_cheaper to R.drawable.ic_finances
                CancellationReason.Dissatisfaction -> R.string.cancellation_reason_dissatisfaction to R.drawable.ic_complaint
                CancellationReason.Other -> R.string.cancellation_reason_other to R.drawable.ic_other
            }

            // Each card is at least 90dp tall. The icon has a null content description, so
            // accessibility services skip it and announce only the label.
            Card(
                modifier = Modifier
                    .heightIn(min = 90.dp),
                onClick = {
                    onSelect?.invoke(type)
                },
                title = {
                    Text(
                        text = stringResource(labelRes),
                        style = Typography.displayMedium,
                    )
                },
                subtitle = {
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(60.dp)
                    )
                }
            )
        }
    }
}
