/*
 * Lays out the young-driver price screen inside scrollWithFooterContent: a title, a markdown
 * summary, then a surface card holding a row of three images, a markdown type label and a primary
 * button. The section keeps no state and its only output is the onClickPrice callback. Every text
 * comes from a string resource, and the button label is formatted with the number 2.
 */
package youngdriver

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.loadingButtonPrimary
import app.ui.cardselect.ContentWidgets
import fr.melrovik.app.R

object PriceSection {

    @Composable
    fun Content(
        onClickPrice: () -> Unit
    ) {
        scrollWithFooterContent {

            val patternResource = stringResource(id = R.string.young_driver_title)
            titleText(
                horizontalPadding = 0.dp,
                topPadding = 20.dp,
                text = patternResource
            )

            markdownLabel(
                text = stringResource(id = R.string.young_driver_summary)
            )

            Spacer(modifier = Modifier.height(32.dp))

            ContentWidgets.surfaceWithDefaults {
                // Padding is applied in two steps, 24dp left and right and then 24dp top and 32dp
                // bottom, so the content is inset on all four sides.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(top = 24.dp, bottom = 32.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The column aligns its children to the start, but this modifier overrides
                    // that for the row alone and centres it.
                    Row(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // These decorative images pass a null contentDescription, so accessibility
                        // services skip them.
                        Image(
                            modifier = Modifier.height(70.dp),
                            painter = painterResource(id = R.drawable.ic_calendar),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.width(14.dp))
                        // The ellipse uses the theme's primary colour at 20% alpha and sits
                        // between the calendar and the head icon, 14dp from each.
                        Icon(
                            modifier = Modifier.size(12.dp),
                            painter = painterResource(id = R.drawable.ic_ellipse),
                            contentDescription = null,
                            tint = MaterialTheme.colors.primary.copy(alpha = 0.2f)
                        )
                        Spacer(modifier = Modifier.width(14.dp))
                        // Tinted with onSurface, so its colour follows the theme.
                        Icon(
                            modifier = Modifier.height(40.dp),
                            painter = painterResource(id = R.drawable.ic_young_price_head),
                            contentDescription = null,
                            tint = MaterialTheme.colors.onSurface
                        )
                    }

                    Spacer(modifier = Modifier.height(16.dp))
                    markdownLabel(
                        text = stringResource(id = R.string.young_driver_type)
                    )

                    Spacer(modifier = Modifier.height(32.dp))

                    // The 2 fills the format argument of pricing_pay_monthly_base; onClick is
                    // onClickPrice itself, which the fragment routes to its continue handler.
                    loadingButtonPrimary(
                        text = stringResource(
                            id = R.string.pricing_pay_monthly_base,
                            2
                        ),
                        onClick = onClickPrice
                    )
                }
            }
        }
    }

}
