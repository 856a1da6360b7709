/*
 * Animates a band's left and right edges on a shared infinite transition, each edge given as a
 * fraction of the available width, and draws the band as a clipped box in the base color. The two
 * keyframe builders give the edges matching paths. In the first half of the cycle both edges move
 * right, and in the second half both move back left, so the band travels and widens along the way.
 * Each recomposition reads both animated states to place and size the band.
 */
package app.checkbox

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import shape.defaultShape

// One cycle lasts twice the given duration
private fun KeyframesSpec.KeyframesSpecConfig<Float>.firstKeyframes(
  durationMillis: Int,
  endValue: Float,
  fraction: Float
) {
  // With durationMillis 1200, end 0 and fraction 0.8, the left edge stays at 0 until 300ms,
  // reaches 0.8 at 1200ms and is back at 0 at 2400ms.
  this.durationMillis = durationMillis * 2
  endValue at durationMillis / 4
  fraction at durationMillis using LinearEasing
  endValue at durationMillis * 2 using LinearEasing
}

// One cycle lasts twice the given duration
private fun KeyframesSpec.KeyframesSpecConfig<Float>.secondKeyframes(
  durationMillis: Int,
  endValue: Float,
  fraction: Float
) {
  this.durationMillis = durationMillis * 2
  // With durationMillis 1200 and fraction 0.2, the right edge rises from 0.2 to 1 by 1200ms, holds
  // at 1 until 1500ms and returns to 0.2 at 2400ms, so it leads the left edge outward and trails
  // it on the way back.
  endValue at durationMillis using LinearEasing
  endValue at durationMillis * 5 / 4
  fraction at durationMillis * 2 using LinearEasing
}

/**
 * Draws a moving band over a background
 * @param fraction Sets where the band's edges start and stop, as a part of the width
 */
internal class ShimmerContent(
  private val fraction: Float,
  private val transition: InfiniteTransition,
  private val durationMillis: Int,
  private val baseColor: Color
) {
  @Composable
  operator fun invoke(constraintScope: BoxWithConstraintsScope) {
    // With fraction 0.2 the left edge travels up to 0.8, so the band is 0.2 of the width at both
    // turning points.
    val shimmerWidthFraction = 1f - fraction
    
    val firstFloatAnimValue: State<Float> = transition.animateFloat(
      initialValue = 0f,
      targetValue = shimmerWidthFraction,
      animationSpec = remember(durationMillis, shimmerWidthFraction) {
        infiniteRepeatable(
          animation = keyframes {
            firstKeyframes(
              durationMillis = durationMillis,
              endValue = 0f,
              fraction = shimmerWidthFraction
            )
          }
        )
      }
    )
    val secondFloatAnimValue: State<Float> = transition.animateFloat(
      initialValue = fraction,
      targetValue = 1f,
      animationSpec = remember(durationMillis, fraction) {
        infiniteRepeatable(
          animation = keyframes {
            secondKeyframes(
              durationMillis = durationMillis,
              endValue = 1f,
              fraction = fraction
            )
          }
        )
      }
    )
    
    val shimmeringModifier: Modifier = Modifier
      .offset(
        x = (constraintScope.maxWidth * firstFloatAnimValue.value)
      )
      .fillMaxWidth(secondFloatAnimValue.value - firstFloatAnimValue.value)
      .fillMaxHeight()
      .clip(defaultShape)
      .background(baseColor)
    Box(modifier = shimmeringModifier)
  }
}
