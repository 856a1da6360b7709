package effectdate2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.markdownLabel

/**
 * Composable components for effect date screen.
 */
internal object EffectDateComposables {
  /**
   * Label shown inside the housing-only text button below the spinner.
   */
  val content: @Composable () -> Unit = {
      markdownLabel(text = stringResource(Res.string.housing_effect_date2))
  }
}
