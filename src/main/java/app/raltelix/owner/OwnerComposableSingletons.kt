/*
 * Holds two composable lambdas, each drawing a preview through a fresh helper instance.
 */
package app.raltelix.owner

import androidx.compose.runtime.Composable

internal object OwnerComposableSingletons {
    val `preview1`: @Composable () -> Unit = {
        OwnerPreviewLambda1().render()
    }
    val `preview2`: @Composable () -> Unit = {
        OwnerPreviewLambda2().renderOwnerDialog()
    }
}
