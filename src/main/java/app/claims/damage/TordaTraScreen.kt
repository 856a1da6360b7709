/*
 * Renders a scrollable page where the user picks whether the windshield damage is on the outer or
 * inner side, then confirms. The screen keeps no state of its own: a card shows as selected only
 * when the caller passes back a `viewState` whose `selectedArea` matches it. Tapping a card
 * reports the area through `onUpdate`. The footer button then hands control back through
 * `onClickContinue`.
 */
package app.claims.damage

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.loadingButtonPrimary
import app.ui.cardselect.CardSelectableContent
import app.ui.cardselect.CardSelectableRow as LeoCardSelectableRow
import clickable.zones.testTag
import fr.melrovik.app.R
import windshield.damage.area.BravoNorArea
import windshield.damage.area.CGCDBravoNorAreaViewState as BravoNorAreaViewState

@Composable
fun renderContent(
    viewState: BravoNorAreaViewState,
    onUpdate: (BravoNorArea) -> Unit,
    onClickContinue: () -> Unit,
) {
    // The confirm button stays disabled while `selectedArea` is null, so `onClickContinue` can
    // only fire once an area has been chosen.
    LeoScrollableContentPage(footer = {
        loadingButtonPrimary(
            modifier = Modifier.padding(horizontal = 20.dp),
            text = stringResource(R.string.windshield_damage_area_screen_button_confirm),
            enabled = viewState.selectedArea != null,
            onClick = onClickContinue,
        )
    }) {

        titleText(
            text = stringResource(R.string.windshield_damage_area_screen_title),
            horizontalPadding = 0.dp,
        )

        Spacer(Modifier.height(20.dp))

        markdownLabel(text = stringResource(R.string.windshield_damage_area_screen_body1))

        // A null `contentDescription` makes accessibility services skip the image. The two chained
        // vertical paddings add up, giving 24 + 32 = 56dp above and below it.
        Image(
            painter = painterResource(R.drawable.ic_windshield_damage_areas),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 24.dp)
                .padding(vertical = 32.dp)
        )

        markdownLabel(text = stringResource(R.string.windshield_damage_area_screen_body2))

        Spacer(Modifier.height(16.dp))

        // Each card compares its own area with the single `selectedArea`, so at most one card is
        // selected. For example, `selectedArea = Inner` gives outer false and inner true, and null
        // leaves both unselected.
        LeoCardSelectableRow(content = {
            CGBravoNorAreaCard(
                titleRes = R.string.windshield_damage_area_screen_card_outer_title,
                selected = viewState.selectedArea == BravoNorArea.Outer,
                testId = "outer",
                onClick = { onUpdate(BravoNorArea.Outer) },
            )

            CGBravoNorAreaCard(
                titleRes = R.string.windshield_damage_area_screen_card_inner_title,
                selected = viewState.selectedArea == BravoNorArea.Inner,
                testId = "inner",
                onClick = { onUpdate(BravoNorArea.Inner) },
            )
        })
    }
}

/**
 * The `RowScope` receiver means this card can only be placed inside a row scope, as the selectable
 * row's content provides. The test tag ("outer" or "inner") lets UI tests find each card.
 */
@Composable
private fun RowScope.CGBravoNorAreaCard(
    @StringRes titleRes: Int,
    selected: Boolean,
    testId: String,
    onClick: () -> Unit,
) {
    CardSelectableContent(
        modifier = Modifier.testTag(testId),
        selected = selected,
        onClick = onClick,
        content = {
            Text(text = stringResource(titleRes))
        }
    )
}
