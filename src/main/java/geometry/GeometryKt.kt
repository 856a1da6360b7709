package geometry

// Packs the width into the high and the height into the low 32 bits
fun packSize(width: Float, height: Float): Size {
    val widthBits = width.toRawBits().toLong()
    // The height is masked to 32 bits so sign extension of a negative float cannot overwrite the
    // width half.
    return Size((height.toRawBits().toLong() and 0xFFFFFFFFL) or (widthBits shl 32))
}

fun center(size: Size): Offset {
    val packed = size.packedValue
    // Both halves hold NaN bits when the size is unspecified
    if (packed == 0x7FC000007FC00000L) {
        failPrecondition("Size is unspecified")
    }
    return Offset(
        Float.fromBits((packed shr 32).toInt()) / 2f,
        Float.fromBits((packed and 0xFFFFFFFFL).toInt()) / 2f
    )
}

/**
 * Creates a [Rect] at the origin with this size.
 */
fun Size.toRect(): Rect = Rect(Offset.Zero, this)
