/*
 * Lays out a scrolling page with a header, a scrollable body, a footer holding a primary continue
 * button and a secondary text action, and a bottom area that reports errors. The view state drives
 * all three dynamic parts. isLoading switches the primary button into its loading state and hides
 * the secondary action, while error is handed to showTokenOrTechnicalError. The three callbacks
 * default to no-ops. onTertiary is not attached to a button but runs when the error toast has been
 * displayed.
 */
package app.ui.page

import analytics.EventHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.layoutButtonRow
import app.dialog5.loadingButtonPrimary
import app.checkbox.ScrollWithFooter
import app.map.showTokenOrTechnicalError
import app.markdown.MarkdownRenderer
import app.markdown.MarkdownToken
import app.checkbox.markdownLabel
import app.theme.AppColors
import app.theme.Typography
import app.tracking2.TrackerView
import signup.explanation.SignupExplanationViewState
import fr.melrovik.app.R

/**
 * eventHandler may be null and is used only by the error display, which receives it unchanged.
 */
@Composable
fun PageScreen(
    modifier: Modifier = Modifier,
    eventHandler: EventHandler?,
    viewState : SignupExplanationViewState,
    onClick: () -> Unit = {},
    onSecondary: () -> Unit = {},
    onTertiary: () -> Unit = {},
) {
    // The header and scrollable content are shared lambdas from PageComposables. The footer and
    // bottom content are built inline because they read viewState and the callbacks.
    ScrollWithFooter(
        modifier = modifier,
        header = PageComposables.emptyStateContent,
        footer = {
            layoutButtonRow(
                primaryButton = {
                    loadingButtonPrimary(
                        text = stringResource(R.string.general_continue),
                        colors = ButtonDefaults.filledColors(),
                        isLoading = viewState.isLoading,
                        onClick = onClick
                    )
                },
                secondaryButton = {
                    androidx.compose.animation.AnimatedVisibility(visible = !viewState.isLoading) {
                        // AnimatedVisibility animates this action out while loading, so it cannot
                        // be tapped during a pending primary action. The Box gives it the full
                        // width and the ButtonDefaults.largeSize height as its touch area.
                        // Role.Button makes accessibility services announce it as a button.
                        // mergeDescendants folds the label into this node, so it is read as a
                        // single element.
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .height(ButtonDefaults.largeSize)
                                .clickable(
                                    onClick = onSecondary,
                                    role = Role.Button,
                                )
                                .semantics(mergeDescendants = true) {},
                            contentAlignment = Alignment.Center,
                        ) {
                            // Only StrongEmphasis tokens in the caption are recoloured with
                            // AppColors.palette20. The rest of the text keeps the bodyLarge style
                            // and is centred within the full-width box.
                            markdownLabel(
                                modifier = Modifier.fillMaxWidth(),
                                text = stringResource(id = R.string.somCaption4),
                                style = Typography.bodyLarge,
                                textAlign = TextAlign.Center,
                                configure = {
                                    addOption(
                                        MarkdownToken.StrongEmphasis,
                                        MarkdownRenderer.TextOption.TextOptionColor(
                                            AppColors.palette20
                                        )
                                    )
                                }
                            )
                        }
                    }
                }
            )
        },
        bottomContent = {
            showTokenOrTechnicalError(
                throwable = viewState.error,
                eventHandler = eventHandler,
                trackerView = TrackerView.FACTORY.v5(),
                onToastDisplayed = onTertiary
            )
        },
        scrollableContent = PageComposables.actionRowContent,
    )
}
