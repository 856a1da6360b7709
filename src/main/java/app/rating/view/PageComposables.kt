/*
 * Holds prebuilt composable lambdas that the rating screen passes in as slot content: the error
 * toast body, the comment field label and its placeholder. It also holds a preview that draws the
 * screen from a fixed view state.
 */
package app.rating.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.ErrorToastPreview
import rating.state.RatingViewState
import fr.melrovik.app.R

object PageComposables {

    val emptyContentLambda:@Composable () -> Unit =
       {
            ErrorToastPreview()
       }

    val loadingTextLambda: @Composable () -> Unit =
       {
            Text(stringResource(R.string.rating_page_comment_loading))
       }

    val textFieldLabelLambda: @Composable BoxScope.() -> Unit =
      {
            Text(stringResource(R.string.rating_page_comment_label))
      }

    /**
     * Rating 3 makes the comment field appear and hasError true makes the error toast visible, so
     * both conditional parts render in the preview.
     */
    val pagePreviewLambda = @Composable{
        showPage(
            viewState = RatingViewState(
                rating = 3,
                comment = "",
                canContinue = true,
                displayConfirmDialog = false,
                hasError = true
            )
        )
    }
}
