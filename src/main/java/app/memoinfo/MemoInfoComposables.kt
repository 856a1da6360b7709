/*
 * Builds the content of an informational dialog in Compose: a scrollable body with a header
 * graphic, two markdown text blocks and a button, above a fixed footer of dialog buttons.
 * MemoInfoDialogFrame is the only public entry point. It passes onMemoInfoClick down to the body's
 * button and onConfirm to the footer, so callers supply all behaviour through these two lambdas.
 */
package app.memoinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter
import app.checkbox.markdownLabel
import app.dialog5.displayButtons as dialogButtons
import app.dialog5.IconTextButton as iconTextButton
import app.markdown.MarkdownRenderer
import app.markdown.MarkdownToken
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography

/**
 * Lays out the body from top to bottom. The header fills the full width, while each text block and
 * the button apply Dimens.contentPadding themselves and align to the start edge, overriding the
 * column's centered alignment.
 */
@Composable
private fun MemoInfoBody(onMemoInfoClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        MemoInfoHeader()
        // The first block uses the large display style. Its configure lambda registers one color
        // option for italic tokens (palette24) and another for code tokens (palette02), so those
        // spans take different colors from the rest of the text.
        markdownLabel(
            text = stringResource(id = 2131954009),
            style = Typography.displayLarge,
            textAlign = TextAlign.Start,
            configure = {
                addOption(
                    option = MarkdownRenderer.TextOption.TextOptionColor(
                        color = AppColors.palette24
                    ),
                    token = MarkdownToken.Italic
                )
                addOption(
                    option = MarkdownRenderer.TextOption.TextOptionColor(
                        color = AppColors.palette02
                    ),
                    token = MarkdownToken.Code
                )
            },
            modifier = Modifier
                .padding(horizontal = Dimens.contentPadding)
                .align(Alignment.Start)
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The second block keeps markdownLabel's default style and adds no token options.
        markdownLabel(
            text = stringResource(id = 2131954007),
            textAlign = TextAlign.Start,
            modifier = Modifier
                .padding(horizontal = Dimens.contentPadding)
                .align(Alignment.Start)
        )
        Spacer(modifier = Modifier.height(20.dp))
        iconTextButton(
            text = stringResource(id = 2131953047),
            onClick = onMemoInfoClick,
            modifier = Modifier
                .padding(horizontal = Dimens.contentPadding)
                .align(Alignment.Start)
        )
    }
}

/**
 * The outer box is 150dp tall and centers the 100dp band, which leaves 25dp above and below it.
 * The image is pinned to the top center with 24dp of padding, so its top sits 1dp above the band's
 * top edge.
 */
@Composable
private fun MemoInfoHeader() {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .height(150.dp)
            .fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .background(AppColors.palette21)
                .height(100.dp)
                .fillMaxWidth()
        )
        Image(
            painter = painterResource(id = 2131231302),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = 24.dp),
            contentDescription = null
        )
    }
}

/**
 * Both callbacks default to no-ops, so the frame can be composed without handlers. topSpacing and
 * horizontalPadding are zero because the body pads its own elements and the header band must reach
 * both edges. The modifier clips to 15dp rounded corners and sets the height to the content's
 * minimum intrinsic height.
 */
@Composable
fun MemoInfoDialogFrame(
    onMemoInfoClick: () -> Unit = {},
    onConfirm: () -> Unit = {},
) {
    ScrollWithFooter(
        scrollableContent = {
            MemoInfoBody(onMemoInfoClick = onMemoInfoClick)
        },
        footer = {
            dialogButtons(
                secondaryText = stringResource(id = 2131953198),
                onPrimaryClick = onConfirm
            )
        },
        topSpacing = 0.dp,
        horizontalPadding = 0.dp,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(15.dp))
            .height(IntrinsicSize.Min)
    )
}
