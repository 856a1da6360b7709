package fr.melrovik.app.base

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Utility class for handling back press events in bottom sheets.
 */
object BottomSheetBackPressHandler {

    /**
     * Hides the bottom sheet unless it is already hidden.
     * Returns `true` if the bottom sheet is already hidden, which permits the default
     * back press behavior. Otherwise, it starts hiding the sheet and returns `false`.
     *
     * @param backPressable The object which implements [BackPressable] interface.
     * @param bottomSheetState The current state of the bottom sheet.
     * @param bottomSheetCoroutineScope The CoroutineScope used for performing bottom sheet operations.
     */
    fun handleBackPress(
        backPressable: BackPressable,
        bottomSheetState: ModalBottomSheetState,
        bottomSheetCoroutineScope: CoroutineScope
    ): Boolean {
        // When the sheet is already Hidden, back press goes to the default handling; in any other
        // state it is consumed here.
        return when (bottomSheetState.currentValue) {
            ModalBottomSheetValue.Hidden -> {
                true
            }
            else -> {
                // Hiding is launched in the given scope, so false returns before the sheet has
                // finished hiding.
                bottomSheetCoroutineScope.launch {
                    bottomSheetState.hide()
                }
                false
            }
        }
    }

    /**
     * Checks if the back press is allowed based on the provided [BackPressable]'s condition.
     * If no condition is set (null), it defaults to allowing the back press.
     *
     * @param backPressable The object which implements [BackPressable] interface.
     * @return `true` if back press is allowed, `false` otherwise.
     */
    fun isBackPressAllowed(backPressable: BackPressable): Boolean {
        val condition = backPressable.getBackPressCondition()
        // A null condition allows back press; a non-null closure is evaluated again on every call.
        return condition?.invoke() ?: true
    }
}
