/*
 * Holds composable lambdas that render either a localized label or an AddressForm inside a Column.
 * Each lambda is created once as a property of this object and is then reused on every access.
 */
package address.form

import app.address.form.AddressFormMode
import app.address.form.AddressFormViewData
import app.address.form.AddressFieldValue.Valid as ValidValue
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.melrovik.app.R

object AddressComposableSingletons {
    val defaultPreviewContent: @Composable () -> Unit =
        @Composable {
            Text(text = stringResource(id = R.string.wip_label))
        }

    val addressOnlyContent: @Composable () -> Unit =
        @Composable {
            Column {
                // Only the mode is set here, so every other view-data field keeps its default
                // value.
                AddressForm(viewData = AddressFormViewData(inputState = AddressFormMode.AddressOnly))
            }
        }

    val fullAddressContent: @Composable () -> Unit =
        @Composable {
            Column {
                // Every field gets a Valid sample value and isValid is true, so the form receives
                // fully filled, valid view data.
                AddressForm(
                    viewData = AddressFormViewData(
                        inputState = AddressFormMode.FullAddress,
                        address = ValidValue("10 Rue des Exemples"),
                        additional = ValidValue("Bâtiment B"),
                        zipCode = ValidValue("99999"),
                        city = ValidValue("Exempleville"),
                        isValid = true
                    )
                )
            }
        }
}
