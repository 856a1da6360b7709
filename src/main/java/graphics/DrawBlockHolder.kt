/*
 * Holds one draw block that runs against a ContentDrawScope.
 */
package graphics

import androidx.compose.ui.graphics.drawscope.ContentDrawScope

internal class DrawBlockHolder(
    val block: (ContentDrawScope) -> Unit
)
