/*
 * Supplies the Compose pieces for the environment selection screen. A header lambda shows the
 * selection title and is handed out through getScrollableContent. A private preview lambda renders
 * the list with Preprod as the current environment and every Environment2 entry as a choice.
 */
package app.environment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.checkbox.titleText
import environment2.Environment as Environment2
import environment.EnvironmentChoiceMapper
import environment.EnvironmentSelectionViewState
import androidx.compose.ui.res.stringResource
import fr.melrovik.app.R

object EnvironmentComposables {
    
    private val scrollableContentLambda: @Composable ColumnScope.() -> Unit = {
        titleText(text = stringResource(id = R.string.select_environment_title))
    }
    
    /**
     * Returns the same stored lambda on every call, so each list render gets the same header
     * instance.
     */
    fun getScrollableContent(): @Composable ColumnScope.() -> Unit = scrollableContentLambda
    
    private val previewLambda: @Composable () -> Unit = {
        renderEnvironmentList(
            EnvironmentSelectionViewState(
                currentEnvironment = Environment2.Preprod,
                choices = EnvironmentChoiceMapper.toChoices(Environment2.entries)
            )
        )
    }
}
