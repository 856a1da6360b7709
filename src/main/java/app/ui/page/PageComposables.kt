/*
 * Supplies the slot contents for PageScreen: a header title, a column of three icon-and-caption
 * rows, and a parameterless composable that renders PageScreen with a default view state. The two
 * ColumnScope lambdas are handed to PageScreen as its header and scrollable content. Each lambda
 * forwards its receiver to a render function in a nested object, so the layout code lives in named
 * objects rather than inline lambdas.
 */
package app.ui.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.titleText
import signup.explanation.SignupExplanationViewState
import fr.melrovik.app.R

internal object PageComposables {

    /**
     * These are properties of an object, so PageScreen receives the same lambda instance on every
     * recomposition. Here `this` is the ColumnScope receiver, passed on as the scope argument.
     */
    val emptyStateContent: @Composable ColumnScope.() -> Unit = @Composable {
        EmptyStateContent.render(this)
    }

    val actionRowContent: @Composable ColumnScope.() -> Unit = @Composable {
        ActionRowContent.render(this)
    }

    val viewStateContent: @Composable () -> Unit = @Composable {
        ViewStateContent.render()
    }


    internal object EmptyStateContent {

        @Composable
        fun render(scope: ColumnScope) {
            titleText(text = stringResource(R.string.somCheckYourEmailTitle))
        }
    }

    internal object ActionRowContent {

        @Composable
        fun render(scope: ColumnScope) {
            // The 40 dp top padding separates the rows from the header, and spacedBy(30.dp) adds
            // space only between items, so the three rows get two 30 dp gaps.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 40.dp),
                verticalArrangement = Arrangement.spacedBy(30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The rows appear in the order they are called: cash, chat, then key, each paired
                // with the caption of the same number.
                IconLabel.renderIconLabel(
                    icon = R.drawable.cash,
                    text = R.string.somCaption1
                )
                IconLabel.renderIconLabel(
                    icon = R.drawable.chat,
                    text = R.string.somCaption2
                )
                IconLabel.renderIconLabel(
                    icon = R.drawable.key,
                    text = R.string.somCaption3
                )
            }
        }
    }

    internal object ViewStateContent {

        @Composable
        fun render() {
            // Passes no event handler and a freshly built view state, so the screen shows that
            // state's default loading and error values. All three callbacks fall back to
            // PageScreen's empty lambdas.
            PageScreen(
                eventHandler = null,
                viewState = SignupExplanationViewState()
            )
        }
    }
}
