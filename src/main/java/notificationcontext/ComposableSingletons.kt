/*
 * Holds the notification-context page's body and a preview as stored composable lambdas.
 * pageContent runs inside a ColumnScope and stacks an illustration above four centred markdown
 * labels in falling type styles. The spacers between them shrink from 28dp to 10dp. ContinueButton
 * passes pageContent to ScrollWithFooter as its scrollable part, and previewContent renders that
 * whole button page with an empty click handler.
 */
package notificationcontext

import app.checkbox.markdownLabel
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import androidx.compose.ui.text.style.TextAlign
import app.theme.Typography

/**
 * Both lambdas live in an object, so each is created once and every caller shares the same
 * instance instead of building a new lambda at each use.
 */
object ComposableSingletons {
    // Scrollable body of the page: illustration followed by the explanatory texts
    val pageContent: @Composable ColumnScope.() -> Unit = {
        Image(
            painter = painterResource(R.drawable.icon_notification_context),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(28.dp))
        markdownLabel(
            text = stringResource(R.string.placeholder_circle_your_circle),
            style = Typography.displayMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp))
        markdownLabel(
            text = stringResource(R.string.placeholder_get_instant_alerts_is_someone_ringing_your_doorbell),
            style = Typography.headlineLarge,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(20.dp))
        markdownLabel(
            text = stringResource(R.string.placeholder_receive_an_alert_when_someone_in_your_circle_is_at_the_door_i_26c1ada9),
            style = Typography.titleMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(10.dp))
        markdownLabel(
            text = stringResource(R.string.placeholder_text_from_the_notification_can_answer_with_one_tap),
            style = Typography.titleMedium,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(10.dp))
        markdownLabel(
            text = stringResource(R.string.placeholder_receive_an_alert_when_someone_in_your_circle_is_at_the_door_i_70f470d4),
            style = Typography.titleMedium,
            textAlign = TextAlign.Center,
        )
    }

    /**
     * The click handler does nothing, so this renders the page for viewing only, with no
     * navigation or tracking.
     */
    val previewContent: @Composable () -> Unit = {
        ContinueButton(onContinueClick = {})
    }
}
