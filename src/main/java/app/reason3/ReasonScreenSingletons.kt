/*
 * Keeps the reason field's placeholder and a no-argument preview as shared composable lambdas,
 * created once on first use of the object.
 */
package app.reason3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.melrovik.app.R

internal object ReasonScreenSingletons {
    val reasonFieldLambda: @Composable BoxScope.() -> Unit = {
        Text(stringResource(R.string.reason_reason_hint_info))
    }

    val previewLambda: @Composable () -> Unit = {
        ReasonInputField()
    }
}
