/*
 * Renders an offer screen from a BrasaTorViewState, made of a header card with the price status,
 * the driver details, an optional notice and two action buttons, with a primary button fixed in
 * the footer. contentPage places everything inside scrollWithFooterContent. header picks its icon
 * and title from the driver variant and hands the price display to statusSection. The view state
 * is only read here, and every user action leaves through the three callbacks the caller passes
 * in. The private preview lambdas build fixed states so the page can render in isolation.
 */
package adq.offer2

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.dialog5.AppButtonDefaults
import app.dialog5.LoadingButtonPrimary
import app.ui.cardselect.ContentWidgets.card as AppCard
import app.driver.domain.TalsaBexDomainClaims as TalsaBexClaims
import app.text2.formatWithPattern
import java.time.LocalDate
import adq.offer.ADQDriverViewData
import adq.offer.BrasaTorPrice
import adq.offer.BrasaTorViewState
import app.checkbox.ScrollMode
import app.checkbox.ShowToastEffect
import app.checkbox.ErrorToastPreview as ToastPreview
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.ShimmerList
import app.theme.shapes
import app.theme.AppTheme.colors as AppColors
import app.theme.Typography as AppTypography
import app.theme.Dimens
import driver4.TrainingType

/**
 * Entry point of the page: onActionOne goes to the footer button, onActionTwo to the inline
 * secondary button, and onActionThree is passed to the toast as its onDisplayed handler. Each
 * callback defaults to a no-op.
 */
@Composable
fun contentPage(
    viewState: BrasaTorViewState,
    onActionOne: () -> Unit = {},
    onActionTwo: () -> Unit = {},
    onActionThree: () -> Unit = {},
) {
    // The footer button's enabled and loading flags come from two separate fields, so it can show
    // its loading state while still enabled. It is disabled only while the offer is loading.
    scrollWithFooterContent(
        modifier = Modifier
            .background(color = AppColors.background)
            .background(AppColors.surface, shapes.large),
        footer = {
            LoadingButtonPrimary(
                modifier = Modifier.padding(horizontal = Dimens.screenPadding),
                text = stringResource(2131952874),
                enabled = !viewState.isLoadingOffer,
                loading = viewState.isValidating,
                onClick = onActionOne,
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        topSpacing = 0.dp,
        bottomPadding = 0.dp,
        backgroundColor = Color.Transparent,
        bottomContent = {
            ShowToastEffect(
                visible = viewState.hasValidationError,
                onDisplayed = onActionThree,
            ) {
                // The toast is shown only while hasValidationError is true, and the bottomContent
                // slot keeps it outside the scrolling area.
                ToastPreview()
            }
        },
    ) {
        header(viewState)
        Spacer(modifier = Modifier.height(24.dp))
        DriverScreen(viewState.driverViewData)
        // The weighted spacer takes up any leftover height, so the notice and secondary button sit
        // at the bottom when the content is shorter than the viewport.
        Spacer(modifier = Modifier.weight(1f))

        // Accompanied drivers get their own notice; otherwise a notice is shown only for monthly payment
        val infoText: Int? = when {
            // ObvaNix is checked first, so an ObvaNix driver who also pays monthly gets only the
            // ObvaNix notice.
            viewState.driverViewData is ADQDriverViewData.ObvaNix -> 2131951649
            viewState.isPaidMonthly -> 2131955958
            else -> null
        }
        infoText?.let {
            Text(
                text = stringResource(it),
                modifier = Modifier.padding(horizontal = Dimens.screenPadding, vertical = 24.dp),
                style = AppTypography.bodyMedium,
            )
        }

        // The when has no else branch, so it must cover every ADQDriverViewData subtype, and
        // adding a variant will not compile until a label is added here. This button is stricter
        // than the footer one: it is disabled while validating as well as while loading.
        LoadingButtonPrimary(
            modifier = Modifier.padding(horizontal = Dimens.screenPadding),
            text = stringResource(
                when (viewState.driverViewData) {
                    is ADQDriverViewData.ObvaNix -> 2131951647
                    is ADQDriverViewData.TalsaBex -> 2131955849
                }
            ),
            buttonColors = AppButtonDefaults.secondaryColors(),
            enabled = !viewState.isValidating && !viewState.isLoadingOffer,
            onClick = onActionTwo,
        )
    }
}

/**
 * Draws the top card, whose icon, title and status all depend on the view state.
 * animateContentSize smooths the change in height when the status switches between shimmer and
 * text.
 */
@Composable
private fun header(viewState: BrasaTorViewState) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppColors.surface)
            .padding(bottom = Dimens.screenPadding)
            .padding(horizontal = Dimens.screenPadding)
    ) {
        AppCard(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
        ) {
            // Both vals are declared without values and assigned in every branch of the exhaustive
            // when, which is what lets the compiler accept them as definitely assigned.
            val iconRes: Int
            val titleRes: Int
            when (viewState.driverViewData) {
                is ADQDriverViewData.TalsaBex -> {
                    iconRes = 2131231233
                    titleRes = 2131953153
                }
                is ADQDriverViewData.ObvaNix -> {
                    iconRes = 2131231330
                    titleRes = 2131952869
                }
            }

            Column(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp),
                )
                Text(
                    text = stringResource(titleRes),
                    style = AppTypography.titleMedium,
                )
                Spacer(modifier = Modifier.height(4.dp))
                statusSection(viewState)
            }
        }
    }
}

