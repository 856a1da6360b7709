/*
 * Provides composable preview lambdas for a text field: placeholder text placed within a Box, a
 * leading icon, and a column of TextFieldContent instances. Each lambda delegates to a private
 * object, and the input callbacks discard new text, so the fields stay fixed.
 */
package datefield

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.DialogStrings
import app.resources.IconResources

internal object TextFieldPreviews {
    /**
     * The lambda has a BoxScope receiver because renderTextField is a BoxScope extension declared
     * inside TextFieldPreview; with brings that object into scope so the member extension can be
     * called.
     */
    val textFieldPreview: @Composable BoxScope.() -> Unit = { with(TextFieldPreview) { renderTextField() } }
    val iconPreview: @Composable () -> Unit = { TextFieldIconPreview.renderIcon() }
    val errorPreview: @Composable () -> Unit = { TextFieldErrorPreview.renderErrorFields() }

    private object TextFieldPreview {
        @Composable
        fun BoxScope.renderTextField() {
            val alignedModifier =
                Modifier.align(Alignment.CenterStart)
            Text(text = stringResource(DialogStrings.placeholder), modifier = alignedModifier)
        }
    }

    private object TextFieldIconPreview {
        @Composable
        fun renderIcon() {
            // A negative x offset shifts the icon 11dp toward the start after layout, without
            // changing the space it occupies.
            val modifier = Modifier.offset(x = (-11).dp)
            Image(painter = painterResource(IconResources.car), contentDescription = null, modifier = modifier)
        }
    }

    private object TextFieldErrorPreview {
        @Composable
        fun renderErrorFields() {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // One field has empty text and the other has sample text, and both have no-op
                // change handlers.
                TextFieldContent(
                    value = "",
                    onValueChange = ::onEmptyTextChanged,
                )
                TextFieldContent(
                    value = "AB123AB",
                    onValueChange = ::onPlateTextChanged,
                )
            }
        }

        private fun onEmptyTextChanged(it: String) {}

        private fun onPlateTextChanged(it: String) {}
    }
}
