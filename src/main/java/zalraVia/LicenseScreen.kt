/*
 * Draws the license choice page from a CQZalraViaViewState and holds no state of its own. User
 * events leave only through the callbacks. The top-bar text button fires onFirstAction. A toast is
 * shown while technicalError is true, and its display is reported through onSecondAction. The
 * content stacks a title, a centred subtitle and a yes/no selector bound to value, which may be
 * null.
 */
package zalraVia

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog5.TextButton
import app.ui.cardselect.YesNoSelector
import app.checkbox.LeoScrollableContentPage as ScrollableContentPage
import app.checkbox.ShowToastEffect
import app.checkbox.ErrorToastPreview as ToastPreview
import app.checkbox.titleText
import app.theme.Typography as DBTypography

/**
 * Every callback defaults to a no-op, so the screen renders with only a view state supplied.
 */
@Composable
fun LicenseScreen(viewState: CQZalraViaViewState, onToggle: (Boolean) -> Unit = { }, onFirstAction: () -> Unit = {}, onSecondAction: () -> Unit = { }) {
    // Horizontal padding is zero here, so each child sets its own insets, such as the 20 dp start
    // padding on the top-bar button.
    ScrollableContentPage(
        topBar = {
            TextButton(
                onClick = onFirstAction,
                modifier = androidx.compose.ui.Modifier.padding(start = 20.dp)
            )
        },
        horizontalPadding = 0.dp,
        toast = {
            ShowToastEffect(
                visible = viewState.technicalError,
                onDisplayed = onSecondAction,
                content = { ToastPreview() }
            )
        },
        content = {
            titleText(topPadding = 0.dp, text = stringResource(2131955190))
            Spacer(modifier = Modifier.height(30.dp))
            Text(
                text = stringResource(2131955189),
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                style = DBTypography.titleSmall,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(30.dp))
            YesNoSelector(
                value = viewState.value,
                onValueClick = { onToggle(it) }
            )
        }
    )
}
