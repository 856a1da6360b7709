/*
 * Stacks a main view above an optional sub view in a full-width column whose height change is
 * animated. When that size animation ends while the sub view is shown, the sub view is scrolled
 * into view through a requester attached to its wrapping box. The remembered requester and
 * coroutine scope survive recomposition, so the finish callback reaches the same box.
 */
package app.offer7

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.checkbox.drawDivider
import app.theme.AppColors
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NewOfferBodyComponentVariabilityValueSelectionWithSubVariability(
    modifier: Modifier = Modifier,
    showSubVariability: Boolean,
    mainVariabilityView: @Composable () -> Unit,
    subVariabilityView: @Composable () -> Unit
) {
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize(
                animationSpec = tween(),
                finishedListener = { _, _ ->
                    if (showSubVariability) {
                        // bringIntoView is a suspend function, so it runs in the composition-bound
                        // scope; it is called only after the size animation ends, so the scroll
                        // uses the box's final bounds.
                        coroutineScope.launch {
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        mainVariabilityView()
        if (showSubVariability) {
            drawDivider(color = AppColors.palette15)
            // The requester is attached only while the sub view is composed, which matches the
            // showSubVariability check in the finish callback.
            Box(modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester)) {
                subVariabilityView()
            }
        }
    }
}
