/*
 * Draws the renting-type picker: a scrollable title and a list of cards, one per HostType, each
 * showing a label and an icon. Tapping a card passes that card's type up through onClickType. The
 * footer hands viewState.hasError to ShowToastEffect as its visibility and forwards
 * onErrorDisplayed. The caller can use that callback to clear the error flag in its state.
 */
package app.quote.rentingtype

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ScrollMode
import app.checkbox.ShowToastEffect
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.ui.alert.Card

@Composable
fun drawRentingTypeScreen(
    viewState: RentingTypeViewState,
    onClickType: (HostType) -> Unit,
    onErrorDisplayed: () -> Unit,
) {
    scrollWithFooterContent(
        modifier = Modifier.fillMaxWidth(),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        scrollableContent = {
            titleText(horizontalPadding = 0.dp, text = stringResource(id = R.string.h_clm_title))
            Spacer(modifier = Modifier.height(20.dp))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The callback is passed through unchanged, so the caller receives the HostType of
                // whichever card was tapped.
                drawTypeListContent(onClickType = onClickType)
            }
        },
        footer = {
            ShowToastEffect(
                visible = viewState.hasError,
                content = { ComposableSingletons.primaryContent() },
                onDisplayed = onErrorDisplayed,
            )
        },
    )
}

@Composable
private fun drawTypeListContent(onClickType: (HostType) -> Unit = {}) {
    // Puts 16dp between consecutive cards.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // One card is drawn per enum entry, in declaration order. Both `when` expressions must
        // cover every entry, so adding a HostType will not compile until it has an icon and a
        // label.
        HostType.entries.forEach { type ->
            val iconRes = when (type) {
                HostType.University -> R.drawable.ic_renting_type_university
                HostType.WithAHost -> R.drawable.ic_renting_type_with_a_host
            }
            val textRes = when (type) {
                HostType.University -> R.string.renting_type_university
                HostType.WithAHost -> R.string.renting_type_with_a_host
            }
            drawTypeItem(
                textRes = textRes,
                iconRes = iconRes,
                onClick = { onClickType(type) },
            )
        }
    }
}

@Composable
private fun drawTypeItem(
    iconRes: Int,
    textRes: Int,
    onClick: () -> Unit,
) {
    Card(
        title = { Text(stringResource(textRes)) },
        subtitle = { Image(painterResource(iconRes), null, Modifier.size(56.dp)) },
        onClick = onClick,
    )
}
