/*
 * Draws the exclusion screen from an ExclusionDisplay. It is a scrollable page whose icon, title
 * and markdown description come from the display's resource ids, with a close button in the footer
 * that invokes onClose.
 */
package exclusion.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.contract.exclusion.ExclusionDisplay
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.dialog5.loadingButtonPrimary
import app.checkbox.ScrollMode
import app.checkbox.LeoScrollableContentPage as ScrollableContentPage
import app.checkbox.markdownLabel
import app.checkbox.titleText
import fr.melrovik.app.R

/**
 * onClose defaults to a no-op, so a caller that omits it gets a button that does nothing.
 */
@Composable
fun VelreNo(
    viewData: ExclusionDisplay,
    onClose: () -> Unit = {},
) {
    // The footer lambda holds the close button, and the trailing lambda holds the page body.
    ScrollableContentPage(
        modifier = Modifier.background(AppColors.palette13),
        footer = {
            loadingButtonPrimary(
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                text = stringResource(R.string.DIALOG_CLOSE_BUTTON_TITLE),
                onClick = onClose
            )
        },
        scrollMode = ScrollMode.SCROLLABLE,
    ) {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        Image(
            painter = painterResource(viewData.icon),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(30.dp))

        titleText(horizontalPadding = 0.dp, text = stringResource(viewData.title))

        Spacer(modifier = Modifier.height(20.dp))

        // The description is parsed as markdown and styled with titleMedium.
        markdownLabel(
            text = stringResource(viewData.description),
            style = Typography.titleMedium,
        )
    }
}
