package app.dialogs

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.markdownLabel
import app.dialog7.ShowDialogTitle

/**
 * Each lambda has a receiver, so it can only be invoked on a ColumnScope or BoxScope.
 */
internal object DialogComposables {
    val confirmDialogContent: @Composable ColumnScope.() -> Unit = {
        ShowDialogTitle(
            title = stringResource(id = 2131952917)
        )
    }

    val selectDialogContent: @Composable BoxScope.() -> Unit = {
        markdownLabel(
            text = stringResource(id = 2131955256)
        )
    }
}
