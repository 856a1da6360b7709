/*
 * Builds the app's dialog layouts on top of the Compose Dialog window. ShowDialog puts caller
 * content in a rounded surface whose column gives text the dialog body style by default.
 * ShowDialogWithHeaderFooter builds on ShowDialog: a fixed header sits above a scrolling column
 * that holds the padded body, the footer and a bottom spacer. The title helpers switch text to the
 * dialog title style and can pin an icon to the top-end corner, and ShowDialogIcon draws an image
 * over a coloured band.
 */
package app.dialog7

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.resources.IconResources
import app.theme.AppColors
import theme.AppTextStyles

@Composable
fun ShowDialog(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable ColumnScope.() -> Unit
) {
    // Dialog shows the surface in its own window and calls onDismissRequest when properties allow
    // dismissal, such as a back press or a tap outside.
    Dialog(onDismissRequest, properties) {
        ShowSurfaceDialog(modifier, content)
    }
}

@Composable
fun ShowDialogWithHeaderFooter(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    header: @Composable ColumnScope.() -> Unit,
    spacerHeight: Dp = 20.dp,
    footer: @Composable ColumnScope.() -> Unit,
    contentPadding: PaddingValues = PaddingValues(20.dp),
    content: @Composable BoxScope.() -> Unit
) {
    // The header is composed inside the surface column but outside the scrolling column, so it
    // stays in place while the part below it scrolls.
    ShowDialog(modifier, onDismissRequest, properties) {
        header()
        // Body, footer and bottom spacing scroll together below the fixed header.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the body gets contentPadding; the footer and spacer that follow sit at the
            // column's edges unless they add their own padding.
            Box(
                modifier = Modifier.padding(contentPadding)
            ) {
                content()
            }
            footer()
            // Because this spacer is the last item in the scroll, it keeps a spacerHeight gap
            // (20dp by default) under the footer even when scrolled to the end.
            Spacer(Modifier.height(spacerHeight))
        }
    }
}

@Composable
private fun ShowSurfaceDialog(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        color = AppColors.dialogSurface
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // All content text, including the header and footer from ShowDialogWithHeaderFooter,
            // defaults to dialogBody unless a nested provider or an explicit style overrides it.
            CompositionLocalProvider(LocalTextStyle provides AppTextStyles.dialogBody) {
                content()
            }
        }
    }
}

@Composable
fun ShowDialogTitle(
    icon: (@Composable () -> Unit)? = null,
    title: String,
    iconSpacing: Dp = 10.dp,
    horizontalPadding: Dp = 20.dp,
    iconPadding: Dp = 20.dp
) {
    // The plain string is wrapped in centre-aligned Text, so a title that wraps onto several lines
    // stays centred.
    ShowDialogTitleWithActions(
        icon = icon,
        title = { Text(title, textAlign = TextAlign.Center) },
        iconSpacing = iconSpacing,
        horizontalPadding = horizontalPadding,
        iconPadding = iconPadding
    )
}

@Composable
fun ShowDialogTitleWithActions(
    icon: (@Composable () -> Unit)? = null,
    title: @Composable () -> Unit,
    iconSpacing: Dp = 10.dp,
    horizontalPadding: Dp = 20.dp,
    iconPadding: Dp = 20.dp
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Optional icon, pinned to the top end corner.
        if (icon != null) {
            Box(
                modifier = Modifier.align(Alignment.End).padding(
                    top = iconPadding,
                    end = iconPadding
                )
            ) {
                icon()
            }
        }
        // With an icon, the gap above the title is iconSpacing. Without one, horizontalPadding is
        // reused as the top margin, so with the defaults the title starts 20dp down.
        Spacer(Modifier.height(if (icon != null) iconSpacing else horizontalPadding))
        Box(
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = horizontalPadding)
        ) {
            // This nested provider overrides the dialogBody style from ShowSurfaceDialog for the
            // title only.
            CompositionLocalProvider(LocalTextStyle provides AppTextStyles.dialogTitle) {
                title()
            }
        }
    }
}

@Composable
fun ShowDialogIcon(
    height: Dp = 140.dp
) {
    // The outer box is 140dp tall by default. Later children draw on top, so the image covers the
    // 75dp band.
    Box(modifier = Modifier.height(height).fillMaxWidth()) {
        // Coloured band behind the upper part of the image.
        Box(modifier = Modifier.background(AppColors.dialogHeader).height(75.dp).fillMaxWidth())
        // The image starts 10dp from the top, so it overlaps the band and can extend below it. Its
        // null contentDescription marks it as decorative for accessibility services.
        Image(
            painter = painterResource(IconResources.dialogHeaderIcon),
            contentDescription = null,
            modifier = Modifier.align(Alignment.TopCenter)
                .padding(top = 10.dp)
        )
    }
}
