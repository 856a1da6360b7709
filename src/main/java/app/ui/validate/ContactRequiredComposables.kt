/*
 * Holds composable lambdas for the contact-required screen. scrollableContent runs in a column
 * scope and stacks a title, a markdown description and a spacer, then places confirmationContent
 * inside a card. confirmationContent draws a padded column with a colored heading and a markdown
 * body, and emptyContent shows only a ValidateButton whose click does nothing.
 */
package app.ui.validate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.checkbox.titleText
import fr.melrovik.app.R
import app.theme.AppColors
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.card

object ContactRequiredComposables {
    /**
     * confirmationContent is read only when this lambda runs during composition, which is after
     * the object has finished initializing, so declaring it further down does not leave it null
     * here.
     */
    val scrollableContent: @Composable (ColumnScope.() -> Unit) = {
        titleText(
            topPadding = 0.dp,
            bottomPadding = 24.dp,
            text = stringResource(id = R.string.contact_required_title)
        )
        markdownLabel(
            text = stringResource(id = R.string.contact_required_desc),
            style = Typography.titleMedium
        )
        Spacer(modifier = Modifier.height(24.dp))
        card(
            content = confirmationContent,
        )
    }

    val confirmationContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(24.dp)
        ) {
            Text(
                text = stringResource(id = R.string.contact_required_confirmation_title),
                color = AppColors.palette02,
                style = Typography.displayMedium
            )
            Spacer(modifier = Modifier.height(8.dp))
            markdownLabel(
                text = stringResource(id = R.string.contact_required_confirmation_desc),
                style = Typography.titleMedium
            )
        }
    }

    /**
     * Gives ValidateButton a required click handler that has no effect, so the button is visible
     * but clicking it does nothing.
     */
    val emptyContent: @Composable (() -> Unit) = {
        ValidateButton(onValidateClick = ::noOp)
    }

    private fun noOp() {}
}
