/*
 * Keeps two composable lambdas as singleton values, so every caller reuses the same instances: a
 * padded, tinted help icon with a spoken description, and a text label read from a string
 * resource.
 */
package newoffer

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.AppColors

/**
 * Holds the static composable lambdas shared by this package.
 */
object ComposableSingletons {
  /**
   * The 16 dp padding sits in the Icon's own modifier, so it enlarges the icon's footprint and
   * touch area.
   */
  val helpIconContent: @Composable () -> Unit = @Composable {
    Icon(
      modifier = Modifier.padding(16.dp),
      painter = painterResource(R.drawable.icon_help),
      contentDescription = stringResource(R.string.a11y_cta_assistance),
      tint = AppColors.palette18
    )
  }

  val deleteFiltersContent: @Composable () -> Unit = @Composable {
    Text(text = stringResource(R.string.delete_all_filters))
  }
}
