/*
 * Renders MelvaVelScreen inside AppTheme with its default no-op callbacks for preview.
 */
package soltalix

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.theme.AppTheme

@Preview
@Composable
private fun MelvaVelScreenPreview() {
    AppTheme {
        MelvaVelScreen()
    }
}
