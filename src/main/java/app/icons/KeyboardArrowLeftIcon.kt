/*
 * Builds the auto-mirrored left-arrow vector icon the first time it is read. It then keeps the
 * icon in a file-level variable, so later reads return the same ImageVector instead of building it
 * again.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Stays null until the getter first builds the vector and stores it here.
 */
private var _KeyboardArrowLeft: ImageVector? = null;

public val Icons.AutoMirrored.Filled.KeyboardArrowLeft: ImageVector
  get() {
    val result = _KeyboardArrowLeft
    if (result != null) {
    	return result
    }
    // With autoMirror set to true, Compose flips the drawing in right-to-left layouts.
    val res = Builder(name = "AutoMirrored.Filled.KeyboardArrowLeft",
    		defaultWidth = 24.0F.dp,
    		defaultHeight = 24.0F.dp,
    		viewportWidth = 24.0F,
    		viewportHeight = 24.0F,
    		autoMirror = true).apply {
      path(fill = SolidColor(Color.Black),
    		  stroke = null,
    		  strokeLineWidth = 1.0F,
    		  strokeLineCap = Butt,
    		  strokeLineJoin = Miter,
    		  strokeLineMiter = 1.0F,
    		  pathFillType = DefaultFillType) {
        // Traces a closed chevron on the 24-unit viewport. It starts at (15.41, 16.59), goes in to
        // the inner tip at (10.83, 12) and up to (15.41, 7.41), then to (14, 6). From there it
        // goes out to the outer tip at (8, 12) and down to (14, 18), then back to the start.
        moveTo(x = 15.41F, y = 16.59F)
        lineTo(x = 10.83F, y = 12.0F)
        lineToRelative(dx = 4.58F, dy = -4.59F)
        lineTo(x = 14.0F, y = 6.0F)
        lineToRelative(dx = -6.0F, dy = 6.0F)
        lineToRelative(dx = 6.0F, dy = 6.0F)
        lineToRelative(dx = 1.41F, dy = -1.41F)
        close()
      }
    }.build()
    _KeyboardArrowLeft = res
    return res
  }
