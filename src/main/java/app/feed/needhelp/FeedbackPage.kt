/*
 * Renders a scrollable help page from a view state: a title, a fixed subtitle, a list of question
 * and answer entries, and an optional footer text and secondary button, with the primary button
 * given as the page footer. showScreen lays out the page and hands the item list to showItems,
 * which draws each entry as a question above a colored bar beside a markdown answer. The view
 * state carries string resource ids that are resolved during composition. Taps on spans inside
 * answers are routed back through onUrlClick.
 */
package app.feed.needhelp

import app.theme.AppTheme
import androidx.compose.material.Text
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.markdownText
import app.checkbox.LeoScrollableContentPage
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.displayButtons as DialogButtons
import app.dialog5.loadingButtonPrimary
import app.markdown.MarkdownRenderer
import app.markdown.MarkdownToken
import app.markdown.UrlAnnotator
import app.needhelp.PSNeedHelpItem as NeedHelpItem
import app.needhelp.PSNeedHelpViewState as NeedHelpViewState
import app.theme.AppColors
import app.theme.Typography

/**
 * Holds no state of its own: content changes only when the caller recomposes it with a new view
 * state, and the three callbacks are passed straight to the buttons and answer text.
 */
@Composable
fun showScreen(
    onClickPrimary: () -> Unit,
    onClickSecondary: () -> Unit,
    onUrlClick: (uri: String) -> Unit,
    viewState: NeedHelpViewState,
) {
    // The primary button goes in the footer argument, separate from the trailing content lambda
    // that holds everything else.
    LeoScrollableContentPage(
        footer = {
            DialogButtons(
                primaryText = stringResource(id = viewState.viewData.primaryButton),
                onPrimaryClick = onClickPrimary,
            )
        }
    ) {
        titleText(
            horizontalPadding = 0.dp,
            text = stringResource(id = viewState.viewData.title),
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The subtitle comes from a fixed resource, not from viewData, so it is the same for every
        // view state.
        Text(
            text = stringResource(id = R.string.need_help_subtitle),
            style = Typography.subtitle,
        )
        Spacer(modifier = Modifier.height(16.dp))
        showItems(
            items = viewState.viewData.items,
            onUrlClick = onUrlClick,
        )
        // The footer label appears only when footer is non-null.
        viewState.viewData.footer?.let { footer ->
            markdownLabel(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .padding(top = 24.dp),
                text = stringResource(id = footer),
                style = Typography.bodyMedium,
            )
        }
        // The secondary button appears only when secondaryButton is non-null. Otherwise
        // onClickSecondary is never wired up.
        viewState.viewData.secondaryButton?.let { res ->
            loadingButtonPrimary(
                modifier = Modifier
                    .padding(top = 24.dp),
                text = stringResource(id = res),
                colors = ButtonDefaults.secondaryColors(),
                onClick = onClickSecondary,
            )
        }
    }
}

/**
 * An empty list yields an empty column with no entries; entries are 16dp apart, and each question
 * sits 8dp above its answer row.
 */
@Composable
private fun showItems(
    items: List<NeedHelpItem>,
    onUrlClick: (uri: String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(
            space = 16.dp,
        ),
    ) {
        items.forEachIndexed { index, item ->
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    space = 8.dp
                ),
            ) {
                Text(
                    text = stringResource(id = item.question),
                    style = Typography.bodySmall,
                )
                // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height,
                // which gives the bar's fillMaxHeight a bounded height equal to the answer text's
                // height.
                Row(
                    modifier = Modifier
                        .height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = 14.dp,
                    ),
                ) {
                    // The accent bar cycles through three palette colors.
                    val colors = listOf(
                        AppColors.palette26,
                        AppColors.palette05,
                        AppColors.palette01,
                    )
                    // The color is picked by position in the list: index 0 gives palette26, 1
                    // gives palette05, 2 gives palette01, and 3 wraps back to palette26. The clip
                    // comes before background so the fill takes the 3dp rounded corners.
                    Box(
                        modifier = Modifier
                            .width(6.dp)
                            .fillMaxHeight()
                            .clip(RoundedCornerShape(3.dp))
                            .background(color = colors[index % 3])
                    )
                    // linkColor is read outside remember and used as its key, so the configure
                    // lambda is rebuilt only when the theme's link color changes and is reused
                    // across other recompositions.
                    val linkColor = AppTheme.colors.link
                    markdownText(
                        text = stringResource(id = item.answer),
                        style = Typography.bodyMedium,
                        configure = remember<MarkdownRenderer.() -> Unit>(linkColor) {
                            {
                                // Code tokens are drawn in the link color, and
                                // setAnnotationProcessors is called on the object that addOption
                                // returns to attach UrlAnnotator; span clicks then reach
                                // onUrlClick.
                                addOption(
                                    token = MarkdownToken.Code,
                                    option = MarkdownRenderer.TextOption.TextOptionColor(
                                        color = linkColor,
                                    )
                                )
                                    .setAnnotationProcessors(UrlAnnotator)
                            }
                        },
                        onSpanClick = onUrlClick,
                    )
                }
            }
        }
    }
}
