/*
 * Shows a bitmap that the user can pinch to zoom between 1x and 4x and drag to pan, when zoomable
 * is true. The transformable handler turns gestures into zoom and offset state, and graphicsLayer
 * applies that state at draw time with the zoom animated. clampImageOffsets uses the measured
 * container size to keep the offsets in bounds after each transform and on each pointer event
 * while a finger stays down. All three read and write the same remembered state.
 */
package app.checkbox

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * Отображает изображение с возможностью масштабирования (zoom) и панорамирования.
 */
@Composable
fun ZoomableImage(
    modifier: Modifier = Modifier,
    bitmap: ImageBitmap,
    contentDescription: String?,
    zoomable: Boolean = true
) {
    // Translation in pixels, applied only while zoomable; it is reset to zero whenever zoom falls
    // back to 1.
    var offsetX by remember { mutableStateOf(0f) }
    var offsetY by remember { mutableStateOf(0f) }
    var zoom by remember { mutableStateOf(1f) }

    // Scale is drawn from this animated value, while the clamping below uses the target zoom.
    val animatedZoom by animateFloatAsState(
        targetValue = zoom
    )

    // Filled by onGloballyPositioned after layout and stays IntSize.Zero until then, so clamping
    // before the first layout pins both offsets to zero.
    val containerSize = remember { mutableStateOf(IntSize.Zero) }

    Image(
        bitmap = bitmap,
        contentDescription = contentDescription,
        modifier = modifier
            .clipToBounds()
            .onGloballyPositioned { containerSize.value = it.size }
            .graphicsLayer {
                if (zoomable) {
                    scaleX = animatedZoom
                    scaleY = animatedZoom
                    translationX = offsetX
                    translationY = offsetY
                }
            }
            .transformable(
                state = rememberTransformableState { zoomChange, panChange, _ ->
                    zoom += (zoomChange - 1) * zoom
                    // The line above multiplies zoom by zoomChange: zoom 2 with zoomChange 3 gives
                    // 6, which is clamped here to 4.
                    zoom = zoom.coerceIn(1f..4f)

                    if (zoom > 1f) {
                        // The pan delta is scaled by the current zoom, so at zoom 2 a 10 px drag
                        // moves the image 20 px.
                        offsetX += panChange.x * zoom
                        offsetY += panChange.y * zoom
                    } else {
                        offsetX = 0f
                        offsetY = 0f
                    }

                    clampImageOffsets(
                        bitmap = bitmap,
                        containerSize = containerSize,
                        zoom = zoom,
                        offsetX = { offsetX },
                        offsetY = { offsetY },
                        setOffsetX = { offsetX = it },
                        setOffsetY = { offsetY = it }
                    )
                },
                lockRotationOnZoomPan = true,
                enabled = zoomable
            )
            .pointerInput(Unit) {
                // Удержание смещений в допустимых границах, пока палец прижат к экрану
                if (zoomable) {
                    // Restarts after every release, so each new touch runs the loop below until no
                    // pointer is pressed.
                    forEachGesture {
                        awaitPointerEventScope {
                            awaitFirstDown()
                            do {
                                // The event is read only for the loop condition; the offsets are
                                // re-clamped on each event.
                                val event = awaitPointerEvent()
                                // Pan is already applied by the transformable handler above.
                                if (zoom <= 1f) {
                                    offsetX = 0f
                                    offsetY = 0f
                                }

                                clampImageOffsets(
                                    bitmap = bitmap,
                                    containerSize = containerSize,
                                    zoom = zoom,
                                    offsetX = { offsetX },
                                    offsetY = { offsetY },
                                    setOffsetX = { offsetX = it },
                                    setOffsetY = { offsetY = it }
                                )
                            } while (event.changes.any { it.pressed })
                        }
                    }
                }
            }
    )
}

// === ВСПОМОГАТЕЛЬНЫЙ МЕТОД В ТОМ ЖЕ ФАЙЛЕ ===
private fun clampImageOffsets(
    bitmap: ImageBitmap,
    containerSize: MutableState<IntSize>,
    zoom: Float,
    offsetX: () -> Float,
    offsetY: () -> Float,
    setOffsetX: (Float) -> Unit,
    setOffsetY: (Float) -> Unit
) {
    val bitmapSize = Size(bitmap.width.toFloat(), bitmap.height.toFloat())
    val viewSize = containerSize.value.toSize()
    // The Fit scale is the smaller of the view-to-bitmap ratios, so a 1000x500 bitmap in a 500x500
    // view gets 0.5.
    val scale = ContentScale.Fit.computeScaleFactor(bitmapSize, viewSize)

    val imageWidth = bitmap.width * zoom * scale.scaleX
    val imageHeight = bitmap.height * zoom * scale.scaleY

    // Scaling is centred by default, so the scaled image overhangs each side by half the
    // difference, and the translation may reach that far. In the same example at zoom 2, a width
    // of 1000 gives a limit of 250, and a height of 500 gives 0.
    val clampedX = if (imageWidth >= viewSize.width) {
        val maxOffsetX = (imageWidth - viewSize.width) / 2
        offsetX().coerceIn(-maxOffsetX..maxOffsetX)
    } else {
        // A smaller image may instead move within the empty margin: a height of 250 in a 500 view
        // allows ±125. Both branches keep the limit non-negative, so coerceIn always gets a valid
        // range.
        val maxOffsetX = (viewSize.width - imageWidth) / 2
        offsetX().coerceIn(-maxOffsetX..maxOffsetX)
    }
    setOffsetX(clampedX)

    // The vertical limit follows the same two cases as the horizontal one.
    val clampedY = if (imageHeight >= viewSize.height) {
        val maxOffsetY = (imageHeight - viewSize.height) / 2
        offsetY().coerceIn(-maxOffsetY..maxOffsetY)
    } else {
        val maxOffsetY = (viewSize.height - imageHeight) / 2
        offsetY().coerceIn(-maxOffsetY..maxOffsetY)
    }
    setOffsetY(clampedY)
}