/**
 * Checks its cases in order: a loading offer shows a shimmer, a price shows text, and a null price
 * that is not loading renders nothing.
 */
@Composable
private fun statusSection(viewState: BrasaTorViewState) {
    val offerPrice = viewState.price
    when {
        viewState.isLoadingOffer -> ShimmerList(Modifier.fillMaxWidth().height(20.dp))
        offerPrice != null -> {
            when (offerPrice.yearly) {
                // An exact 0.0 yearly amount shows a single fixed label instead of a price, even
                // when the monthly amount is nonzero.
                0.0 -> Text(
                    text = stringResource(2131955203),
                    color = AppColors.primary,
                    style = AppTypography.labelLarge,
                )
                else -> {
                    val price: Double
                    val type: Int

                    // Shows the monthly amount with its period label when the state is paid
                    // monthly, and the yearly amount with its own label otherwise.
                    if (viewState.isPaidMonthly) {
                        price = offerPrice.monthly
                        type = 2131953109
                    } else {
                        price = offerPrice.yearly
                        type = 2131953110
                    }
                    // The amount and the trailing space share the primary-colored labelLarge span,
                    // and the period label follows in labelMedium. The pattern 0.## keeps at most
                    // two decimals and drops trailing zeros, so 12.0 shows as 12 and 9.5 as 9.5.
                    val priceText = buildAnnotatedString {
                        withStyle(AppTypography.labelLarge.copy(color = AppColors.primary).toSpanStyle()) {
                            append(price.formatWithPattern("0.##"))
                            append(" ")
                        }
                        withStyle(AppTypography.labelMedium.toSpanStyle()) {
                            append(stringResource(type))
                        }
                    }

                    Text(
                        text = stringResource(2131953300),
                        style = AppTypography.bodySmall,
                    )
                    Text(priceText)
                }
            }
        }
    }
}

/**
 * Fixed state with ObvaNix driver data and a default BrasaTorPrice, used to render the page on its
 * own.
 */
private val obvaNixPreview: @Composable () -> Unit = {
    contentPage(
        BrasaTorViewState(
            BrasaTorPrice(),
            ADQDriverViewData.ObvaNix("John Doe", TrainingType.EarlyLearning),
            true,
            false,
            false,
            false,
        )
    )
}

/**
 * Same as obvaNixPreview except for the fourth constructor argument.
 */
private val loadingPreview: @Composable () -> Unit = {
    contentPage(
        BrasaTorViewState(
            BrasaTorPrice(),
            ADQDriverViewData.ObvaNix("John Doe", TrainingType.EarlyLearning),
            true,
            true,
            false,
            false,
        )
    )
}

/**
 * TalsaBex driver data with BrasaTorPrice(10.0, 100.0). Because both amounts are nonzero,
 * statusSection reaches its formatted-price branch unless the state marks the offer as loading.
 */
private val fullPreview: @Composable () -> Unit = {
    contentPage(
        BrasaTorViewState(
            BrasaTorPrice(10.0, 100.0),
            ADQDriverViewData.TalsaBex(
                "John Doe",
                LocalDate.of(1970, 1, 1),
                LocalDate.of(2000, 1, 1),
                3.5,
                TalsaBexClaims(1, 1, 1, 1, 1, 1, 1, 1),
            ),
            true,
            false,
            false,
            false,
        )
    )
}
