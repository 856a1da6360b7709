package app.deletion2

import C.i_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.titleText
import fr.melrovik.app.R

@Suppress("MaxLineLength")
object DeletionComposables {

    val scrollableContent: @Composable i_2.() -> Unit = {
        titleText(text = stringResource(R.string.deletion_onboarding_page_title_2))
    }

    val contentSlot: @Composable i_2.() -> Unit = {
        ShowDeletionHeader()
    }

    /**
     * This always enables cancel, unlike the fragment, which follows the deletion state.
     */
    val deletionStep: @Composable () -> Unit = {
        DeletionContent(isCancelEnabled = true)
    }
}
