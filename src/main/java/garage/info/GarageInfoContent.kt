/*
 * Renders an inspection-date info screen and its footer buttons from one view data object. The
 * status field drives the whole screen: it picks the title string, the body text and, through
 * showConfirmDialog, whether the footer asks a yes/no question or offers a single next button.
 * Taps reach the caller only through onConfirmation, which defaults to a no-op.
 */
package garage.info

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.layoutButtonRow as DialogButtons
import app.dialog5.loadingButtonPrimary
import app.theme.AppColors
import app.theme.Typography
import app.helpers.formatDateCompact
import dranevex.CCMitaToEstimatedViewData as MitaToViewData
import fr.melrovik.app.R

/**
 * The footer depends on one check. InspectionStatus.FUTURE gets the yes/no pair. PAST, NEAR_FUTURE
 * and any other status get one button.
 */
@Composable
fun GarageInfoScreen(
    viewData: MitaToViewData,
    onConfirmation: (Boolean) -> Unit = {},
) = ScrollWithFooter(
    modifier = Modifier.background(AppColors.palette13),
    footer = { showConfirmDialog(viewData.status == MitaToViewData.InspectionStatus.FUTURE, onConfirmation) },
    scrollMode = ScrollMode.SCROLLABLE,
    footerSpacing = 24.dp,
) {
    Image(
        painter = painterResource(id = R.drawable.ic_calendar_with_checkmark_large),
        contentDescription = null,
        modifier = Modifier
            .size(70.dp)
            .align(Alignment.CenterHorizontally),
        contentScale = ContentScale.Fit,
    )
    Spacer(modifier = Modifier.height(30.dp))
    // Both title strings take the compact-formatted estimated date as a format argument, resolved
    // through the current Context.
    val context = LocalContext.current
    val formattedDate = viewData.estimatedDate.formatDateCompact()
    // Only PAST uses the past-tense title. For example, NEAR_FUTURE and FUTURE both fall to the
    // else branch with the same date argument.
    val title = when (viewData.status) {
        MitaToViewData.InspectionStatus.PAST -> context.getString(
            R.string.screen_georgie_reminderinfo_has_said,
            formattedDate
        )

        else -> context.getString(R.string.screen_georgie_reminderinfo_said, formattedDate)
    }
    titleText(horizontalPadding = 0.dp, text = title)
    markdownLabel(
        text = stringResource(
            when (viewData.status) {
                // PAST and NEAR_FUTURE share the has-inspection text. FUTURE and any other status
                // get the general description.
                MitaToViewData.InspectionStatus.PAST,
                MitaToViewData.InspectionStatus.NEAR_FUTURE,
                    -> R.string.screen_georgie_reminderinfo_has_inspection
                else -> R.string.screen_georgie_reminderinfo_description
            }
        ),
        style = Typography.titleMedium
    )
}

/**
 * Builds the footer row. With isFuture false the secondary slot emits nothing, so only the primary
 * Next button shows.
 */
@Composable
private fun showConfirmDialog(isFuture: Boolean, onConfirmation: (Boolean) -> Unit = {}) {
    return DialogButtons(
        secondaryButton = {
            if (isFuture) {
                // The No button reports false and takes indicator colors, so it looks different
                // from the Yes button.
                loadingButtonPrimary(
                    Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.action_no),
                    colors = ButtonDefaults.indicatorColors(),
                    onClick = { onConfirmation(false) },
                )
            }
        },
        primaryButton = {
            if (isFuture) {
                loadingButtonPrimary(
                    Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.action_yes),
                    onClick = { onConfirmation(true) },
                )
            } else {
                // Outside FUTURE the single Next button also reports false. Callers therefore
                // cannot tell it from a No tap by the value alone.
                loadingButtonPrimary(
                    Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.action_next),
                    onClick = { onConfirmation(false) },
                )
            }
        },
    )
}
