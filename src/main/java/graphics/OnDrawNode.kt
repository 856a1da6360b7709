/*
 * A modifier node that runs onDraw before drawing the content, so whatever onDraw paints lies
 * beneath the content. onDraw is a var, so the block can be swapped without a new node.
 */
package graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.DrawModifierNode

internal class OnDrawNode(
    var onDraw: DrawScope.() -> Unit
) : Modifier.Node(), DrawModifierNode {
    override fun ContentDrawScope.draw() {
        onDraw(this)
        drawContent()
    }
}
