/*
 * Renders a garage details view state by branching on its Result: a success passes the loaded
 * value and the optional click callbacks to GarageSection, loading and empty states draw only a
 * divider, and a failure shows placeholder text.
 */
package app.garage3

import androidx.compose.runtime.Composable
import app.core.Result
import garage.details.GarageDetailsViewState

@Composable
fun GarageContent(
    garage: GarageDetailsViewState,
    onAddressClick: ((String) -> Unit)? = null,
    onPhoneClick: ((String) -> Unit)? = null,
    onWebsiteClick: ((String) -> Unit)? = null,
) {
    when (val state = garage.state) {
        is Result.Success -> {
            val data = state.value
            GarageSection(
                garage = data,
                onAddressClick = onAddressClick,
                onPhoneClick = onPhoneClick,
                onWebsiteClick = onWebsiteClick,
            )
        }
        is Result.Loading, is Result.Empty -> {
            Divider()
        }
        is Result.Failure -> {
            PlaceholderText()
        }
    }
}
