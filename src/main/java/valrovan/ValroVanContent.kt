/*
 * Renders the fallback screen in Compose. FallbackScreen shows a loader until loading has finished
 * and a fallback type is present. It then hands off to ValroVanContent, which lays out a scrolling
 * page. The page holds a title, an icon, an optional subtitle, the body text and an optional
 * two-line outlined box. Its footer holds a chat button and an optional action button. All text
 * and images come from resource ids on FallbackType, and each optional part appears only when its
 * id is non-null.
 */
package valrovan

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.assistance.ui3.ValroVanViewState
import app.assistance.ui3.FallbackType
import app.ui.cardselect.ContentWidgets.outlinedSurface
import app.checkbox.LeoScrollableContentPage as ScrollableContentPage
import app.checkbox.markdownLabel
import app.dialog5.render as StyledButton
import app.dialog5.loadingButtonPrimary
import app.summary2.SummaryLoader
import app.theme.Typography as AppTypographyInstance
import app.theme.Dimens
import app.checkbox.titleText

/**
 * onActionClick defaults to null, and then no action button is drawn even if the fallback type has
 * a button label.
 */
@Composable
private fun ValroVanContent(
    fallbackType: FallbackType,
    onActionClick: (() -> Unit)? = null,
    onChatClick: () -> Unit
) {
    ScrollableContentPage(modifier = Modifier.fillMaxWidth(), footer = {
        Row(
            modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Chat button; it is always present in the footer, whatever the fallback type.
            StyledButton(
                onClick = onChatClick
            )
            // The action button is shown only when it has both a label and a handler
            if (fallbackType.buttonText != null) {
                // The weight of 1f lets the action button take all the row width left beside the
                // chat button.
                onActionClick?.let { onClick ->
                    loadingButtonPrimary(
                        modifier = Modifier
                            .weight(1f),
                        text = stringResource(id = fallbackType.buttonText),
                        onClick = onClick
                    )
                }
            }
        }
    }) {
        titleText(
            text = stringResource(id = fallbackType.title),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(30.dp))
        // A null contentDescription makes accessibility services skip the icon.
        Image(
            painter = painterResource(id = fallbackType.icon),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The 10dp spacer is added only with the subtitle. With a subtitle the order is icon,
        // 20dp, subtitle, 10dp, text; without one the text sits 20dp below the icon.
        fallbackType.subtitle?.let {
            markdownLabel(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = it),
                style = AppTypographyInstance.labelLarge,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
        markdownLabel(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(id = fallbackType.text),
            style = AppTypographyInstance.bodyLarge,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Both lines must be set. If only one is non-null, the box and its trailing spacer are
        // both left out.
        if (fallbackType.firstLine != null && fallbackType.secondLine != null) {
            outlinedSurface {
                Column {
                    markdownLabel(text = stringResource(id = fallbackType.firstLine))
                    markdownLabel(text = stringResource(id = fallbackType.secondLine))
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * onActionClick is never null here, so through this entry point the action button depends only on
 * the fallback type's buttonText.
 */
@Composable
fun FallbackScreen(
    viewState: ValroVanViewState,
    onActionClick: () -> Unit = {},
    onChatClick: () -> Unit = {}
) {
    // The loader also stays up after loading ends if fallbackType is still null.
    if (!viewState.isLoading && viewState.fallbackType != null) {
        ValroVanContent(
            fallbackType = viewState.fallbackType,
            onActionClick = onActionClick,
            onChatClick = onChatClick
        )
    } else {
        SummaryLoader(modifier = Modifier.fillMaxWidth())
    }
}
