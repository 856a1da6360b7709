/*
 * Renders the loaded list of additional drivers inside a Column, driven by a DriversState.Loaded
 * snapshot. The header pairs the title with an add-another-driver link that appears only when
 * canAdd is set. The content shows one driverView per driver, then an optional footer notice.
 * Document state, badge text, subtitle and onSecondaryAction go straight to driversListSection,
 * and each driver row reports taps through onDriverClick with its DriverViewData.
 */
package app.driver2

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.drivers.DriverViewData
import app.drivers.DriversState
import app.theme.AppColors
import app.theme.Typography
import clickable.zones.testTag
import fr.melrovik.app.R

@Composable
fun ColumnScope.AdditionalDriversListSection(titleRes: Int, loadedViewState: DriversState.Loaded, onAddDriverClick: () -> Unit = {}, addDriverButtonTestId: String, onSecondaryAction: () -> Unit = {}, badgeRes: Int, subtitle: String? = null, onDriverClick: (DriverViewData) -> Unit) {
    driversListSection(
        documentState = loadedViewState.documentState,
        textResId = badgeRes,
        testTag = subtitle,
        onClick = onSecondaryAction,
        header = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the title all the width the add link leaves free, which pushes
                // the link to the right edge; with no link, the title fills the row.
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier.weight(1f),
                )
                // When canAdd is false the header shows only the title, so this section offers no
                // way to add a driver.
                if (loadedViewState.canAdd) {
                    Text(
                        text = stringResource(R.string.label_add_another_driver_body),
                        modifier = Modifier
                            .clickable(
                                onClickLabel = stringResource(R.string.label_add_another_driver_body),
                                onClick = onAddDriverClick,
                            )
                            .testTag(addDriverButtonTestId),
                        textAlign = TextAlign.Right,
                        style = Typography.titleSmall.copy(color = AppColors.palette02),
                    )
                }
            }
        },
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Rows follow the order of loadedViewState.drivers and sit 16dp apart; an empty
                // list leaves only the footer, if there is one.
                loadedViewState.drivers.forEach { driverViewData ->
                    driverView(driverViewData = driverViewData, onClick = onDriverClick)
                }
                // footer is a nullable string resource id, and null draws nothing below the rows.
                val footerTextId = loadedViewState.footer
                if (footerTextId != null) {
                    drawEmptyState(footerTextId)
                }
            }
        }
    )
}

/**
 * Draws a full-width rounded info card with an icon and the given string resource; here it shows
 * the footer text.
 */
@Composable
private fun drawEmptyState(@StringRes textId: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(AppColors.palette01)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // The icon has no content description, so screen readers announce only the text beside it.
        Image(
            painter = painterResource(R.drawable.ic_info_filled),
            contentDescription = null,
        )
        Text(
            text = stringResource(textId),
            style = Typography.bodyLarge,
        )
    }
}
