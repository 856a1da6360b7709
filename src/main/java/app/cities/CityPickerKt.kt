/*
 * Renders a city search screen in Compose: a title, a search field, and below them a body chosen
 * from the state of a city lookup result. CityPicker keeps only the typed text as its own state.
 * The caller supplies the result, the permission state and every reaction to typing, tapping a
 * city or tapping the location row, and is expected to run the search and pass a new result back
 * in. The private helpers draw the location permission row and each city row, while ShowMessage
 * draws the centered status texts.
 */
package app.cities

import app.core.Result
import app.garage.data2.GarageCity
import app.checkbox.titleText
import app.theme.AppColors
import app.theme.AppTheme
import app.theme.Typography
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import datefield.SimpleTextField
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import fr.melrovik.app.R

/**
 * Fills all the space left in the column and centers one message both ways; CityPicker uses it for
 * the failure, empty and empty-success states.
 */
@Composable
fun ShowMessage(text: String){
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 8.dp)
                .align(Alignment.Center),
            color = AppColors.palette01,
            textAlign = TextAlign.Center,
            style = Typography.titleMedium
        )
    }
}

/**
 * Every callback is optional, and a null one makes the matching edit or tap have no effect outside
 * this composable.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CityPicker(
    cities: Result<List<GarageCity>> = Result.idle(),
    searchText: String = "",
    locationPermissionState: PermissionState,
    onGrantClick: (() -> Unit)? = null,
    onDenyClick: (() -> Unit)? = null,
    onSearchTextChanged: ((String) -> Unit)? = null,
    onCityClick: ((GarageCity) -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        titleText(
            modifier = Modifier.padding(top = 30.dp),
            horizontalPadding = 0.dp,
            style = Typography.headlineLarge.copy(color = AppColors.palette01),
            text = stringResource(R.string.please_enter_your_city_name)
        )

        // This shadows the parameter with local state seeded once from it, because remember keeps
        // the first value while this call stays in composition, so a later searchText argument
        // does not change the field.
        var searchText by remember { mutableStateOf(searchText) }

        // Local state is updated before the caller is told, so the field shows the new text even
        // when onSearchTextChanged is null. ImeAction.Search only sets the keyboard button, and no
        // keyboard action is handled here.
        SimpleTextField(
            value = searchText,
            onValueChange = { newText ->
                searchText = newText
                onSearchTextChanged?.invoke(newText)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
        )

        // Only the area under the search field depends on the result; the title and field stay the
        // same in every state.
        when (cities) {
            Result.Loading -> {
                // While the result is Loading, the location row is shown instead of a list. Which
                // callback a tap fires depends on the permission status read at the moment of the
                // tap, not when the row was composed.
                PermissionRequestButton(
                    onClick = {
                        // Denied asks for the permission, Granted goes on with the location
                        when (locationPermissionState.status) {
                            is PermissionStatus.Denied -> onGrantClick?.invoke()
                            PermissionStatus.Granted -> onDenyClick?.invoke()
                        }
                    }
                )
            }

            is Result.Failure -> ShowMessage(stringResource(R.string.something_error_try_again))
            Result.Empty -> ShowMessage(stringResource(R.string.no_city_found))

            is Result.Success -> {
                // A successful but empty list shows the generic error text, not the no-city text
                // used for Result.Empty.
                if (cities.value.isEmpty()) {
                    ShowMessage(stringResource(R.string.something_error_try_again))
                } else {
                    Text(
                        text = stringResource(R.string.select_city),
                        color = AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = Typography.titleMedium,
                        modifier = Modifier
                            .padding(vertical = 20.dp)
                    )
                    // Each city becomes one full-width CityItem; items is given no key, so rows
                    // are tracked by their position in the list.
                    LazyColumn {
                        items(cities.value) { city ->
                            CityItem(Modifier.fillMaxWidth(), city, onCityClick)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The whole row is the tap target, and with a null onClick it stays clickable but does nothing.
 * The icon has no content description, so screen readers get only the text.
 */
@Composable
private fun PermissionRequestButton(
    onClick: (() -> Unit)?
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick?.invoke() }
            .padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ps_ic_pin_outline),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = stringResource(R.string.enable_location_permissions),
            modifier = Modifier.padding(start = 14.dp),
            color = AppColors.palette01,
            textAlign = TextAlign.Center,
            style = Typography.titleMedium
        )
    }
}

@Composable
private fun CityItem(
    modifier: Modifier,
    city: GarageCity,
    onCityClick: ((GarageCity) -> Unit)?
) {
    // The whole row is tappable and hands its city back; the zip code follows the name.
    Row(
        modifier = modifier
            .clickable { onCityClick?.invoke(city) }
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // SpaceBetween pushes the name to the start edge and the zip code to the end edge of the
        // row.
        Text(text = city.name, color = AppColors.palette01, style = Typography.titleMedium)
        Text(text = city.zipCode, color = AppTheme.colors.textSecondary, style = Typography.bodyMedium)
    }
}
