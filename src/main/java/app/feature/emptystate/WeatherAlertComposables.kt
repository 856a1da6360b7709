package app.feature.emptystate

import C.i_2
import androidx.compose.runtime.Composable

internal object WeatherAlertComposables {

    /**
     * Kept in vals so every call gets the same lambda instance.
     */
    val scrollableContentLambda: @Composable i_2.() -> Unit = {
        EmptyStateScreen.showEmptyState()
    }

    val previewContentLambda: @Composable () -> Unit = {
        EmptyStateScreen.showActionButton()
    }

    /**
     * Returns the stored instance, not a new lambda.
     */
    fun getScrollableContent(): @Composable i_2.() -> Unit {
        return scrollableContentLambda
    }
}
