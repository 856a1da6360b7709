/*
 * Renders a full-width help panel with a close bar at the end edge, a title, a centered markdown
 * body and a primary button, each text resolved from string resources in the view data. The close
 * control and the button both call the same onClick, so one callback handles both dismissal and
 * the main action.
 */
package ui.help

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.dialog5.CloseableTitleBar
import app.dialog5.loadingButtonPrimary
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.screen.data.ScreenViewData as ViewData

@Composable
fun HelpContent(viewData: ViewData, onClick: () -> Unit = {}) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(AppColors.palette13)
        .padding(Dimens.contentPadding),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // Both titles are empty, so the bar acts only as a close control, pushed to the end edge by
    // the column alignment override.
    CloseableTitleBar(
        onClickClose = onClick,
        modifier = Modifier.align(Alignment.End),
        closeableTitle = "",
        title = ""
    )
    Spacer(Modifier.height(25.dp))
    Text(stringResource(viewData.title), style = Typography.titleSmall)
    Spacer(Modifier.height(30.dp))
    markdownLabel(
        text = stringResource(viewData.body),
        style = Typography.titleMedium,
        textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(25.dp))
    // onClick defaults to a no-op, so without a callback neither this button nor the close control
    // does anything.
    loadingButtonPrimary(text = stringResource(viewData.buttonText), onClick = onClick)
}
