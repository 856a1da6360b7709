/*
 * Exposes a composable content lambda that renders PageContentLambda's content inside the caller's
 * scrollable scope.
 */
package app.ui.scrollpage

import androidx.compose.runtime.Composable
import app.checkbox.ScrollableContentScope

object PageContentHolder {
  val content: @Composable ScrollableContentScope.() -> Unit = {
    PageContentLambda.apply { renderContent() }
  }
}
