/*
 * Holds the shared label for the new-quote button.
 */
package app.quote.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import clickable.zones.testTag
import app.theme.Typography
import fr.melrovik.app.R

internal object QuoteComposables {

    /**
     * Has a RowScope receiver so it can be passed straight in as a Button's content; the text is
     * uppercased for the current locale list and colored from LocalContentColor, so it follows the
     * surrounding button.
     */
    internal val quoteButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.new_quote_button).toUpperCase(LocaleList.current),
            modifier = Modifier.testTag("new_quote_button"),
            textAlign = TextAlign.Center,
            style = Typography.bodyMedium.copy(color = LocalContentColor.current)
        )
    }
}
