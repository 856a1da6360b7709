/*
 * Supplies Compose preview content for PersonalDetailsScreen, including one title-only block for a
 * ColumnScope and several full screens built from fixed BelteVelEditionViewData states. Each
 * full-screen preview computes its dates from LocalDate.now(), with the subscriber always 26 years
 * old, so relative ages stay the same on any day. The states differ in which names are filled,
 * which error flags are set, whether a modification is requested, and whether the first-name
 * section shows.
 */
package app.personaldetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.titleText
import androidx.compose.foundation.layout.ColumnScope
import belteVel.SBelteVelEditionViewData as BelteVelEditionViewData
import java.time.LocalDate
import fr.melrovik.app.R

internal object InsurancePreviews {

    /**
     * Only the title is shown, rendered inside the ColumnScope receiver scope.
     */
    internal val scrollableContentPreview: @Composable ColumnScope.() -> Unit = {
        titleText(text = stringResource(R.string.child_insurance_title))
    }

    /**
     * Empty form: all entered fields and error flags are null rather than false, a modification is
     * requested, and the first-name section is hidden.
     */
    internal val defaultPreview: @Composable () -> Unit = {
        PersonalDetailsScreen(
            viewData = BelteVelEditionViewData(
                lastName = null,
                firstName = null,
                birthDate = null,
                subscriberBirthDate = LocalDate.now().minusYears(26),
                lastModificationDate = LocalDate.now(),
                isLastNameError = null,
                isFirstNameError = null,
                isBirthDateError = null,
                isModificationRequested = true,
                isFirstNameSectionVisible = false,
            ),
        )
    }

    /**
     * Both names are filled and the birth date is today; the first-name and birth-date errors are
     * set while the last name is valid, and no modification is requested.
     */
    internal val muskPreview: @Composable () -> Unit = {
        PersonalDetailsScreen(
            viewData = BelteVelEditionViewData(
                lastName = "Musk",
                firstName = "X Æ A-12",
                birthDate = LocalDate.now(),
                subscriberBirthDate = LocalDate.now().minusYears(26),
                lastModificationDate = LocalDate.now(),
                isLastNameError = false,
                isFirstNameError = true,
                isBirthDateError = true,
                isModificationRequested = false,
                isFirstNameSectionVisible = false,
            ),
        )
    }

    /**
     * Valid state with no errors and a birth date of today, last modified two years ago, with a
     * modification requested.
     */
    internal val r2d2Preview: @Composable () -> Unit = {
        PersonalDetailsScreen(
            viewData = BelteVelEditionViewData(
                lastName = "D2",
                firstName = "R2",
                birthDate = LocalDate.now(),
                subscriberBirthDate = LocalDate.now().minusYears(26),
                lastModificationDate = LocalDate.now().minusYears(2),
                isLastNameError = false,
                isFirstNameError = false,
                isBirthDateError = false,
                isModificationRequested = true,
                isFirstNameSectionVisible = false,
            ),
        )
    }

    /**
     * Birth date is 18 years before today, 8 years after the subscriber's, and all three error
     * flags are raised. This is the only preview with the first-name section visible.
     */
    internal val johnDoePreview: @Composable () -> Unit = {
        PersonalDetailsScreen(
            viewData = BelteVelEditionViewData(
                lastName = "Doe",
                firstName = "John",
                birthDate = LocalDate.now().minusYears(18),
                subscriberBirthDate = LocalDate.now().minusYears(26),
                lastModificationDate = LocalDate.now().minusYears(2),
                isLastNameError = true,
                isFirstNameError = true,
                isBirthDateError = true,
                isModificationRequested = false,
                isFirstNameSectionVisible = true,
            ),
        )
    }
}
