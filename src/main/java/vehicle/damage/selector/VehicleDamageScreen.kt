/*
 * Renders the damage declaration step: a title, an area selector, a two-column grid with one
 * selectable card per TordaTra value, and a proceed button in the page footer. The screen keeps no
 * state of its own. Every selection mark and the button's enabled flag are read from viewState,
 * and each tap is only forwarded to onClick or onClickContinue, so nothing changes until the
 * caller supplies an updated viewState.
 */
package vehicle.damage.selector

import androidx.annotation.StringRes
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
import app.dialog5.loadingButtonPrimary as PrimaryButton
import app.ui.cardselect.CardSelectableContent
import app.damages.model.TordaTra
import app.damages.model.CDDamagesAreasViewState as LordeVanViewState
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.titleText as TitleText
import app.housing2.MediaFormat
import clickable.zones.testTag
import fr.melrovik.app.R

/**
 * Opting in to ExperimentalLayoutApi is what allows FlowRow to be used below. The MediaFormat
 * passed to onClick depends on where the tap happened: Image from SelectAreas and List from the
 * card grid, so the caller can tell the two inputs apart for the same TordaTra.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun VehicleDamageScreen(
    viewState: LordeVanViewState,
    onClick: (tordaTra: TordaTra, format: MediaFormat) -> Unit,
    onClickContinue: () -> Unit,
) {
    // The proceed button sits in the footer slot rather than the scrolling body and stays disabled
    // until viewState.isValid is true; onClickContinue is passed straight through without checking
    // the selection again.
    LeoScrollableContentPage(
        footer = {
            PrimaryButton(
                modifier = Modifier.padding(horizontal = 20.dp),
                text = stringResource(R.string.proceed),
                enabled = viewState.isValid,
                onClick = onClickContinue,
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
    ) {
        TitleText(
            topPadding = 0.dp,
            bottomPadding = 0.dp,
            text = stringResource(id = R.string.title_screen_declaration__damage),
        )

        // Fixed 20 dp gaps separate the title, prompts, selector and grid; the title is drawn with
        // zero top and bottom padding, so these spacers alone set the vertical spacing.
        Spacer(modifier = Modifier.height(20.dp))

        Text(text = stringResource(id = R.string.title_screen_declaration__select_damaged_parts))

        Spacer(modifier = Modifier.height(20.dp))

        // SelectAreas is centred with the column's align and given the same selectedAreas set the
        // cards read; any area it reports is forwarded with MediaFormat.Image.
        SelectAreas(
            Modifier.align(Alignment.CenterHorizontally),
            viewState.viewData.selectedAreas,
        ) { area ->
            onClick(area, MediaFormat.Image)
        }

        Spacer(modifier = Modifier.height(20.dp))

        Text(text = stringResource(id = R.string.title_screen_declaration__select_damaged_areas))

        Spacer(modifier = Modifier.height(20.dp))

        // At most two items sit in each row, with 16 dp between items and between rows. The
        // trailing Spacer counts as an item too: eleven cards plus the Spacer make twelve items,
        // which gives six full rows, and the last row pairs the All card with the Spacer.
        FlowRow(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            maxItemsInEachRow = 2,
        ) {
            // Each card's selected mark is recomputed on every composition by checking membership
            // in selectedAreas. Changing a testId string breaks any test that looks the card up by
            // that tag.
            TordaTraCard(
                stringRes = R.string.damage_area_front_left_wing,
                isSelected = viewState.viewData.selectedAreas.contains(TordaTra.FrontLeftWing),
                testId = "front_left_wing",
                onClick = { onClick(TordaTra.FrontLeftWing, MediaFormat.List) },
            )
            TordaTraCard(
                stringRes = R.string.damage_area_front_right_wing,
                isSelected = viewState.viewData.selectedAreas.contains(TordaTra.FrontRightWing),
                testId = "front_right_wing",
                onClick = { onClick(TordaTra.FrontRightWing, MediaFormat.List) },
            )
            TordaTraCard(
                stringRes = R.string.damage_area_left_wing,
                isSelected = viewState.viewData.selectedAreas.contains(TordaTra.LeftWing),
                testId = "left_wing",
                onClick = { onClick(TordaTra.LeftWing, MediaFormat.List) },
            )
            TordaTraCard(
                stringRes = R.string.damage_area_right_wing,
                isSelected = viewState.viewData.selectedAreas.contains(TordaTra.RightWing),
                testId = "right_wing",
                onClick = { onClick(TordaTra.RightWing, MediaFormat.List) },
            )
            TordaTraCard(
                stringRes = R.string.damage_area_rear_left_wing,
                isSelected = viewState.viewData.selectedAreas.contains(TordaTra.RearLeftWing),
                testId = "rear_left_wing",
                onClick = { onClick(TordaTra.RearLeftWing, MediaFormat.List) },
            )
            TordaTraCard(
                stringRes = R.string.damage_area_rear_right_wing,
                isSelected = viewState.viewData.selectedAreas.contains(TordaTra.RearRightWing),
                testId = "rear_right_wing",
                onClick = { onClick(TordaTra.RearRightWing, MediaFormat.List) },
            )
            TordaTraCard(
                stringRes = R.string.damage_area_rear_bumper,
                isSelected = viewState.viewData.selectedAreas.contains(TordaTra.RearBumper),
                testId = "rear_bumper",
                onClick = { onClick(TordaTra.RearBumper, MediaFormat.List) },
            )
            TordaTraCard(
                stringRes = R.string.damage_area_front_bumper,
                isSelected = viewState.viewData.selectedAreas.contains(TordaTra.FrontBumper),
                testId = "front_bumper",
                onClick = { onClick(TordaTra.FrontBumper, MediaFormat.List) },
            )
            TordaTraCard(
                stringRes = R.string.damage_area_top,
                isSelected = viewState.viewData.selectedAreas.contains(TordaTra.Top),
                testId = "top",
                onClick = { onClick(TordaTra.Top, MediaFormat.List) },
            )
            TordaTraCard(
                stringRes = R.string.damage_area_inside,
                isSelected = viewState.viewData.selectedAreas.contains(TordaTra.Inside),
                testId = "inside",
                onClick = { onClick(TordaTra.Inside, MediaFormat.List) },
            )
            TordaTraCard(
                stringRes = R.string.damage_area_under,
                isSelected = viewState.viewData.selectedAreas.contains(TordaTra.Under),
                testId = "under",
                onClick = { onClick(TordaTra.Under, MediaFormat.List) },
            )
            // All is handled like any other entry in selectedAreas; nothing on this screen selects
            // or clears the other cards when it is tapped.
            TordaTraCard(
                stringRes = R.string.damage_area_all,
                isSelected = viewState.viewData.selectedAreas.contains(TordaTra.All),
                testId = "all",
                onClick = { onClick(TordaTra.All, MediaFormat.List) },
            )

            // Fills the remaining space of the last row
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Declared on RowScope so it can call align(Alignment.CenterVertically), which centres cards of
 * unequal height within their row; FlowRow's content scope supplies that receiver.
 */
@Composable
private fun RowScope.TordaTraCard(
    @StringRes stringRes: Int,
    isSelected: Boolean,
    testId: String,
    onClick: () -> Unit,
) {
    // The label is centred so that wrapped strings stay balanced inside the card; the click and
    // selected state pass straight to CardSelectableContent.
    CardSelectableContent(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .testTag(testId),
        selected = isSelected,
        onClick = onClick,
        content = {
            Text(
                text = stringResource(id = stringRes),
                textAlign = TextAlign.Center,
            )
        },
    )
}
