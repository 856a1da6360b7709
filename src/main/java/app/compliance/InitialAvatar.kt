/*
 * Draws a clickable avatar. It shows the first letter of a name over a background drawable, or a
 * fallback drawable when the name yields no letter. showInitialAvatar only fixes the two drawables
 * and passes the name on. showAvatarWithInitial normalises it and picks which branch to draw.
 */
package app.compliance

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Typography
import java.util.Locale
import fr.melrovik.app.R

@Composable
fun showInitialAvatar(
    modifier: Modifier = Modifier,
    name: String? = null,
    onClick: () -> Unit
) {
    // The whole name is passed as initial, not one character; the callee reduces it to its first
    // non-space character.
    showAvatarWithInitial(
        modifier = modifier,
        onClick = onClick,
        initial = name,
        backgroundRes = R.drawable.ic_ico_24dp_initialavatar,
        fallbackRes = R.drawable.ic_ico_40dp_avatar
    )
}

@Composable
fun showAvatarWithInitial(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    initial: String?,
    backgroundRes: Int,
    fallbackRes: Int
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // First character of the trimmed name, upper-cased; empty when there is none.
        val normalizedInitial = initial?.trim()?.firstOrNull()?.toString()?.uppercase(Locale.ROOT).orEmpty()
        // The same description is used in both branches, so accessibility services hear one label
        // whether a letter or the fallback is shown.
        val contentDescription = stringResource(2131955145)
        // Example: "  émile" gives "É" and takes this branch, while null, "" or "   " trim to
        // nothing and fall through to the fallback icon.
        if (normalizedInitial.isNotBlank()) {
            Box(
                modifier = Modifier
            ) {
                // Color.Unspecified keeps the drawable's own colours rather than tinting it with
                // the content colour.
                Icon(
                    painter = painterResource(backgroundRes),
                    contentDescription = contentDescription,
                    tint = Color.Unspecified
                )
                // The letter is centred over the background, and the 7 dp end padding nudges it
                // toward the start.
                Text(
                    text = normalizedInitial,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(end = 7.dp),
                    color = AppColors.palette02,
                    style = Typography.bodyMedium
                )
            }
        } else {
            Icon(
                painter = painterResource(fallbackRes),
                contentDescription = contentDescription,
                tint = Color.Unspecified
            )
        }
    }
}
