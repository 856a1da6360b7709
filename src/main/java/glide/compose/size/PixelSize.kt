package glide.compose.size

import com.bumptech.glide.request.target.Target

internal data class PixelSize(val width: Int, val height: Int)

/**
 * A dimension Glide can load at: positive, or Target.SIZE_ORIGINAL.
 */
internal fun Int.isValidDimension(): Boolean = this > 0 || this == Target.SIZE_ORIGINAL
