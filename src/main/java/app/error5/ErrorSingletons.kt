/*
 * Holds a single composable lambda, contentLambda, that calls ContentBody.renderContent to draw
 * two stacked markdown labels, a bold one over a plain one. ErrorScreen passes this lambda as the
 * content of a text button.
 */
package app.error5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.theme.Typography
import fr.melrovik.app.R

object ErrorSingletons {
    /**
     * Kept in an object, so every ErrorScreen reuses this one lambda instance instead of building
     * a new one.
     */
    val contentLambda: @Composable () -> Unit = @Composable {
        ContentBody.renderContent()
    }

    object ContentBody {
        @Composable
        fun renderContent() {
            Column(verticalArrangement = Arrangement.Top){
                markdownLabel(
                    text = stringResource(R.string.want_it_to_work),
                    style = Typography.bodyBold
                )
                // The 2 dp gap keeps the two labels close enough to read as one block.
                Spacer(Modifier.height(2.dp))
                markdownLabel(
                    text = stringResource(R.string.you_deserve_better_care)
                )
            }
        }
    }
}
