package app.witness

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.ScrollableContentScope
import app.checkbox.titleText

/**
 * Lambdas composables de l'écran de la liste des témoins.
 */
object WitnessListComposables {

    // Contenu scrollable avec titre
    val scrollableContent: @Composable ScrollableContentScope.() -> Unit = {
        titleText(
            text = stringResource(2131957435)
        )
    }

    // Preview avec 2 personnes
    val twoPersonsPreview: @Composable () -> Unit = {
        PersonListPage(
            viewState = WitnessListViewState(
                persons = listOf(
                    createPerson(firstName = "Ayrton", lastName = "Senna"),
                    createPerson(firstName = "Diana", lastName = "Spencer")
                ),
                isLoading = false
            ),
            onAddPersonClick = {},
            onRemovePersonClick = {},
            onContinueClick = {}
        )
    }

    // Preview avec 4 personnes
    val fourPersonsPreview: @Composable () -> Unit = {
        PersonListPage(
            viewState = WitnessListViewState(
                persons = listOf(
                    createPerson(firstName = "", lastName = ""),
                    createPerson(firstName = "Témoin", lastName = "2"),
                    createPerson(firstName = "Témoin", lastName = "3"),
                    createPerson(firstName = "Témoin", lastName = "4")
                ),
                isLoading = false
            ),
            onAddPersonClick = {},
            onRemovePersonClick = {},
            onContinueClick = {}
        )
    }
}
