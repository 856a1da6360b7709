/*
 * Holds the screen's composable lambdas as shared values: a column body with a title, a centred
 * 88dp image and a markdown subtitle, plus a slot that renders ConfirmButton.
 */
package syvefen.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel as MarkdownLabel
import app.checkbox.titleText as TitleText
import app.theme.Typography
import fr.melrovik.app.R

internal object ComposableSingletons {
    /**
     * Runs inside the caller's ColumnScope, which is what makes align(CenterHorizontally)
     * available on the image; the two 20dp spacers separate title, image and subtitle.
     */
    val scrollableContent: @Composable ColumnScope.() -> Unit = {
        val title = stringResource(R.string._child_deletion_screen_title)
        TitleText(topPadding = 0.dp, text = title)

        Spacer(modifier = Modifier.height(20.dp))

        Image(
            painter = painterResource(R.drawable.snow_day24),
            contentDescription = null,
            modifier = Modifier.size(88.dp).align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(20.dp))

        MarkdownLabel(
            text = stringResource(R.string._child_deletion_screen_subtitle),
            style = Typography.titleMedium,
        )
    }

    /**
     * Passes no click handler, so ConfirmButton's default empty lambda leaves its OK button doing
     * nothing here.
     */
    val defaultButtonContent: @Composable () -> Unit = {
        ConfirmButton()
    }
}
