/*
 * Holds two composable lambdas as fields: a column-scoped one that renders showEmptyState and a
 * plain one that renders showActionButton, with getScrollableContent returning the column-scoped
 * one.
 */
package app.feature.emptystate

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object WeatherAlertComposables {

    val scrollableContentLambda: @Composable ColumnScope.() -> Unit = {
        showEmptyState()
    }

    val previewContentLambda: @Composable () -> Unit = {
        showActionButton()
    }

    fun getScrollableContent(): @Composable ColumnScope.() -> Unit {
        return scrollableContentLambda
    }
}
