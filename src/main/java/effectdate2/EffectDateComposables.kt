/*
 * Supplies a single stored composable lambda that renders the housing effect-date string as a
 * markdown label, used as button content.
 */
package effectdate2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.markdownLabel
import fr.melrovik.app.R

/**
 * Composable components for effect date screen.
 */
internal object EffectDateComposables {
  val content: @Composable () -> Unit = {
      markdownLabel(text = stringResource(R.string.housing_effect_date2))
  }
}
