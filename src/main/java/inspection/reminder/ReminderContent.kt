/*
 * Lays out the reminder page as a scrolling body with an icon, a title and a markdown message,
 * plus a footer with one full-width primary button. The click callback goes unchanged from
 * ReminderContent into ReminderButton. Both functions default to a function that returns Unit, so
 * the button does nothing when no callback is given.
 */
package inspection.reminder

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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter as ScrollableContentPage
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.layoutButtonRow as DialogButtons
import app.dialog5.loadingButtonPrimary
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.app.R

/**
 * The caller's onClick is the only action on the page and runs when the footer button is pressed.
 */
@Composable
fun ReminderContent(
    onClick: () -> Unit = ::doNothing
) {
    // The button sits in the footer and not in the scrolling body, with 24 dp of footer spacing.
    ScrollableContentPage(
        modifier = Modifier.background(AppColors.palette13),
        footer = {
            ReminderButton(onClick = onClick)
        },
        scrollMode = ScrollMode.SCROLLABLE,
        footerSpacing = 24.dp
    ) {
        // The icon is decorative, so it has no content description. It is 70 dp square, centred,
        // and scaled to fill its height.
        Image(
            painter = painterResource(id = R.drawable.baseline_save_24),
            contentDescription = null,
            modifier = Modifier.size(70.dp).align(Alignment.CenterHorizontally),
            contentScale = ContentScale.FillHeight
        )
        Spacer(modifier = Modifier.height(30.dp))
        // Top padding is zero, so the 30 dp spacer is the only gap under the icon.
        titleText(
            topPadding = 0.dp,
            text = stringResource(id = R.string.Reminder_Stay_Vigilant)
        )
        markdownLabel(
            text = stringResource(id = R.string.Reminder_Scheduled_Notifications),
            style = Typography.titleMedium
        )
    }
}

private fun doNothing() = Unit

@Composable
private fun ReminderButton(
    onClick: () -> Unit = ::emptyAction
) {
    // Only the primary slot of the button row is filled.
    DialogButtons(primaryButton = {
        loadingButtonPrimary(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.Reminder_Done),
            onClick = onClick
        )
    })
}

private fun emptyAction() = Unit
