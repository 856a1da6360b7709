/*
 * Shows a modal bottom sheet inside a ComposeView tied to a window attachment. showBottomSheet
 * hands a fixed tag to attachComposeView and renders BottomSheetWrapper with the receiving
 * ComposeView, the caller's sheet state and content. The wrapper draws the content in a themed
 * surface and syncs the host view's visibility with that shared ModalBottomSheetState.
 */
package app.map

import app.checkbox.ScrollableContentScope
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.helpers.WindowAttach
import app.text2.navigationBarHeightDp
import app.theme.SurfaceDefaults

@Composable
private fun BottomSheetWrapper(
    composeView: ComposeView,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden),
    content: @Composable ScrollableContentScope.() -> Unit,
) {
    SurfaceDefaults.surface {
        BottomSheetLayout(
            {
                Box(
                    modifier = Modifier.padding(bottom = LocalContext.current.navigationBarHeightDp().dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The qualified receiver runs the caller's content in the
                    // ScrollableContentScope supplied by BottomSheetLayout.
                    this@BottomSheetLayout.content()
                }
            },
            sheetState,
            BottomSheetStyle.default(),
        )

        // The host view is shown as soon as the sheet heads away from Hidden and hidden once it settles in Hidden.
        LaunchedEffect(sheetState.targetValue) {
            // targetValue changes when an opening animation starts, so the view is visible before
            // the sheet moves.
            if (sheetState.targetValue != ModalBottomSheetValue.Hidden) {
                composeView.visibility = View.VISIBLE
            }
        }
        LaunchedEffect(sheetState.currentValue) {
            // currentValue reaches Hidden only after the hide animation ends, so the sheet stays
            // visible while closing.
            if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                composeView.visibility = View.INVISIBLE
            }
        }
    }
}

fun Context.showBottomSheet(
    sheetState: ModalBottomSheetState,
    windowAttach: WindowAttach,
    content: @Composable ScrollableContentScope.() -> Unit,
) {
    attachComposeView(
        tag = "MELROVIK_BOTTOM_SHEET",
        windowAttach = windowAttach,
    ) {
        BottomSheetWrapper(this, sheetState, content)
    }
}
