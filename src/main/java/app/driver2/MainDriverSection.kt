/*
 * Shows the main driver group through `driversListSection`, with a label header and one
 * `driverView` for each driver. When `documentState` is `Missing`, a start-form button that calls
 * `onMainDriverAction` is shown.
 */
package app.driver2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.drivers.DriversState.Loaded as DriversStateLoaded
import fr.melrovik.app.R

@Composable
fun ColumnScope.mainDriverSection(
    mainDriverViewData: DriversStateLoaded,
    onMainDriverAction: () -> Unit = { },
) {
    // An empty `drivers` list still shows the header, the spacing and any badge or button.
    driversListSection(
        documentState = mainDriverViewData.documentState,
        textResId = R.string.driver_conformity_form_start,
        testTag = "conformity_main_button",
        onClick = onMainDriverAction,
        header = {
            Text(text = stringResource(R.string.driver_main_section_label))
        },
        content = {
            mainDriverViewData.drivers.forEach {
                driverView(driverViewData = it)
            }
        },
    )
}
