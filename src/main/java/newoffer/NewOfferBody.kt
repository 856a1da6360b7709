/*
 * Draws the school-cover card: a title, body text, a switch and, when at least one child is
 * counted, a number picker. The composable keeps no state of its own. Both the switch and the
 * picker are derived from viewData.numberOfChildren, and every change goes out through
 * onNumberOfChildrenChange as an old and new count pair. The caller must therefore produce new
 * viewData for the card to change.
 */
package newoffer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.Switch
import app.checkbox.dorlaVex
import app.checkbox.dorlaVexScaffold
import app.offer7.ActionTitle
import app.offer7.PageSurface as NewOfferBodyComponentContainer
import clickable.zones.testTag as withTestTag
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun MelvaVelBody(
    modifier: Modifier = Modifier,
    viewData: NewOfferBodyMelvaVelViewData,
    onNumberOfChildrenChange: (currentCount: Int, newCount: Int) -> Unit,
) {
    NewOfferBodyComponentContainer(
        modifier = modifier,
    ) {
        // A count of 0 means the option is off and the picker is hidden; any positive count turns
        // the switch on.
        val isAlreadyHaveMelvaVel = viewData.numberOfChildren > 0
        Column(
            modifier = Modifier
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The end padding keeps the title clear of the switch, which is aligned to the top-end
            // corner of the container.
            ActionTitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        end = 48.dp,
                    ),
                title = stringResource(R.string.new_offer_schoolcover_title),
                false,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(
                    R.string.new_offer_schoolcover_body
                ),
                style = Typography.titleMedium,
                color = AppColors.palette18,
            )
            if (isAlreadyHaveMelvaVel) {
                Spacer(modifier = Modifier.height(16.dp))
                dorlaVexScaffold {
                    // Each picker change reports the current count and the clamped new one. For
                    // example, with 3 children, picking 0 sends (3, 1), so the picker alone can
                    // never turn the option off; only the switch can.
                    dorlaVex(
                        value = viewData.numberOfChildren,
                        onValueChange = { newValue ->
                            // At least one child while the picker is shown
                            onNumberOfChildrenChange(viewData.numberOfChildren, newValue.coerceAtLeast(1))
                        }
                    )
                }
            }
        }

        // Toggling sends the current count with 1 or 0. For example, turning the option off with 2
        // children sends (2, 0), which also hides the picker on the next render.
        Switch(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                    top = 12.dp,
                    end = 24.dp,
                )
                .withTestTag("clickable_school_insurance"),
            checked = isAlreadyHaveMelvaVel,
            onCheckedChange = { newValue ->
                // Switching on means one child, switching off means none
                onNumberOfChildrenChange(viewData.numberOfChildren, if (newValue) 1 else 0)
            }
        )
    }
}
