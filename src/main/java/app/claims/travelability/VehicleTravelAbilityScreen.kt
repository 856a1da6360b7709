/*
 * Renders the travel-ability question page: an icon, a title, and a yes/no selector that passes
 * the chosen Boolean to the callback. When assistance contact data is present, it also shows a
 * text button naming the contact and their phone number. The number is formatted for the given
 * country's region before it goes into a markdown string.
 */
package app.claims.travelability

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.toFontFamily
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage as ScrollableContentPage
import app.checkbox.markdownText as TextMarkdown
import app.checkbox.titleText
import app.demo.core.R
import app.markdown.MarkdownRenderer
import app.markdown.MarkdownToken
import app.phone2.PhoneRegionProvider
import app.theme.AppTheme
import app.ui.cardselect.YesNoSelector
import app.ui.cardselect.ContentWidgets.simpleTextButton
import region.Country

@Composable
fun Content(
    country: Country?,
    viewState: CDVehicleTravelAbilityViewState,
    onUpdateIsVehicleAbleToTravel: (Boolean) -> Unit
) {
    val formatter = PhoneRegionProvider.formatterFor(country)
    ScrollableContentPage {
        Image(
            painter = painterResource(R.drawable.ic_help_car_crash),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally).size(64.dp),
            contentScale = ContentScale.Fit
        )
        // Fixed 32dp gaps separate the icon, title and selector.
        Spacer(Modifier.height(32.dp))
        titleText(
            text = stringResource(R.string.claims_vehicle_travel_ability_title),
            topPadding = 0.dp,
            bottomPadding = 0.dp
        )
        Spacer(Modifier.height(32.dp))
        // No answer is preselected; each click passes the chosen value straight to
        // onUpdateIsVehicleAbleToTravel.
        YesNoSelector(value = null, onValueClick = onUpdateIsVehicleAbleToTravel)
        Spacer(Modifier.height(20.dp))

        // Nothing is shown while the data is missing, for example while loading or after a failed
        // request, or when the name or phone number is blank.
        viewState.assistanceData?.let {
            if (it.name.isNotBlank() && it.phoneNumber.isNotBlank()) {
                simpleTextButton {
                    val color = AppTheme.colors.textSecondary
                    val blackFont = Font(R.font.pdl_black).toFontFamily()
                    // The string resource is rendered as markdown; parts marked as code get the
                    // secondary text color and the black font.
                    TextMarkdown(
                        text = stringResource(
                            R.string.claims_vehicle_travel_ability_call_subtitle,
                            it.name,
                            formatter.formatNumberToInternational(it.phoneNumber, false)
                        ),
                        configure = {
                        addOption(MarkdownToken.Code, MarkdownRenderer.TextOption.TextOptionColor(color))
                        addOption(MarkdownToken.Code, MarkdownRenderer.TextOption.TextOptionFont(blackFont))
                    })
                }
            }
        }
    }
}
