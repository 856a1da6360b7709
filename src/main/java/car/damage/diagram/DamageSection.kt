/*
 * Draws the damage-area screen: a title and explanation, a tappable car diagram, a grid of
 * selectable car-part cards, and a continue button in the footer. These composables keep no
 * selection of their own. They read selectedAreas and isValid from the view state and send every
 * tap up through onClick, so a selection only shows once the caller updates the state. Diagram
 * taps report MediaFormat.Image and card taps report MediaFormat.List, which is how the caller
 * tells the two sources apart.
 */
package car.damage.diagram

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dorlanex.damage.CGCDLordeVanViewState
import app.dorlanex.damage.TordaTra
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.titleText
import app.dialog5.loadingButtonPrimary
import app.housing2.MediaFormat
import app.ui.cardselect.CardSelectableContent
import clickable.zones.testTag
import fr.melrovik.app.R

/**
 * Damage-area picker. The diagram and the card grid both read and report the same selection list,
 * viewState.viewData.selectedAreas.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DamageContent(
    viewState: CGCDLordeVanViewState,
    onClick: (TordaTra, MediaFormat) -> Unit,
    onClickContinue: () -> Unit
) {
    // The footer button stays disabled until viewState.isValid is true; that flag is computed by
    // whoever builds the view state.
    LeoScrollableContentPage(
        footer = {
            loadingButtonPrimary(
                text = stringResource(R.string.car_damage_diagram_continue),
                onClick = onClickContinue,
                enabled = viewState.isValid,
                modifier = Modifier.padding(horizontal = 20.dp)
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW
    ) {
        // Top and bottom padding are zeroed, so vertical gaps on this page come only from the 20
        // dp spacers.
        titleText(
            text = stringResource(R.string.car_damage_diagram_section_title),
            topPadding = 0.dp,
            bottomPadding = 0.dp
        )

        Spacer(Modifier.height(20.dp))

        Text(stringResource(R.string.car_damage_diagram_info))

        Spacer(Modifier.height(20.dp))

        // The diagram gets the same selectedAreas list as the cards, so an area picked in either
        // place shows as selected in both once the state updates.
        DamageDiagram(
            Modifier.align(Alignment.CenterHorizontally),
            selectedAreas = viewState.viewData.selectedAreas,
            onAreaClicked = { tordaTra -> onClick(tordaTra, MediaFormat.Image) }
        )

        Spacer(Modifier.height(20.dp))

        Text(stringResource(R.string.car_damage_diagram_car_parts))

        Spacer(Modifier.height(20.dp))
        // The trailing spacer counts as an item. Seven cards plus the spacer make four rows of
        // two, and the top window card shares the last row with the spacer.
        FlowRow(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            maxItemsInEachRow = 2
        ) {
            // Each card's selected flag is a membership test on selectedAreas. A new part needs
            // its own TordaTra value, string and test id.
            CGTordaTraCard(
                title = R.string.car_damage_diagram_car_part_windshield,
                selected = viewState.viewData.selectedAreas.contains(TordaTra.Windshield),
                testId = "windshield",
                onClick = { onClick(TordaTra.Windshield, MediaFormat.List) }
            )

            CGTordaTraCard(
                title = R.string.car_damage_diagram_car_part_rear_window,
                selected = viewState.viewData.selectedAreas.contains(TordaTra.RearWindow),
                testId = "rear_window",
                onClick = { onClick(TordaTra.RearWindow, MediaFormat.List) }
            )

            CGTordaTraCard(
                title = R.string.car_damage_diagram_car_part_side_windows,
                selected = viewState.viewData.selectedAreas.contains(TordaTra.SideWindows),
                testId = "side_windows",
                onClick = { onClick(TordaTra.SideWindows, MediaFormat.List) }
            )

            CGTordaTraCard(
                title = R.string.car_damage_diagram_car_part_outside_mirrors,
                selected = viewState.viewData.selectedAreas.contains(TordaTra.OutsideMirrors),
                testId = "outside_mirrors",
                onClick = { onClick(TordaTra.OutsideMirrors, MediaFormat.List) }
            )

            CGTordaTraCard(
                title = R.string.car_damage_diagram_car_part_headlights,
                selected = viewState.viewData.selectedAreas.contains(TordaTra.Headlights),
                testId = "headlights",
                onClick = { onClick(TordaTra.Headlights, MediaFormat.List) }
            )

            CGTordaTraCard(
                title = R.string.car_damage_diagram_car_part_rear_lights,
                selected = viewState.viewData.selectedAreas.contains(TordaTra.RearLights),
                testId = "rear_lights",
                onClick = { onClick(TordaTra.RearLights, MediaFormat.List) }
            )

            // If one more card were added after this one, the eight cards plus the spacer would
            // leave the spacer alone in a fifth row.
            CGTordaTraCard(
                title = R.string.car_damage_diagram_car_part_top_window,
                selected = viewState.viewData.selectedAreas.contains(TordaTra.TopWindow),
                testId = "top_window",
                onClick = { onClick(TordaTra.TopWindow, MediaFormat.List) }
            )

            // Fills the remaining space of the last row
            Spacer(Modifier.weight(1f))
        }
    }
}

/**
 * Declared on RowScope so the card can centre itself vertically within its FlowRow line when part
 * names wrap to different heights.
 */
@Composable
private fun RowScope.CGTordaTraCard(
    title: Int,
    selected: Boolean,
    testId: String,
    onClick: () -> Unit
) {
    // selected and onClick pass straight through, and the test tag is added to the same modifier
    // after the alignment.
    CardSelectableContent(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .testTag(testId),
        onClick = onClick,
        selected = selected,
        content = {
            Text(
                text = stringResource(title),
                textAlign = TextAlign.Center
            )
        }
    )
}
