/*
 * Shows the offline money instructions in a dialog with a title header, a single footer button and
 * a centred body. The body holds a heading text, a markdown explanation and four rows, each
 * pairing an icon with a markdown label. Dismissing the dialog calls onDismiss and the footer
 * button calls onConfirm; both default to doing nothing. Each row keeps its own remembered flag
 * for whether its label fits on one line, and aligns its icon from that flag.
 */
package app.assistance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.displayButtons
import app.dialog7.ShowDialogTitle
import app.dialog7.ShowDialogWithHeaderFooter
import app.theme.Dimens
import app.theme.Typography
import fr.melrovik.app.R

/**
 * The assistance onboarding's instructions dialog (the source form of ConfirmDialogs.kt, the
 * Compose compiler's output): how to keep the offline money page, with one confirm button.
 */
@Composable
fun confirmDialog(onDismiss: () -> Unit = {}, onConfirm: () -> Unit = {}) {
    // The footer gets only a secondary button, and that button is wired to onConfirm, so
    // confirming and dismissing stay separate callbacks.
    ShowDialogWithHeaderFooter(
        onDismissRequest = onDismiss,
        header = { ShowDialogTitle(title = stringResource(R.string.offline_money_instructions_heading)) },
        footer = {
            displayButtons(
                modifier = Modifier.padding(top = Dimens.paddingSmall),
                secondaryText = stringResource(2131953198),
                onSecondaryClick = onConfirm
            )
        },
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The heading and the explanation below it are both centred across the full width,
                // to match the dialog's centred layout.
                titleText(
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    text = stringResource(R.string.offline_money_instructions_body),
                )
                markdownLabel(
                    text = stringResource(R.string.fill_fields_and_manage_offline_money),
                    style = Typography.bodySmall,
                    textAlign = TextAlign.Center,
                )
                // The four icon rows, 8 dp apart.
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The rows appear top to bottom in this order. Each pairs a drawable with its
                    // instruction string resource.
                    iconWithLabel(R.drawable.outline_menu_24, R.string.offline_money_percentage_menu_instruction)
                    iconWithLabel(R.drawable.outline_bookmark_24, R.string.offline_money_mark_instruction)
                    iconWithLabel(R.drawable.outline_ios_share_24, R.string.share_offline_instruction)
                    iconWithLabel(R.drawable.outline_save_24, R.string.save_offline_instruction)
                }
            }
        }
    )
}

/** A 28 dp icon beside its label, centred on it while the label fits one line, top-aligned once it wraps. */
@Composable
private fun iconWithLabel(iconRes: Int, labelRes: Int) {
    // The flag starts true, so the first layout centres the icon. onTextLayout then sets it from
    // the measured line count; a label laid out on 2 lines sets it false and the row recomposes
    // top-aligned.
    var singleLine by remember { mutableStateOf(true) }
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = if (singleLine) Alignment.CenterVertically else Alignment.Top
    ) {
        // With no content description, accessibility services skip the icon and read the label
        // beside it.
        Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(28.dp))
        markdownLabel(
            text = stringResource(labelRes),
            style = Typography.bodyLarge,
            onTextLayout = { singleLine = it.lineCount == 1 }
        )
    }
}
