/*
 * Renders the consent settings as a scrollable page of rows built from the view data, and passes
 * every user action out through the three callbacks instead of changing any state itself. The
 * caller owns the consent values: a toggle's checked state comes only from item.enabled, so a
 * switch moves on screen only once new view data with the changed value arrives.
 */
package consent3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.offer7.SwitchRow
import app.theme.AppColors
import app.theme.Typography
import consent2.ConsentItem
import consent2.ConsentType
import consent2.ConsentsViewData

/**
 * The consents list, one row per item in order. A consent with help text has a tappable title that
 * asks for its help (updateConsent); a toggle reports its new state (didRequestUpdate); a mandatory
 * consent's switch stays on; the Didomi row opens the partners' consents (onConsentClicked).
 */
@Composable
fun consentPage(
    viewData: ConsentsViewData,
    updateConsent: (ConsentType) -> Unit,
    didRequestUpdate: (ConsentType, Boolean) -> Unit,
    onConsentClicked: (ConsentType) -> Unit,
) {
    // Zero horizontal padding lets the rows reach the page edges; the Didomi row adds its own 24
    // dp padding on every side.
    LeoScrollableContentPage(horizontalPadding = 0.dp) {
        // Rows follow the order of viewData.items, and an empty list gives an empty page.
        viewData.items.forEach { item ->
            val type = item.consentsType
            // The two switch kinds share title, subtitle, enabled flag, click and test id and
            // differ only in checked and the change callback: a mandatory row is always drawn
            // checked and drops any change, while a toggle forwards the requested value with its
            // type.
            when (item) {
                is ConsentItem.Mandatory -> SwitchRow(
                    title = stringResource(type.title),
                    subtitle = stringResource(type.description),
                    checked = true,
                    enabled = type.help != null,
                    onCheckedChange = {},
                    onClick = { updateConsent(type) },
                    testId = "consent_${type.trackingValue}",
                )
                is ConsentItem.Toggle -> SwitchRow(
                    title = stringResource(type.title),
                    subtitle = stringResource(type.description),
                    checked = item.enabled,
                    enabled = type.help != null,
                    onCheckedChange = { didRequestUpdate(type, it) },
                    onClick = { updateConsent(type) },
                    testId = "consent_${type.trackingValue}",
                )
                // clickable comes before padding in the modifier chain, so the 24 dp padding is
                // part of the tappable area.
                ConsentItem.DidomiConsents -> Column(
                    modifier = Modifier
                        .clickable { onConsentClicked(type) }
                        .padding(24.dp),
                ) {
                    Text(text = stringResource(type.title), style = Typography.titleSmall)
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = stringResource(type.description),
                        color = AppColors.palette18,
                        style = Typography.titleMedium,
                    )
                }
            }
        }
    }
}
