/*
 * Renders a setup screen in Compose: a public entry composable passes its two optional callbacks
 * to a private layout, which stacks a title, a centered icon, a markdown paragraph and three
 * icon-and-text rows in a scrolling column. Two buttons fire the callbacks. One ends the scrolling
 * content, and the other is drawn over it at the bottom of the enclosing box. The paragraph and
 * each row pass their string resource through buildMarkdown before display.
 */
package app.setup2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonPrimary as loadingButton
import app.markdown.buildMarkdown
import app.theme.AppColors
import app.theme.Typography
import graphics.ColorPalette
import androidx.compose.material3.Icon
import fr.melrovik.app.R

/**
 * Null callbacks are accepted. Both buttons still show, but tapping one then does nothing, because
 * each click lambda calls its callback with a safe call.
 */
@Composable
private fun SetupContent(
    onPrimaryAction: (() -> Unit)? = null,
    onSecondaryAction: (() -> Unit)? = null,
) {
    // The Box lets the second button overlay the scrolling Column, and both children share the
    // 20dp horizontal and 16dp bottom padding set here.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = ColorPalette.background)
            .padding(horizontal = 20.dp)
            .padding(bottom = 16.dp)
    ) {
        // Scrolling lets the content fit on short screens, and the remembered scroll state keeps
        // the position across recompositions.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            titleText(
                horizontalPadding = 0.dp,
                text = stringResource(R.string.appSetupTitle)
            )

            // A null contentDescription makes accessibility services treat this icon as
            // decorative.
            Icon(
                painter = painterResource(R.drawable.ic_child_safe),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 16.dp)
            )

            Text(
                text = buildMarkdown().render(stringResource(R.string.appSetupParagraph)),
                style = Typography.titleMedium,
                color = AppColors.palette07,
                modifier = Modifier.padding(vertical = 8.dp)
            )

            IconTextRow(
                icon = R.drawable.ic_drawer,
                text = R.string.appSetupPint1
            )

            IconTextRow(
                icon = R.drawable.ic_gps_map,
                text = R.string.appSetupPint2
            )

            IconTextRow(
                icon = R.drawable.ic_face_time,
                text = R.string.appSetupPint3
            )

            // The Spacer pushes the primary button down by taking whatever column height the items
            // above leave unused.
            Spacer(modifier = Modifier.weight(1f))

            // The bottom padding is the button large size plus 32dp, which leaves room under this
            // button so it can scroll clear of the pinned secondary button.
            loadingButton(
                text = stringResource(R.string.ButtonShowMeNow),
                colors = ButtonDefaults.filledColors(),
                onClick = { onPrimaryAction?.invoke() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = ButtonDefaults.largeSize + 32.dp)
            )
        }

        // Pinned to the bottom of the screen, outside the scrolling column.
        loadingButton(
            text = stringResource(R.string.ButtonLearnMore),
            colors = ButtonDefaults.iconColors(),
            onClick = { onSecondaryAction?.invoke() },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = dimensionResource(R.dimen.setup_button_bottom_margin))
        )
    }
}

/**
 * Draws one drawable resource beside one string resource rendered as markdown. Both arguments are
 * resource ids, not loaded values.
 */
@Composable
private fun IconTextRow(
    @DrawableRes icon: Int,
    @StringRes text: Int,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(vertical = 8.dp)
    ) {
        // The icon is 48dp plus 8dp padding on each side, so each row reserves 64dp of width for
        // it.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(8.dp)
                .size(48.dp),
        )
        // fillMaxSize gives the text the width left over after the icon.
        Text(
            text = buildMarkdown().render(stringResource(text)),
            style = Typography.titleMedium,
            color = AppColors.palette07,
            textAlign = TextAlign.Start,
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxSize()
        )
    }
}

/**
 * Public entry point that only forwards both callbacks unchanged, so their null defaults reach
 * SetupContent as they are.
 */
@Composable
fun OccasionalDriverScreen(
    onPrimaryAction: (() -> Unit)? = null,
    onSecondaryAction: (() -> Unit)? = null,
) {
    SetupContent(
        onPrimaryAction = onPrimaryAction,
        onSecondaryAction = onSecondaryAction,
    )
}
