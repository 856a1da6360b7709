/*
 * Holds the deletion confirmation body. It stacks a success icon, an 18dp gap and the confirmation
 * title in a horizontally centered column, plus a preview wrapper around ConfirmationContent.
 */
package app.deletion

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.titleText
import fr.melrovik.app.R

internal object ConfirmationComposables {

    /**
     * Typed as a ColumnScope extension so ScrollWithFooter can take it as scrollableContent and
     * run it inside its own column.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the title below it.
            Image(
                painter = painterResource(R.drawable.ic_success),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.height(18.dp))

            titleText(
                text = stringResource(R.string.landing_deletion_confirmed),
            )
        }
    }

    /**
     * Calls ConfirmationContent with its default onBack, so pressing OK here does nothing.
     */
    val previewLambda: @Composable () -> Unit = { ConfirmationContent() }
}
