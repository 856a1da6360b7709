/*
 * Renders a screen that lists disaster entries, each with a value control, inside a scrollable
 * area whose footer holds the next and help actions. showScreen reads everything from the view
 * state and sends each item either straight to showDisasterType or to showGroup, which wraps its
 * members in a tinted rounded panel and reuses showDisasterType for each one. Every value edit
 * goes up through the single onValueChange callback, together with its disaster type and clamped
 * to zero or more. The screen keeps no state of its own and shows only what the view state holds.
 */
package app.disaster8

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.dorlaVex as DorlaVex
import app.checkbox.dorlaVexScaffold as DorlaVexScaffold
import app.checkbox.ErrorToastMessage
import app.checkbox.ShowToastEffect
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.StyledText
import app.checkbox.titleText as TitleText
import app.dialog5.PrimaryActionRow
import app.disaster.model.DisasterItem
import app.disaster.model.DisasterType
import app.disaster.model.QDisasterTypeViewData as DisasterTypeViewData
import app.disaster.model.QDisasterViewState as DisasterViewState
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun showScreen(
    viewState: DisasterViewState,
    onValueChange: (DisasterType, value: Int) -> Unit,
    onErrorDisplayed: () -> Unit,
    onClickNext: () -> Unit,
    onClickHelp: () -> Unit,
) {
    // The footer sits outside the scrolled content. The error toast is driven by
    // viewData.technicalError, and onErrorDisplayed is handed to ShowToastEffect unchanged.
    ScrollWithFooter(
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
        topSpacing = 0.dp,
        footer = {
            PrimaryActionRow(
                textPrimary = stringResource(R.string.app_button_next_label),
                onClickPrimary = onClickNext,
                onClickHelp = onClickHelp,
            )
        },
        bottomContent = {
            ShowToastEffect(
                visible = viewState.viewData.technicalError,
                onDisplayed = onErrorDisplayed,
                content = { ErrorToastMessage() },
            )
        },
    ) {
        // The title and subtitle in the view data are string resource ids, resolved here at
        // composition.
        TitleText(
            text = stringResource(viewState.viewData.title),
            bottomPadding = 20.dp,
        )
        // When subtitle is null, both the intro text and its gap are skipped, so the items follow
        // the title directly.
        viewState.viewData.subtitle?.let { subtitle ->
            StyledText(
                text = stringResource(id = subtitle),
                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
            )
            Spacer(
                modifier = Modifier.padding(
                    vertical = 20.dp
                )
            )
        }
        // Items and groups alike are spaced 30.dp apart, and their order matches the order of
        // viewData.disasters.
        Column(
            verticalArrangement = Arrangement.spacedBy(30.dp),
        ) {
            viewState.viewData.disasters.forEach { data ->
                when (data) {
                    is DisasterItem.Disaster -> showDisasterType(
                        viewData = data.disaster,
                        onValueChange = onValueChange,
                    )

                    is DisasterItem.DisasterGroup -> showGroup(
                        group = data,
                        onValueChange = onValueChange,
                    )
                }
            }
        }
    }
}

/**
 * Builds one entry with a title, an optional subtitle and a DorlaVex control. slotTwo becomes null
 * when the type has no subtitle resource, so the scaffold then gets no second slot at all.
 */
@Composable
private fun showDisasterType(
    viewData: DisasterTypeViewData,
    onValueChange: (DisasterType, value: Int) -> Unit,
) {
    DorlaVexScaffold(
        modifier = Modifier.padding(horizontal = Dimens.contentPadding),
        slotOne = {
            val text = stringResource(viewData.type.getTitleResId())
            // Texts containing whitespace use the plain text, single words the dedicated layout
            if (text.any(Char::isWhitespace)) {
                Text(text)
            } else {
                StyledText(text)
            }
        },
        slotTwo = viewData.type.getSubtitleResId()?.let { value ->
            { Text(stringResource(value)) }
        },
        picker = {
            DorlaVex(
                value = viewData.value,
                onValueChange = { value ->
                    onValueChange(viewData.type, value.coerceAtLeast(0))
                },
            )
        },
    )
}

@Composable
private fun showGroup(
    group: DisasterItem.DisasterGroup,
    onValueChange: (DisasterType, value: Int) -> Unit,
) {
    // Modifier order matters here. The outer horizontal padding insets the panel, then the
    // background paints the rounded accent tint at 30% alpha, and the vertical padding after it
    // keeps the content inside the tint.
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.contentPadding)
            .background(AppTheme.colors.accent.copy(alpha = 0.3f), RoundedCornerShape(16.dp))
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        Text(
            text = stringResource(group.titleResId),
            style = Typography.headlineLarge,
            color = AppTheme.colors.textSecondary,
            modifier = Modifier
                .padding(horizontal = 20.dp),
        )
        // Members reuse showDisasterType, so each one also adds its own contentPadding inside the
        // panel's outer inset.
        group.disasters.forEach { data ->
            showDisasterType(viewData = data, onValueChange = onValueChange)
        }
    }
}
