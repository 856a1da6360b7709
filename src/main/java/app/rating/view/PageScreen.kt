/*
 * Renders the rating screen from a RatingViewState and reports user actions through callbacks,
 * keeping no state of its own. A scrolling body shows a title, text, four numbered cards and, once
 * a rating exists, a comment field. A fixed footer carries the send action, and an error toast
 * sits below. Changes flow out through onRatingSelected or onCommentChanged, so the caller must
 * supply an updated state before the selection or the text changes on screen.
 */
package app.rating.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ShowToastEffect
import app.checkbox.markdownLabel
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.TwoLineTextField
import app.theme.AppColors
import app.theme.Typography as AppTypography
import app.ui.cardselect.CardSelectable
import datefield.TextField
import datefield.TextFieldLayout
import rating.state.RatingViewState
import fr.melrovik.app.R

/**
 * The footer's send action is wired to onRetry, and its singleTapEnabled flag follows canContinue.
 * The error toast is driven by hasError and gets onBack as its onDisplayed callback. All four
 * callbacks default to the no-op functions below, so the preview can call this with only a view
 * state.
 */
@Composable
fun showPage(
    viewState: RatingViewState,
    onRatingSelected: (Int) -> Unit = ::ignorePageSelected,
    onCommentChanged: (String) -> Unit = ::ignoreText,
    onRetry: () -> Unit = ::onRetryClick,
    onBack: () -> Unit = ::onBackClick,
    ) = scrollWithFooterContent(
    footer = {
        TwoLineTextField(
            topText = stringResource(R.string.rating_send_rating_label),
            singleTapEnabled = viewState.canContinue,
            topOnClick = onRetry
        )
    },
    bottomContent = {
        ShowToastEffect(
            visible = viewState.hasError,
            onDisplayed = onBack,
            content = PageComposables.emptyContentLambda
        )
    },
    scrollableContent = {
        titleText(
            horizontalPadding = 0.dp,
            text = stringResource(R.string.rating_page_name)
        )
        Spacer(modifier = Modifier.height(20.dp))
        markdownLabel(
            text = stringResource(R.string.rating_page_content)
        )
        Spacer(modifier = Modifier.height(32.dp))
        Row {
            Text(
                text = stringResource(R.string.rating_page_rating_label_1),
                color = AppColors.label,
                style = AppTypography.labelStyle
            )
            // Weight 1 takes all the spare width, which pushes the first label to the left edge of
            // the row and the second to the right edge.
            Spacer(
                modifier = Modifier.weight(1f)
            )
            Text(
                text = stringResource(R.string.rating_page_rating_label_2),
                color = AppColors.label,
                style = AppTypography.labelStyle
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // One selectable card per rating value, 1 to 4
        Row(
            modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
           // page is zero-based, so page + 1 gives ratings 1 to 4. With rating 3, only the card at
           // page 2 is selected, and a null rating selects none.
           repeat(4) { page ->
                CardSelectable(modifier = Modifier.weight(1f),
                    selected = viewState.rating?.let { it == page + 1 } ?: false,
                    onClick = {
                        onRatingSelected(page + 1)
                    },
                    content = {
                        Text((page + 1).toString())
                    }

                )
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        // The comment field only shows once a rating has been picked
        viewState.rating?.run {
            // A null comment shows as an empty field, and each edit goes straight to
            // onCommentChanged without any local state.
            TextFieldLayout(
                modifier = Modifier.fillMaxWidth(),
                label = PageComposables.loadingTextLambda,
                leoTextField = {
                    TextField(
                        value = viewState.comment ?: "",
                        onValueChange = onCommentChanged,
                        modifier = Modifier.heightIn(min = 120.dp),
                        placeholder = PageComposables.textFieldLabelLambda
                    )
                }
            )
        }
    }
)

private fun ignorePageSelected(rating: Int) {

}

private fun ignoreText(value: String) {

}

private fun onRetryClick() {

}

private fun onBackClick() {

}
