/*
 * Turns Compose layout constraints and Glide request overrides into an optional pixel size.
 */
package glide.compose.painter

import androidx.compose.ui.unit.Constraints
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import glide.compose.size.PixelSize
import glide.compose.size.isValidDimension

internal fun constraintsToSize(constraints: Long): PixelSize? {
   val fixed = Constraints(constraints)
   // An axis without a fixed constraint asks for Glide's original size.
   val width = if (fixed.hasFixedWidth) fixed.maxWidth else Target.SIZE_ORIGINAL
   val height = if (fixed.hasFixedHeight) fixed.maxHeight else Target.SIZE_ORIGINAL
   // Returns null unless isValidDimension accepts both width and height.
   return if (width.isValidDimension() && height.isValidDimension())
      PixelSize(width, height)
   else
      null
}

internal fun RequestBuilder<out Any?>.hasFixedSize() =
   overrideWidth.isValidDimension() && overrideHeight.isValidDimension()

/**
 * Yields the override size only when both override dimensions pass hasFixedSize's check.
 */
internal fun RequestBuilder<out Any?>.getFixedSize() = if (hasFixedSize())
   PixelSize(overrideWidth, overrideHeight)
else
   null
