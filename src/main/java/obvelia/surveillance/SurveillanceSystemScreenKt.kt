/*
 * Draws the device selection page as a stateless composable that reads only the error flag from
 * the view state and reports every tap back through callbacks. A help button sits in the header. A
 * toast shows the technical error message while hasTechnicalError is true and calls
 * onTechnicalErrorDisplayed once shown, so the caller can clear the flag and the toast does not
 * reappear. Below a title and a selection hint, one tile is drawn for each SurveillanceDevice
 * entry in enum order, and each tile calls onChange with its device.
 */
package obvelia.surveillance

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.LeoScrollableContentPage as ScrollableContentPage
import app.checkbox.ShowToastEffect
import app.checkbox.markdownLabel
import app.checkbox.titleText
import app.dialog5.HelpButton
import app.ui.alert.LeoItemRectangle
import clickable.zones.testTag

@Composable
fun SurveillanceSystemContent(
    viewState: HQSurveillanceSystemViewState,
    onChange: (SurveillanceDevice) -> Unit,
    onTechnicalErrorDisplayed: () -> Unit,
    onClickHelp: () -> Unit,
) {
    // Page padding is zero so each child sets its own; the title adds 20dp itself, and the tiles
    // are centred instead.
    ScrollableContentPage(
        header = {
            HelpButton(
                onClickHelp,
                Modifier
                    .padding(start = 20.dp),
            )
        },
        horizontalPadding = 0.dp,
        toast = {
            ShowToastEffect(
                visible = viewState.hasTechnicalError,
                onDisplayed = onTechnicalErrorDisplayed,
                content = {
                    Text(text = stringResource(R.string.qes_hq_tech_error_message))
                },
            )
        },
    ) {
        titleText(
            text = stringResource(R.string.fwq_home_security_devices_headline),
            topPadding = 0.dp,
            bottomPadding = 0.dp,
            horizontalPadding = 20.dp,
        )

        markdownLabel(
            text = stringResource(R.string.fwq_home_navigation_common_selectionRequired),
        )

        Spacer(Modifier.size(20.dp))

        // Iterating entries gives any new enum constant a tile automatically. Both when
        // expressions below are exhaustive without an else, so a new constant also needs a branch
        // in each or compilation fails. Each tile's test tag is the lowercased constant name, so
        // SimpleAlarm becomes simplealarm, and renaming a constant changes its tag.
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = {
                SurveillanceDevice.entries.forEach { device ->
                    LeoItemRectangle(
                        modifier = Modifier
                            .heightIn(min = 88.dp)
                            .testTag(device.name.lowercase()),
                        onClick = { onChange(device) },
                        title = {
                            Text(
                                text = stringResource(
                                    id = when (device) {
                                        SurveillanceDevice.SimpleAlarm -> R.string.as_mycon_001_home_productCategory_SecuritySystem
                                        SurveillanceDevice.Video -> R.string.tm_myfeatures_home_headline_videoSurveillance
                                        SurveillanceDevice.Remote -> R.string.fwq_rasboardingsdk_headline_smarthome_remote_control
                                    }
                                )
                            )
                        },
                        icon = {
                            Image(
                                painter = painterResource(
                                    id = when (device) {
                                        // The icon is decorative, with a null contentDescription,
                                        // so the title text alone carries the meaning for
                                        // accessibility.
                                        SurveillanceDevice.SimpleAlarm -> R.drawable.ic_alarm_horn
                                        SurveillanceDevice.Video -> R.drawable.ic_device_cam_construction
                                        SurveillanceDevice.Remote -> R.drawable.ic_robotic_arm_watchdog
                                    }
                                ),
                                contentDescription = null,
                                modifier = Modifier.size(56.dp),
                            )
                        },
                    )
                }
            },
        )

        // Keeps the last tile 20dp clear of the page end, matching the gap above the tiles.
        Spacer(Modifier.size(20.dp))
    }
}
