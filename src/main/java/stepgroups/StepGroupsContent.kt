/*
 * Draws one 4 dp bar per screen of the group, all sharing the width evenly. Bars up to and
 * including the shown screen are in the primary color, and the rest are in the surface variant.
 */
package stepgroups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The progress through a group of steps: one bar per screen of the group, those up to the one
 * shown filled.
 */
@Composable
fun StepGroupsContent(
    modifier: Modifier = Modifier,
    state: StepGroupsViewState,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // For example, stepCount 4 with currentStepIndex 1 fills bars 0 and 1 and leaves bars 2
        // and 3 unfilled. A count of 0 draws nothing, and an index of -1 leaves every bar
        // unfilled.
        repeat(state.stepCount) { index ->
            val color = if (index <= state.currentStepIndex) {
                MaterialTheme.colorScheme.primary
            } else {
                MaterialTheme.colorScheme.surfaceVariant
            }
            // weight(1f) splits the width left after the 4 dp gaps evenly among the bars.
            Box(
                Modifier
                    .weight(1f)
                    .height(4.dp)
                    .background(color, RoundedCornerShape(2.dp))
            )
        }
    }
}
