package app.dialogs

import C.d_2
import C.i_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.markdownLabel
import app.dialog7.ShowDialogTitle

/**
 * Each lambda has a receiver, so it can only be invoked on an i_2 or d_2.
 */
internal object DialogComposables {
    val confirmDialogContent: @Composable i_2.() -> Unit = {
        ShowDialogTitle(
            title = stringResource(id = 2131952917)
        )
    }

    val selectDialogContent: @Composable d_2.() -> Unit = {
        markdownLabel(
            text = stringResource(id = 2131955256)
        )
    }
}
