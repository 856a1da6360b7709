/*
 * Lays out one section of a driver screen inside a `Column`: a header in the title style, an
 * optional status badge, the caller's content, an optional action button, and fixed spacing. The
 * nullable `documentState` decides both the badge and whether the button appears. The two private
 * helpers are used only by `driversListSection`.
 */
package app.driver2

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ButtonSize
import app.checkbox.ButtonWithIcon as StatusIndicator
import app.dialog5.loadingButtonPrimary
import app.drivers.DocumentState
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.app.R

/**
 * Resolves the string resource before handing it to `loadingButtonPrimary`.
 */
@Composable
private fun textButton(
    @StringRes textResId: Int,
    onClick: () -> Unit,
    testTag: String?,
) {
    loadingButtonPrimary(
        text = stringResource(textResId),
        testTag = testTag,
        onClick = onClick,
    )
}

@Composable
private fun validationStatus(documentState: DocumentState?) {
    // `null` is treated like `Validated`: no badge and no spacer are drawn.
    when (documentState) {
        DocumentState.Missing -> {
            StatusIndicator(
                containerColor = AppColors.palette26,
                label = stringResource(R.string.driver_conformity_document_required),
                size = ButtonSize.Large(),
            )
            // The spacer sits inside each branch, so the gap appears only when a badge is drawn.
            Spacer(modifier = Modifier.height(16.dp))
        }

        DocumentState.PendingValidation -> {
            StatusIndicator(
                containerColor = AppColors.palette01,
                label = stringResource(R.string.driver_conformity_pending_validation),
                size = ButtonSize.Large(),
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        DocumentState.Validated, null -> Unit
    }
}

/**
 * The order is header, 16dp, badge (then 16dp), content, and, when present, 16dp and a button,
 * then 40dp. For example, `Missing` with a `textResId` shows the badge and the button, `Missing`
 * without one shows only the badge, and `PendingValidation` shows the badge with no button.
 */
@Composable
fun ColumnScope.driversListSection(
    documentState: DocumentState? = null,
    textResId: Int? = null,
    testTag: String? = null,
    onClick: () -> Unit = { },
    header: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // The title style applies only to the header, not to `content`.
    CompositionLocalProvider(
        LocalTextStyle provides Typography.titleSmall,
    ) {
        header()
    }
    Spacer(Modifier.height(16.dp))
    validationStatus(documentState)
    content()
    // Both conditions are required. The button reuses the same `onClick` and `testTag` given to
    // the section.
    if (documentState == DocumentState.Missing && textResId != null) {
        Spacer(Modifier.height(16.dp))
        textButton(
            textResId = textResId,
            onClick = onClick,
            testTag = testTag,
        )
    }
    // The trailing 40dp separates this section from the next one.
    Spacer(Modifier.height(40.dp))
}
