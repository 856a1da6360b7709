/*
 * A draw modifier node that also offers a drawContent call of its own.
 */
package graphics

import androidx.compose.ui.node.DrawModifierNode

internal interface DrawContentNode : DrawModifierNode {
    fun drawContent()
}
