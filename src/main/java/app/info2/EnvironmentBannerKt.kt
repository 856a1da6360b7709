/*
 * Renders a session header card that shows the current environment and service provider. Factory
 * admins also get a row for toggling the header's visibility. EnvironmentHeader reads the hosting
 * activity, seeds local state from the activity's visibility flag and passes both to the stateless
 * drawHeaderContent. A toggle writes the new value to the activity and to local state, which
 * triggers recomposition. Both badge helpers hand their styling to drawBadge.
 */
package app.info2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.Switch
import fr.melrovik.app.R
import fr.melrovik.app.views.MelrovikActivity
import app.theme.AppColors
import app.theme.Typography as AppTypography

/**
 * Header de session.
 * Affiche l'environnement et le service provider et permet de masquer le header
 * (réservé aux factory admins).
 */
@Composable
fun EnvironmentHeader(
    modifier: Modifier = Modifier,
    isFactoryAdmin: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The safe cast yields null when the context is not a MelrovikActivity, such as in a preview.
    // In that case visibility starts as false and the platform falls back to "prod".
    val activity = LocalContext.current as? MelrovikActivity
    // Without keys, remember reads the activity flag only on first composition. After that, the
    // local state is the source the UI shows.
    var displayHeader by remember { mutableStateOf(activity?.isDemoHeaderVisible ?: false) }
    // The environment type name is lowercased, so a type named PREPROD becomes "preprod", which
    // then selects the badge colour below.
    val platform = activity?.environmentConfig?.type?.name?.lowercase() ?: "prod"

    // The service provider is fixed to "google". The callback updates the activity first, so the
    // flag read at seeding time matches what the user last chose.
    drawHeaderContent(
        modifier = modifier,
        platform = platform,
        serviceProvider = "google",
        isFactoryAdmin = isFactoryAdmin,
        displayHeader = displayHeader,
        onDisplayHeaderChanged = {
            activity?.setDemoHeaderVisible(it)
            displayHeader = it
        },
        onClick = onClick
    )
}

/**
 * Holds no state of its own. It displays displayHeader and reports every change through
 * onDisplayHeaderChanged, leaving the caller to own the value.
 */
@Composable
private fun drawHeaderContent(
    modifier: Modifier = Modifier,
    platform: String,
    serviceProvider: String,
    isFactoryAdmin: Boolean,
    displayHeader: Boolean,
    onDisplayHeaderChanged: (Boolean) -> Unit,
    onClick: (() -> Unit)? = null
) {
    // The whole card is clickable. When onClick is null, a tap still registers but does nothing.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, AppColors.palette20, RoundedCornerShape(12.dp))
            .clickable { onClick?.invoke() }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.palette20)
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label takes 70% of the row, and the badge column fills the remaining width and
            // right-aligns its badges.
            Text(
                text = stringResource(R.string.environment_header_chip_session),
                modifier = Modifier.fillMaxWidth(0.7f),
                color = AppColors.palette13,
                style = AppTypography.bodyLarge
            )

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End
            ) {
                drawEnvironmentBadge(platform)
                drawServiceProviderBadge(serviceProvider)
            }
        }

        // This row, with the label, the hidden notice and the switch, is composed only for factory
        // admins.
        if (isFactoryAdmin) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.palette13)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Tapping the label area flips displayHeader through the same callback as the
                // switch, so both controls stay in sync.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .clickable { onDisplayHeaderChanged(!displayHeader) }
                ) {
                    Text(
                        text = stringResource(R.string.environment_header_maskable),
                        color = AppColors.palette20,
                        style = AppTypography.labelLarge,
                    )

                    // Visible uniquement lorsque le header est masqué
                    AnimatedVisibility(visible = !displayHeader) {
                        Text(
                            text = stringResource(R.string.environment_header_hidden),
                            color = AppColors.palette20,
                            style = AppTypography.bodyLarge
                        )
                    }
                }

                // The switch shows displayHeader and forwards changes to the same callback as the
                // label.
                Switch(
                    Modifier.fillMaxWidth(0.3f),
                    displayHeader,
                    onDisplayHeaderChanged
                )
            }
        }
    }
}

@Composable
private fun drawEnvironmentBadge(platform: String) {
    // Aucun badge en production
    if (platform == "prod") return
    // Any platform other than "preprod" or "integration", for example a custom test name, falls to
    // palette28.
    val backgroundColor = when (platform) {
        "preprod" -> AppColors.palette02
        "integration" -> AppColors.palette08
        else -> AppColors.palette28
    }
    // Only "integration" uses palette20 text; every other non-prod platform uses palette13.
    val textColor = if (platform == "integration") AppColors.palette20 else AppColors.palette13
    drawBadge(
        text = platform,
        contentColor = textColor,
        containerColor = backgroundColor
    )
}

@Composable
private fun drawServiceProviderBadge(serviceProvider: String) {
    // Uses a transparent background and drawBadge's default text colour, so only the text shows.
    drawBadge(
        text = serviceProvider,
        containerColor = Color.Transparent
    )
}

/**
 * Shared pill styling. The background is applied before padding, so the rounded colour fills the
 * padded 8×4 dp area around the text.
 */
@Composable
private fun drawBadge(
    text: String,
    contentColor: Color = AppColors.palette13,
    containerColor: Color = Color.Transparent
) {
    Text(
        text = text,
        style = AppTypography.labelLarge,
        color = contentColor,
        modifier = Modifier
            .background(
                color = containerColor,
                shape = RoundedCornerShape(8.dp),
            )
            .padding(horizontal = 8.dp, vertical = 4.dp)
    )
}
