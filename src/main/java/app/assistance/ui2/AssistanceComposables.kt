/*
 * Builds the assistance screen for one DatedInspection: a header with a title, a date subtitle and
 * a status label, then a scrollable body with two tiles 80 dp high, then a footer with one primary
 * button. The screen keeps no state of its own. Each of the three callbacks given to
 * AssistanceScreen is wired to exactly one tile or button, and by default each does nothing.
 */
package app.assistance.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.AppText
import app.checkbox.titleText as PageTitle
import app.checkbox.ScrollWithFooter as ScrollWithFooterContent
import app.dialog5.displayButtons as DialogButtons
import app.search.SearchControlCenterButton
import app.search.ShowViewData
import app.theme.AppColors
import app.theme.Typography
import app.helpers.toDate
import inspection.status.DatedInspection

@Composable
fun AssistanceScreen(
    viewData: DatedInspection,
    onBack: () -> Unit = {},
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {}
) {
    // The header stays above the scrolled body and the footer stays below it. onSecondAction
    // drives the footer's primary button, onFirstAction drives the search tile, and onBack drives
    // the BackButton tile.
    ScrollWithFooterContent(
        header = { AssistanceHeader(viewData) },
        footer = {
            DialogButtons(
                onPrimaryClick = onSecondAction,
                primaryText = stringResource(R.string.button_occupation_check_list),
                horizontalPadding = 24.dp
            )
        },
        topSpacing = 24.dp,
        scrollableContent = {
            val buttonHeight = 80.dp
            Spacer(Modifier.height(20.dp))
            BackButton(buttonHeight, onBack)
            Spacer(Modifier.height(12.dp))
            SearchControlCenterButton(
                onClick = onFirstAction,
                modifier = Modifier.height(buttonHeight)
            )
        }
    )
}

/**
 * Draws a full-width tile of the given height that calls onClick when tapped. The clip comes
 * before background and clickable, so both the fill and the touch ripple follow the theme's
 * rounded shape. The padding comes after clickable, so the padded edges can be tapped too.
 */
@Composable
private fun BackButton(size: Dp, onClick: () -> Unit = {}) {
    Box(
        modifier = Modifier
        .height(size)
        .fillMaxWidth()
        .clip(MaterialTheme.shapes.medium)
        .background(AppColors.palette05)
        .clickable(onClick = onClick)
        .padding(start = 16.dp, end = 20.dp)
    ) {
        // The label has weight 1f, so the Row takes the tile's full inner width. The icon sits at
        // the start padding and the label fills the space left after the 12 dp gap.
        Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription makes accessibility services skip the icon, so the label
            // text next to it is what they read.
            Image(painter = painterResource(id = R.drawable.ic_assistance),
                contentDescription = null)
            Spacer(Modifier.width(12.dp))
            Text(text = stringResource(id = R.string.button_assistance),
                modifier = Modifier.weight(1f),
                color = AppColors.palette01,
                style = Typography.bodyMedium)
        }
    }
}

@Composable
private fun AssistanceHeader(
    viewData: DatedInspection
) {
    // The 20 dp bottom padding separates the header from the scrolling content below it.
    Column(modifier = Modifier.padding(bottom = 20.dp).fillMaxWidth()) {
        PageTitle(
            Modifier,
            24.dp,
            8.dp,
            text = stringResource(R.string.assistance_screen_title)
        )
        Row(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The subtitle resource is formatted with one argument: the inspection's date after
            // toDate converts it.
            AppText(
                text = stringResource(R.string.assistance_screen_subtitle,
                    viewData.date.toDate()),
                style = Typography.titleSmall
            )
            // The status label shows the same inspection that the screen shows.
            ShowViewData(Modifier.padding(start = 8.dp), viewData)
        }
    }
}
