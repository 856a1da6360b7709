/*
 * Renders CertificateScreen with a default OwnerViewState and two no-op callbacks.
 */
package app.raltelix.owner

import androidx.compose.runtime.Composable

internal class OwnerPreviewLambda2 {
    @Composable
    fun renderOwnerDialog() {
        CertificateScreen(
            OwnerViewState(),
            {},
            {},
        )
    }
}
