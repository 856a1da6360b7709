/*
 * Holds composable lambdas as vals of an object, so each lambda is created once and the same
 * instance is handed out on every use. dialogContentLambda lays out a centered title, a markdown
 * explanation, four icon-and-label rows and a text button whose label is drawn by textLambda.
 * iconLambda draws the illustration, and defaultLambda only calls confirmDialog.
 */
package app.assistance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog7.dialogIllustration
import app.theme.Typography
import app.ui.cardselect.ButtonStyle
import app.ui.cardselect.ContentWidgets.textButton
import fr.melrovik.app.R

/**
 * Composable lambdas used by the instructions dialog.
 */
object ComposableSingletons {

    val defaultLambda: @Composable () -> Unit = {
        confirmDialog()
    }

    val textLambda: @Composable () -> Unit = {
        Text(stringResource(R.string.offline_money_instructions_heading))
    }

    /**
     * The BoxScope receiver means this can only be passed where a Box scope is provided. The outer
     * Column fills the width so the centered texts center across the full space.
     */
    val dialogContentLambda: @Composable BoxScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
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
            // The rows are 8 dp apart, tighter than the 16 dp between the outer blocks. Each row
            // pairs a drawable id with a string id.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                showIconWithLabel(R.drawable.outline_menu_24, R.string.offline_money_percentage_menu_instruction)
                showIconWithLabel(R.drawable.outline_bookmark_24, R.string.offline_money_mark_instruction)
                showIconWithLabel(R.drawable.outline_ios_share_24, R.string.share_offline_instruction)
                showIconWithLabel(R.drawable.outline_save_24, R.string.save_offline_instruction)
            }
            // Passing textLambda gives the button the same content instance on every composition
            // instead of a fresh lambda.
            textButton(
                style = ButtonStyle.Text,
                content = textLambda,
            )
        }
    }

    /**
     * The ColumnScope receiver requires the caller to invoke this inside a Column. It passes
     * 110.dp to dialogIllustration.
     */
    val iconLambda: @Composable ColumnScope.() -> Unit = {
        dialogIllustration(110.dp)
    }
}
