/*
 * Holds two reassignable composable lambdas: a bottom-padded string-resource title and a
 * ValidationContent block with an empty callback.
 */
package app.validation2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

object HelpScreenComposables {
    /**
     * Declared var, so any caller can swap in another composable, and later readers get the last
     * assigned lambda.
     */
    var titleContent: @Composable () -> Unit = {
        Text(
            text = stringResource(2131951855),
            modifier = Modifier.padding(bottom = 20.dp),
        )
    }

    var buttonContent: @Composable () -> Unit = {
        ValidationContent(30) { }
    }
}
