/*
 * Holds reusable composable lambdas for the date page: bottomBarContent wraps the title text in
 * the error toast and is handed to the page as its toast content. A preview renders the page with
 * sample state.
 */
package app.ui.transferdate

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.checkbox.ErrorToast as ToastWithState
import app.melleria.MelleRiaDateViewState
import java.time.LocalDate
import fr.melrovik.app.R

object TransferDateComposables {
    val textContent: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.prolongation_sejour_title),
        )
    }
    val bottomBarContent: @Composable () -> Unit = {
        ToastWithState(title = textContent)
    }
    @Composable
    @Preview("Date page ", showBackground = true)
    fun transferDateContent() {
        // The preview uses today's date as both the minimum and the selected transfer date.
        MelleRiaDateEditionPage(viewState = MelleRiaDateViewState(
            description = R.string.no_permission_description,
            title = R.string.error_title,
            minDate = LocalDate.now(),
            transferDate = LocalDate.now()
        ))
    }
}
