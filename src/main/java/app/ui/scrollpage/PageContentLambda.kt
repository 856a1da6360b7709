/*
 * Renders a page title from a string resource. As an extension on ScrollableContentScope, it can
 * only be called within that scope.
 */
package app.ui.scrollpage

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.checkbox.titleText
import app.checkbox.ScrollableContentScope

object PageContentLambda {
  @Composable
  fun ScrollableContentScope.renderContent() {
    titleText(text = stringResource(id = R.string.view_pdf_title))
  }
}
