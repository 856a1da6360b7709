/*
 * Draws the offer screen from a view state: a loader while loading, otherwise a scrollable page
 * with the offer body and a confirm footer, plus an error toast in both cases. renderOfferScreen
 * picks the branch and passes the view data and callbacks to AMDTOfferContent, which stacks the
 * header, the top section, optional members, explanation text and an optional cancel button. The
 * confirming flag drives both the footer's loading state and whether the cancel button is enabled.
 */
package app.offer.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ScrollMode
import app.checkbox.ShowToastEffect
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.offer.viewdata.AMDTOfferViewData
import app.offer.viewdata.AMDTOfferViewState as PriveTecViewState
import app.summary2.SummaryLoader
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import fr.melrovik.app.R

// Limits the header background to a 5px strip at the top of the content.
private val contentLayout: Shape = object : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        return Outline.Rectangle(size.copy(height = 5f).toRect())
    }
}

/**
 * Callers must pass isEnabled as false while a confirmation runs, which keeps the cancel button
 * from firing then.
 */
@Composable
private fun ColumnScope.AMDTOfferContent(
    viewData: AMDTOfferViewData,
    isEnabled: Boolean,
    onTopSectionAction: () -> Unit = {},
    onButtonClick: () -> Unit = {},
    onHeaderClick: () -> Unit = {},
    onHeaderDismiss: () -> Unit = {}
) {
    // The header sits outside the padded Column, so it spans the full width while the rest is
    // inset by the content padding.
    offerHeader(
        offerHeaderViewData = viewData.header,
        onClick = onHeaderClick,
        onDismiss = onHeaderDismiss
    )
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        AMDTOfferTopSection(
            section = viewData.topAmendmentSection,
            action = onTopSectionAction,
        )

        Spacer(modifier = Modifier.height(14.dp))

        // When the view data has no members section, nothing is drawn here and the explanation
        // follows the top section's spacer directly.
        viewData.membersSection?.let {
            AMDTOfferMembersSection(
                title = it.title,
                members = it.members
            )
        }

        Text(
            stringResource(viewData.explanation),
            style = Typography.bodyLarge
        )

        // The weighted spacer takes any height left in the inner Column, so the optional cancel
        // button lands after that free space rather than right under the text.
        Spacer(modifier = Modifier.weight(1f))

        viewData.cancelButtonText?.let { text ->
            loadingButtonPrimary(
                modifier = Modifier.padding(top = 30.dp),
                text = stringResource(text),
                colors = ButtonDefaults.secondaryColors(),
                onClick = onButtonClick,
                enabled = isEnabled
            )
        }
    }
}

@Composable
fun renderOfferScreen(
    viewState: PriveTecViewState,
    onTopSectionAction: () -> Unit = {},
    onButtonClick: () -> Unit = {},
    onFooterClick: () -> Unit = {},
    onErrorDismiss: () -> Unit = {},
    onHeaderClick: () -> Unit = {},
    onHeaderDismiss: () -> Unit = {}
) {
    // While loading, only the loader shows, with no footer button, though the toast below is still
    // set up.
    if (viewState.isLoading) {
        SummaryLoader(modifier = Modifier.fillMaxWidth())
    } else {
        val viewData = viewState.viewData
        // Falling back to the page colour makes the top strip blend in when the header gives no
        // background style.
        val bgStyle = viewData?.header?.style?.background ?: AppColors.palette13
        // The full area is painted with the page colour first, then the header colour is drawn
        // over only the strip that contentLayout outlines.
        val modifier = Modifier
            .background(AppColors.palette13)
            .background(bgStyle, shape = contentLayout)

        LeoScrollableContentPage(
            modifier = modifier,
            content = {
                viewState.viewData?.let {
                    // Passing the negated confirming flag disables the cancel button while the
                    // footer shows its loading state.
                    AMDTOfferContent(it, !viewState.isConfirming, onTopSectionAction, onButtonClick, onHeaderClick, onHeaderDismiss)
                }
            },
            footer = {
                loadingButtonPrimary(
                    modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                    isLoading = viewState.isConfirming,
                    text = stringResource(R.string.confirm_offer_accept_text),
                    onClick = onFooterClick
                )
            },
            scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
            horizontalPadding = 0.dp
        )
    }

    // Sits outside the if/else, so an error can show over both the loader and the loaded page;
    // onErrorDismiss runs once the toast has been displayed.
    ShowToastEffect(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp),
        visible = viewState.hasError,
        onDisplayed = onErrorDismiss,
        content = {}
    )
}
