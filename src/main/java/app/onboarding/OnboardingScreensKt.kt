/*
 * Builds the onboarding presentation screen with Jetpack Compose. OnboardingScreen takes a
 * PresentationScreen value and paints the background from that value's colour resource. It puts a
 * scrolling header above a footer: the header holds the logo, a markdown title and body, and a
 * checklist of three advantages. The footer's buttons depend on which PresentationScreen case was
 * passed. Click lambdas go straight through to the buttons, and no state is held here.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.markdownLabel
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.TextButton
import app.dialog5.displayButtons as dialogButtons
import app.dialog5.loadingButtonPrimary
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import garage.presentation.PresentationScreen
import fr.melrovik.app.R

/**
 * Shows a fixed checklist with one row per string resource below, each made of a check icon tinted
 * palette06 and the string, with 16dp between rows.
 */
@Composable
fun AdvantagesList() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The list order is the on-screen order, so adding a string id adds a row.
        val items = listOf(
            R.string.presentation_list_title_garage,
            R.string.presentation_list_title_volume,
            R.string.presentation_list_title_parameters
        )
        items.forEach { title ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services read only the text next to it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = AppColors.palette06
                )
                Text(
                    text = stringResource(id = title),
                    style = Typography.titleSmall
                )
            }
        }
    }
}

/**
 * Footer for MitaTra. A full-width skip button sits on top, and below it a row holds the
 * advantages TextButton and the authorize button, 20dp apart.
 */
@Composable
private fun OnboardingButtons(
    onSkipClick: () -> Unit,
    onAdvantagesClick: () -> Unit,
    onGaragesLocationsClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        loadingButtonPrimary(
            text = stringResource(id = R.string.presentation_actions_skip),
            onClick = onSkipClick,
            colors = ButtonDefaults.indicatorColors(),
        )

        Row(
            horizontalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            TextButton(onAdvantagesClick)
            loadingButtonPrimary(
                text = stringResource(id = R.string.presentation_actions_authorize),
                onClick = onGaragesLocationsClick
            )
        }
    }
}

/**
 * Footer for GaragesPresentation. The close label fires onGaragesLocationsClick and the
 * view-advantages label fires onAdvantagesClick; note that the parameter order differs from
 * OnboardingButtons.
 */
@Composable
private fun PrimaryActionButton(
    onGaragesLocationsClick: () -> Unit,
    onAdvantagesClick: () -> Unit,
) {
    dialogButtons(
        primaryText = stringResource(id = R.string.presentation_actions_close),
        secondaryText = stringResource(id = R.string.presentation_actions_view_advantages),
        onPrimaryClick = onGaragesLocationsClick,
        onSecondaryClick = onAdvantagesClick,
    )
}

/**
 * Each callback defaults to an empty lambda, so a callback the caller leaves out gives a button
 * that does nothing when tapped.
 */
@Composable
fun OnboardingScreen(
    viewData: PresentationScreen,
    onSkipClick: () -> Unit = {},
    onGaragesLocationsClick: () -> Unit = {},
    onAdvantagesClick: () -> Unit = {},
) {
    // getColor turns viewData.colorRes into an ARGB int, which Color wraps. A colorRes that is not
    // a colour resource makes getColor throw Resources.NotFoundException.
    val context = LocalContext.current
    scrollWithFooterContent(
        backgroundColor = Color(context.getColor(viewData.colorRes)),
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 30.dp,
        scrollableContent = {
            PageHeader(viewData.titleRes)
        },
        footer = {
            when (viewData) {
                // Arguments are passed as skip, advantages, garages, matching the
                // OnboardingButtons parameter order.
                PresentationScreen.MitaTra -> OnboardingButtons(onSkipClick, onAdvantagesClick, onGaragesLocationsClick)
                // Arguments are passed as garages, then advantages, which is the reverse of the
                // MitaTra branch.
                PresentationScreen.GaragesPresentation -> PrimaryActionButton(onGaragesLocationsClick, onAdvantagesClick)
            }
        },
    )
}

/**
 * Only the title varies between screens. The logo, the markdown body and the advantages list are
 * the same on every screen.
 */
@Composable
private fun PageHeader(titleRes: Int) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_logo),
            contentDescription = null,
        )
        // The fixed gaps of 30dp here and 24dp below space out the stacked blocks vertically.
        Spacer(modifier = Modifier.height(30.dp))

        markdownLabel(
            text = stringResource(titleRes),
            modifier = Modifier.fillMaxWidth(),
            style = Typography.displayLarge,
        )
        Spacer(modifier = Modifier.height(24.dp))

        markdownLabel(
            text = stringResource(id = R.string.markdown_presentation),
            style = Typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(24.dp))
        AdvantagesList()
    }
}
