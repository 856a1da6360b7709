/*
 * Exposes the three content composables as stored lambdas, so PersonInfoScreen passes the same
 * checkbox card content instance on every composition.
 */
package app.personinfo4

import androidx.compose.runtime.Composable

public object PersonInfoComposables {
    public val checkboxCardContent: @Composable () -> Unit = {
        CheckboxCardContent.renderCheckboxCard()
    }
    
    public val blankNameContent: @Composable () -> Unit = {
        BlankNameContent.renderBlankNameContent()
    }
    
    public val uncheckedContent: @Composable () -> Unit = {
        UncheckedContent.renderUncheckedContent()
    }
}
