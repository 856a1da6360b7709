/*
 * Exposes two composable lambdas that render previews: a faded icon, and a settings screen filled
 * with fixed sample values whose item clicks do nothing.
 */
package app.settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.settings.model.SettingsSection
import app.settings.model.SettingsViewData

object PreviewComponents {
    private object IconPreview {
        @Composable
        fun Content() {
            // The image is drawn at 30% opacity with 16 dp padding and a null content description,
            // which marks it as decorative for accessibility services.
            Image(
                painter = painterResource(id = 2131230949),
                contentDescription = null,
                modifier = Modifier.padding(16.dp),
                alpha = 0.3f
            )
        }
    }

    private object VersionPreview {
        @Composable
        fun Content() {
            // Uses a fixed sample state with every named flag true; the unnamed last argument is
            // false.
            SettingsScreen(
                viewState = SettingsViewData(
                    version = "1.0.0 (666)",
                    showSecuritySection = true,
                    isPrivateModeEnabled = true,
                    isBiometricAvailable = true,
                    false
                ),
                onSettingsItemClick = ::handleAction
            )
        }

        /**
         * Ignores every clicked section, so clicks in the preview have no effect.
         */
        private fun handleAction(section: SettingsSection) {
        }
    }

    val iconPreview: @Composable () -> Unit = { IconPreview.Content() }
    val versionPreview: @Composable () -> Unit = { VersionPreview.Content() }
}
