/*
 * A modifier element that draws through an extension on ContentDrawScope.
 */
package graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal interface DrawDelegate : Modifier.Element {
    fun ContentDrawScope.draw()
}
