/*
 * Lists the usage types of the view state as full-width rows of tappable text. The composable
 * keeps no state of its own: it only reports the tapped type to onSelect, and the caller owns the
 * selection.
 */
package app.usage4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.melrovik.app.R
import usage5.MQUsageViewState as UsageViewState
import usage5.UsageType

/**
 * The usage options of the state, one row each; a tap hands its type to onSelect.
 */
@Composable
fun ChildComponent(viewState: UsageViewState, onSelect: (UsageType) -> Unit) {
    Column {
        // Rows follow the order of viewState.values; an empty list draws an empty column.
        viewState.values.forEach { usageType ->
            Text(
                text = stringResource(
                    when (usageType) {
                        // This when has no else branch, so it must cover every UsageType; a new
                        // type fails to compile until it gets a label here.
                        UsageType.Business -> R.string.vehicle_usage_business
                        UsageType.Leisure -> R.string.vehicle_usage_leisure
                        UsageType.LeisureAndBusiness -> R.string.vehicle_usage_leisure_and_business
                    }
                ),
                modifier = Modifier.fillMaxWidth().clickable { onSelect(usageType) }.padding(16.dp),
            )
        }
    }
}
