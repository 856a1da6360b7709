/*
 * Provides ready-made composable lambdas for a birth-place form. The text slots read localized
 * strings for a label, a hint and two error messages, and the BoxScope-typed ones fit slots that
 * expect that receiver. The last two render birthPlaceForm with fixed view states and callbacks
 * that do nothing, so they show the form without any wiring.
 */
package app.birthplace

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import birthplace.City
import birthplace.state.SBirthPlaceViewState as BirthPlaceViewState
import androidx.compose.foundation.layout.BoxScope

object FormComposables {
    /**
     * The label displays the country string resource, not a city or zip code one.
     */
    val labelLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.insurance_subscription2_birth_place_form_country),
        )
    }

    val hintLambda: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.insurance_subscription2_birth_place_form_city_hint))
    }

    /**
     * The BoxScope receiver is required by the lambda type but is not used in the body.
     */
    val leoFieldLabelLambda: @Composable BoxScope.() -> Unit = {
        Text(text = stringResource(id = R.string.insurance_subscription2_birth_place_form_zipcode))
    }

    val errorLambda: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.insurance_subscription2_birth_place_form_city_error))
    }

    val leoFieldErrorLambda: @Composable BoxScope.() -> Unit = {
        Text(text = stringResource(id = R.string.insurance_subscription2_birth_place_form_zipcode_error))
    }

    /**
     * Fixed France state with a null city and zip code; the two trailing booleans are passed by
     * position, here true then false.
     */
    val countryPickerEmptyLambda: @Composable () -> Unit = {
        birthPlaceForm(
            viewState = BirthPlaceViewState(
                countryCode = City.FR,
                countryName = "France",
                city = null,
                zipCode = null,
                true,
                false
            ),
            onCountryClick = {},
            onCityClick = {},
            onCityChange = {},
            onZipCodeChange = {},
            onContinueClick = {}
        )
    }

    /**
     * Same country with Rennes and 35000 filled in; the positional booleans are the reverse of the
     * empty variant.
     */
    val countryPickerFilledLambda: @Composable () -> Unit = {
        birthPlaceForm(
            viewState = BirthPlaceViewState(
                countryCode = City.FR,
                countryName = "France",
                city = "Rennes",
                zipCode = "35000",
                false,
                true
            ),
            onCountryClick = {},
            onCityClick = {},
            onCityChange = {},
            onZipCodeChange = {},
            onContinueClick = {}
        )
    }
}
