/*
 * Supplies ready-made composable lambdas for an empty-state page: a headline, a title placed
 * inside a top bar, two plain texts, and a full PhoneNumberUpdateScreen that has fixed state and
 * callbacks that do nothing. The lambdas are fields of a singleton object, so each is created once
 * and shared by every caller.
 */
package ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.phone2.PhoneMaskFormat
import designsystem.PageHeadline
import designsystem.TopBar

object PageComposables {
    /**
     * Runs with a ColumnScope receiver, so it can only be invoked inside that scope.
     */
    val emptyPageCloudIconLambda:
            @Composable
            ColumnScope.() -> Unit = {
        PageHeadline(
            topSpacing = 20.dp,
            text = stringResource(2131954069),
        )
    }

    /**
     * Also used as the title slot of emptyPageTopBarLambda, so changing it changes both places.
     */
    val emptyPageTitleLambda: @Composable
    () -> Unit =
        {
            Text(stringResource(2131952988))
        }

    /**
     * Passes the title lambda itself rather than calling it, so TopBar decides where and when the
     * title is composed.
     */
    val emptyPageTopBarLambda: @Composable
    () -> Unit =
        {
            TopBar(title = emptyPageTitleLambda)
        }

    val emptyPageErrorMessageLambda: @Composable
    () -> Unit =
        {
            Text(stringResource(2131954066))
        }

    val emptyPageSecondaryTextLambda: @Composable
    () -> Unit =
        {
            Text(stringResource(2131954117))
        }

    // Screen rendered with sample data and no-op callbacks
    val emptyPageButtonLambda:
            @Composable
            () -> Unit =
        {
            PhoneNumberUpdateScreen(
                state =
                    PhoneNumberUpdateViewState(
                        phoneNumber = "06 52",
                        isValid = true,
                        isNextEnabled = true,
                        messageRes = 2131953067,
                    ),
                onNext = {},
                onQueryChanged = {},
                onRetryClicked = {},
                regionFormat = PhoneMaskFormat.Default,
            )
        }
}
