/*
 * Draws a scrolling screen with a title, instruction text and one tappable card per entry in
 * viewData.drivingLicenseTypes, with a TextButton in the footer that receives onClickHelp. Tapping
 * a card passes that entry's drivingLicenceType, which may be null, to onSelect, so the caller
 * decides what a missing type means. The composable keeps no state of its own: everything shown
 * comes from viewData, and every action goes out through the two callbacks.
 */
package ui.drivinglicense

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.TextButton
import app.licence.model.DrivingLicenceType
import app.licence.model.MQDrivingLicenseTypeViewData as DrivingLicenseTypeViewData
import app.theme.Dimens
import app.theme.Typography
import app.ui.alert.Card
import clickable.zones.testTag
import fr.melrovik.app.R

@Composable
fun DrivingLicenseTypeContent(viewData: DrivingLicenseTypeViewData,
                              onSelect: (DrivingLicenceType?) -> Unit,
                              onClickHelp: () -> Unit) {
    scrollWithFooterContent(footer = {
            TextButton(
                onClickHelp,
                modifier = Modifier.padding(start = Dimens.contentPadding),
                )
        }) {
        titleText(topPadding = 0.dp,
            bottomPadding = 20.dp,
            text = stringResource(id = R.string.driving_license_title))
        markdownLabel(text = stringResource(R.string.driving_license_tiles_ins),
            style = Typography.titleMedium)
        Spacer(modifier = Modifier.height(30.dp))
        // Cards appear in list order, each followed by a 16 dp gap; an empty list leaves only the
        // title and instructions.
        viewData.drivingLicenseTypes.forEach { dlTypeChoice ->
            val cardModifier =
                Modifier.heightIn(min = 88.dp)
            // Chaining the empty Modifier adds nothing, so an entry without a testId keeps only
            // the 88 dp minimum height and has no test tag.
            val modifier = cardModifier.then(dlTypeChoice.testId?.let {
                Modifier.testTag(it)
            } ?: Modifier)
            // Padding is zeroed here, so the card content reaches the card's edges.
            Card(modifier = modifier,
                onClick = {
                    onSelect(dlTypeChoice.drivingLicenceType)
                },
                horizontalPadding = 0.dp, verticalPadding = 0.dp,
                title = {
                    Text(text = stringResource(dlTypeChoice.title))
                },
                subtitle = {
                    dlTypeChoice.leftImage?.let {
                        // leftImage is a drawable resource id; when it is null the subtitle slot
                        // stays empty.
                        Image(painter = painterResource(id = it),
                            contentDescription = null,
                            modifier = Modifier.height(88.dp))
                    }
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
