/*
 * Holds three composable slot lambdas for the deletion screen. They show a title from a string
 * resource, the deletion header, and the deletion content with its cancel action enabled.
 */
package app.deletion2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.titleText
import fr.melrovik.app.R

@Suppress("MaxLineLength")
object DeletionComposables {

    val scrollableContent: @Composable ColumnScope.() -> Unit = {
        titleText(text = stringResource(R.string.deletion_onboarding_page_title_2))
    }

    val contentSlot: @Composable ColumnScope.() -> Unit = {
        ShowDeletionHeader()
    }

    val deletionStep: @Composable () -> Unit = {
        DeletionContent(isCancelEnabled = true)
    }
}
