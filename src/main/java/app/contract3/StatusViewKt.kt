/*
 * Draws a panel with rounded top corners whose body depends on the LandingState passed to
 * StateContent. Idle shows SummaryLoader and Loading shows two centered labels. InvitationReady
 * and InvitationAccepted each show a title, body text, a preview surface and a primary button that
 * calls onRetry. showEmptyState exposes the private icon-and-label row to other files. No state is
 * kept; each composable draws only from its arguments.
 */
package app.contract3

import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel
import contract.landing.LandingState
import app.dialog5.loadingButtonPrimary
import app.summary2.SummaryLoader
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets
import app.ui.contract.ContractView

/**
 * Full-width surface whose content is the fixed contract layout preview; both button states place
 * it between their text and their button.
 */
@Composable
private fun LoadingIndicator() {
    ContentWidgets.surfaceWithDefaults(
        modifier = Modifier.fillMaxWidth(),
        content = ContractPreviews.contractLayoutPreview
    )
}

/**
 * Icon followed by a text label.
 */
@Composable
private fun EmptyState(@StringRes textId: Int) {
    // The 12dp spacing separates icon from label, and vertical centering lines the 16dp icon up
    // with a single text line.
    Row(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription leaves the icon out of accessibility services, so only the
        // label text is announced.
        Icon(
            painter = painterResource(2131230945),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppColors.palette06
        )
        markdownLabel(
            text = stringResource(textId)
        )
    }
}

/**
 * Drawn for InvitationAccepted: a title, the optional contract card, body text, the preview
 * surface and a button that calls onRetry.
 */
@Composable
private fun ErrorState(
    viewState: LandingState.InvitationAccepted,
    onRetry: () -> Unit = {}
) {
    val card = viewState.contractCardViewData
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(2131956079),
            style = Typography.titleLarge,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        // ContractView is drawn only when the card data is non-null; if it is null the 24dp and
        // 16dp spacers meet and leave a 40dp gap.
        card?.let {
            ContractView(
                modifier = Modifier.heightIn(min = 116.dp),
                contract = it
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(2131956078),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        LoadingIndicator()
        Spacer(modifier = Modifier.height(24.dp))
        // onRetry defaults to an empty lambda, so the button does nothing unless the caller passes
        // one.
        loadingButtonPrimary(
            text = stringResource(2131953198),
            onClick = onRetry
        )
    }
}

@Composable
private fun MessageState() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        markdownLabel(
            text = stringResource(2131956086),
            style = Typography.titleLarge,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        markdownLabel(
            text = stringResource(2131956085),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Entry point that picks the panel body from viewState; onRetry is handed only to the two states
 * that have a button.
 */
@Composable
fun StateContent(
    viewState: LandingState,
    onRetry: () -> Unit = {}
) {
    // Order matters here: the 120dp minimum and content-size animation apply before clipping, so
    // height changes between states animate. Clip comes before background, so the fill follows the
    // rounded top corners. Padding comes last, so it insets the content inside the fill.
    val containerModifier = Modifier
        .fillMaxWidth()
        .heightIn(min = 120.dp)
        .animateContentSize()
        .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
        .background(AppColors.palette13)
        .padding(Dimens.contentPadding)

    Box(modifier = containerModifier, contentAlignment = Alignment.Center) {
        // Idle and Loading are matched by equality, while the other two are type checks, which
        // smart-casts viewState to carry its data.
        when (viewState) {
            LandingState.Idle -> SummaryLoader()
            LandingState.Loading -> MessageState()
            is LandingState.InvitationReady -> CodeErrorState(viewState = viewState, onRetry = onRetry)
            is LandingState.InvitationAccepted -> ErrorState(viewState = viewState, onRetry = onRetry)
        }
    }
}

/**
 * Drawn for InvitationReady: an image, a title, text built from creatorName, the preview surface
 * and a button that calls onRetry.
 */
@Composable
private fun CodeErrorState(
    viewState: LandingState.InvitationReady,
    onRetry: () -> Unit = {}
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(2131231259),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(2131956088),
            style = Typography.titleLarge,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(12.dp))
        // creatorName is passed as a format argument and inserted into the string resource's
        // placeholder.
        Text(
            text = stringResource(2131956087, viewState.creatorName),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        LoadingIndicator()
        Spacer(modifier = Modifier.height(24.dp))
        loadingButtonPrimary(
            text = stringResource(2131956084),
            onClick = onRetry
        )
    }
}

/**
 * Public wrapper so other files can show the private empty-state row for any string resource id.
 */
@Composable
fun showEmptyState(@StringRes textId: Int) {
    EmptyState(textId)
}
