/*
 * Holds composable lambdas for PersonScreen and two sample renderings of it. PersonScreen uses the
 * first lambda as its header, and uses the second as the body of cards for flagged persons. The
 * last two build fixed person lists through createPerson and draw the whole screen with callbacks
 * that do nothing.
 */
package app.claim.thirdparty

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.ButtonSize
import app.checkbox.ButtonWithIcon as drawIconLabel
import app.checkbox.titleText
import app.theme.AppColors
import claim.declaration.PersonRole
import claims.thirdparty.CDThirdPartyListViewState as ThirdPartyListViewState
import fr.melrovik.app.R

object PersonScreenPreviews {

    /**
     * This lambda has a ColumnScope receiver to match the header slot it fills, and it only shows
     * the section title.
     */
    val scrollableContentLambda: @Composable ColumnScope.() -> Unit = {
        titleText(text = stringResource(R.string.theirPeople))
    }
    /**
     * Cards get this content only for persons whose fledOrNotIdentified is true.
     */
    val bodyTextLambda: @Composable () -> Unit = {
        drawIconLabel(
            label = stringResource(R.string.thirdPartyWarning),
            containerColor = AppColors.palette26,
            size = ButtonSize.Medium()
        )
    }

    /**
     * The list and view state are rebuilt on every run, because they are created inside the
     * composable lambda rather than stored.
     */
    val twoPeopleLambda: @Composable () -> Unit = {
        val persons = listOf(
            createPerson("Ayrton", "Senna", PersonRole.Driver),
            createPerson("Diana", "Spencer", PersonRole.Passenger)
        )
        PersonScreen(
            ThirdPartyListViewState(persons, false),
            onAddPersonClick = {},
            onRemovePersonClick = {},
            onContinueClick = {}
        )
    }

    /**
     * Four entries show more cards than the two-person sample. The numbered surnames only label
     * the role order.
     */
    val fourPeopleLambda: @Composable () -> Unit = {
        val persons = listOf(
            createPerson("Driver", "1", PersonRole.Driver),
            createPerson("Passenger", "1", PersonRole.Passenger),
            createPerson("Passenger", "2", PersonRole.Passenger),
            createPerson("Passenger", "3", PersonRole.Passenger)
        )
        PersonScreen(
            ThirdPartyListViewState(persons, false),
            onAddPersonClick = {},
            onRemovePersonClick = {},
            onContinueClick = {}
        )
    }
}
