/*
 * Draws a circular Material button with an icon and an optional upper-cased label, styled by a
 * ButtonStyle. Without a label it becomes a round, icon-only button described by a default string.
 */
package app.dialog5

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import app.resources.DialogStrings
import app.resources.IconResources

@Composable
fun render(
    modifier: Modifier = Modifier,
    text: String? = null,
    style: ButtonStyle = ButtonStyle.White,
    onClick: () -> Unit = {},
) {
    val defaultContentDescription = stringResource(DialogStrings.buttonContentDescription)

    // Only the button without a label gets a width equal to its height, which CircleShape turns
    // into a circle; with a label, the width follows the content.
    Button(
        modifier = modifier
            .height(DialogDimens.buttonSize)
            .semantics(mergeDescendants = false) {
                // Screen readers get the label when there is one, and otherwise the default
                // description from DialogStrings.
                this.contentDescription = text ?: defaultContentDescription
            }.let { if (text == null) it.width(DialogDimens.buttonSize) else it },
        colors = style.buttonColors(),
        elevation = ButtonDefaults.elevation(defaultElevation = style.strokeWidth()),
        shape = CircleShape,
        onClick = onClick,
        contentPadding = PaddingValues(8.dp),
    ) {
        // Without a label the icon fills the button's width; with one it keeps its own size.
        Image(
            modifier = if (text == null) Modifier.fillMaxWidth() else Modifier,
            contentDescription = null,
            painter = painterResource(IconResources.buttonIcon),
        )
        text?.let {
            Spacer(Modifier.size(ButtonDefaults.IconSpacing))
            // toUpperCase uses the current locale list, so casing follows the device's language
            // rules.
            Text(text = it.toUpperCase(LocaleList.current), style = style.textStyle())
        }
    }
}
