/*
 * Lays out the notification-context page: the shared pageContent scrolls inside ScrollWithFooter,
 * and a footer holds a single Continue button that calls onContinueClick.
 */
package notificationcontext

import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.dialog5.displayButtons as DialogButtons
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

@Composable
fun ContinueButton(onContinueClick: () -> Unit) {
    // Fills the available space, centres the content on both axes with 40dp side padding, and uses
    // the SCROLLABLE_OVERFLOW scroll mode.
    ScrollWithFooter(
        modifier = Modifier.fillMaxSize(),
        scrollableContent = ComposableSingletons.pageContent,
        footer = {
            DialogButtons(
                primaryText = stringResource(R.string.placeholder_continue),
                onPrimaryClick = onContinueClick,
            )
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        horizontalPadding = 40.dp,
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
    )
}
