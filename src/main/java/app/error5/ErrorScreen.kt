/*
 * Builds a full-page error view whose body and buttons depend on the ReportingChannel value.
 * ErrorScreen lays out an icon and title, hands the channel-specific text to ShowErrorDetails and
 * the footer buttons to ErrorLinks, and ends with a button whose content comes from
 * ErrorSingletons. The three callbacks pass through unchanged: onChatClick is always wired,
 * onWebClick only for App, and onRetryClick only for Device.
 */
package app.error5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.claims.flow.ReportingChannel
import app.dialog5.ChatTranslateButton
import app.dialog5.loadingButtonPrimary
import app.dialog5.loadingButtonSecondary
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.simpleTextButton
import androidx.compose.material3.Text
import fr.melrovik.app.R

@Composable
fun ErrorScreen(errorType: ReportingChannel, onChatClick: () -> Unit, onWebClick: () -> Unit, onRetryClick: () -> Unit) {
    // The footer slot is given ErrorLinks with the same errorType, so the footer buttons always
    // match the body chosen below.
    LeoScrollableContentPage(
        footer = {
            ErrorLinks(
                errorType = errorType,
                onChatClick = onChatClick,
                onWebClick = onWebClick
            )
        }
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // A null contentDescription leaves the icon out of accessibility output; the title
            // below carries the message.
            Image(painterResource(R.drawable.error_icon), contentDescription = null, modifier = Modifier.size(88.dp))
            Spacer(Modifier.height(24.dp))
            titleText(horizontalPadding = 0.dp, text = stringResource(R.string.something_went_wrong), textAlign = TextAlign.Center)
            ShowErrorDetails( errorType = errorType, onRetryClick)
        }
        Spacer(Modifier.height(20.dp))
        // Pushes the following content to the bottom of the page.
        Spacer(modifier = Modifier.weight(1f))
        // The button's text is a composable lambda rather than a string, so the two stacked labels
        // from ErrorSingletons render as its content.
        simpleTextButton(text = ErrorSingletons.contentLambda)
    }
}

@Composable
private fun ShowErrorDetails(errorType: ReportingChannel, onRetryClick: () -> Unit) {

    // App and Server share one layout and differ only in the message string; only Device shows a
    // retry button, so onRetryClick does nothing for the other two.
    when (errorType) {
        ReportingChannel.App -> {
            Spacer(Modifier.height(24.dp))
            ErrorFooter()
            Spacer(Modifier.height(10.dp))
            markdownLabel(
                text = stringResource(R.string.something_went_wrong_try_again_app),
                textAlign = TextAlign.Center
            )
        }
        ReportingChannel.Server -> {
            Spacer(Modifier.height(24.dp))
            ErrorFooter()
            Spacer(Modifier.height(10.dp))
            markdownLabel(
                text = stringResource(R.string.something_went_wrong_try_again_server),
                textAlign = TextAlign.Center
            )
        }
        // Device uses a plain Text with no ErrorFooter, and its spacing (20 dp, then 42 dp)
        // differs from the other branches.
        ReportingChannel.Device -> {
            Spacer(Modifier.height(20.dp))
            Text(text = stringResource(R.string.network_error_check_connection_and_try_again), textAlign = TextAlign.Center)
            Spacer(Modifier.height(42.dp))
            // isLoading is fixed at false, so this button never shows a loading state, even while
            // a retry is in progress.
            loadingButtonSecondary(isLoading = false, text = stringResource(R.string.try_again), onClick = onRetryClick)
        }
    }
}

@Composable
private fun ErrorLinks(errorType: ReportingChannel, onChatClick: () -> Unit, onWebClick: () -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = Dimens.contentPadding),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        ChatTranslateButton(
            onClick = onChatClick,
        )

        // The web button appears only for App, and weight(1f) gives it the row width left after
        // the chat button; for Server and Device the row holds only the chat button.
        if (errorType == ReportingChannel.App) {
            loadingButtonPrimary(modifier = Modifier.weight(1f), text = stringResource(id = R.string.open_co_pilot), onClick = onWebClick)
        }
    }
}

/**
 * Shared by the App and Server branches, in headlineSmall style and centred.
 */
@Composable
private fun ErrorFooter() {
    return markdownLabel(
        text = stringResource(R.string.error_footer),
        style = Typography.headlineSmall,
        textAlign = TextAlign.Center,

        )
}
