/*
 * Builds a scrollable confirmation page from view data: a title, a description and icon-and-text
 * statement rows in the body, with a checkbox and two buttons in the footer. The page holds no
 * state of its own. The checkbox, the buttons and the error toast report back only through
 * callbacks, so the caller must supply new view data for anything to change on screen.
 */
package ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.checkbox.LeoCheckBoxCard
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.ShowToastEffect
import app.checkbox.ErrorToastMessage
import app.checkbox.markdownText
import app.checkbox.titleText
import app.dialog5.LoadingButton
import app.dialog5.DialogButtonDefaults as LoadingButtonDefaults
import app.theme.Typography as AppTypography
import clickable.zones.testTag
import teltavio.QTeltaVioViewData as TeltaVioViewData
import app.offers.factory.OfferHeaderFactory

/**
 * onThirdAction runs once the error toast has been shown. All three actions default to no-ops.
 */
@Composable
fun ConfirmDialog(
    viewData: TeltaVioViewData,
    onCheckedChange: (Boolean) -> Unit,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
    onThirdAction: () -> Unit = {},
) {
    LeoScrollableContentPage(
        footer = {
            Column(Modifier.padding(horizontal = 20.dp)) {
                // The checkbox is fully controlled: it shows viewData.checked and only reports
                // toggles, so it stays unchanged until the caller passes new view data.
                ConfirmCheckbox(
                    checked = viewData.checked,
                    onCheckedChange = onCheckedChange
                )
                Spacer(Modifier.height(30.dp))
                Row(Modifier.fillMaxWidth()) {
                    // Weights 1f and 2f split the row width left after the 16 dp spacer into one
                    // third and two thirds; for a 348 dp row, 332 dp splits into about 111 and
                    // 221.
                    LoadingButton(
                        modifier = Modifier.weight(1f).testTag("deny"),
                        buttonText = stringResource(2131953079),
                        colors = LoadingButtonDefaults.secondaryColors(),
                        onClick = { onFirstAction() },
                    )
                    Spacer(Modifier.width(16.dp))
                    // Unlike the other button, this one depends on viewData.confirmEnabled, which
                    // is separate from viewData.checked.
                    LoadingButton(
                        modifier = Modifier.weight(2f).testTag("confirm"),
                        buttonText = stringResource(2131952929),
                        colors = LoadingButtonDefaults.primaryColors(),
                        enabled = viewData.confirmEnabled,
                        onClick = { onSecondAction() },
                    )
                }
            }
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        toast = {
            ShowToastEffect(
                visible = viewData.error,
                onDisplayed = onThirdAction,
            ) {
                // Visibility follows viewData.error alone; the message takes no text from the view
                // data.
                ErrorToastMessage()
            }
        }
    ) {
        // title and description are string resource ids, resolved here.
        titleText(
            topPadding = 0.dp,
            bottomPadding = 30.dp,
            text = stringResource(viewData.title),
        )
        Text(
            text = stringResource(viewData.description),
            modifier = Modifier.padding(bottom = 20.dp),
            style = AppTypography.subtitle,
        )
        // Each statement adds a row followed by a 20 dp gap, the last one included, so two
        // statements add 40 dp; an empty list shows nothing below the description.
        for (statement in viewData.statements) {
            IconTextRow(icon = statement.icon, text = statement.label)
            Spacer(Modifier.height(20.dp))
        }
    }
}

/**
 * Appends a test tag to any modifier the caller passes and shows a fixed markdown label.
 */
@Composable
private fun ConfirmCheckbox(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    LeoCheckBoxCard(
        modifier = modifier
            .testTag("confirm_checkbox"),
        checked = checked,
        onCheckedChange = onCheckedChange,
    ) {
        markdownText(
            text = stringResource(2131955548),
        )
    }
}

/**
 * icon and text are resource ids; the image has a null content description, so accessibility
 * services treat it as decorative.
 */
@Composable
private fun IconTextRow(
    modifier: Modifier = Modifier,
    icon: Int,
    text: Int,
) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(id = icon), contentDescription = null)
        Spacer(Modifier.width(30.dp))
        markdownText(
            text = stringResource(text),
            style = AppTypography.body,
        )
    }
}

@Preview
@Composable
private fun IconTextRowPreview() {
    IconTextRow(icon = 2131231281, text = 2131955317)
}

@Preview
@Composable
private fun ConfirmDialogPreview() {
    // Both boolean flags are false, and onThirdAction keeps its default no-op.
    val history = OfferHeaderFactory.create()
    ConfirmDialog(
        viewData = TeltaVioViewData(history.title, history.description, history.statements, false, false),
        onCheckedChange = {},
        onFirstAction = {},
        onSecondAction = {},
    )
}
