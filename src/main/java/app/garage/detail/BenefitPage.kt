/*
 * Builds a garage detail screen with three parts: scrollable garage content, an optional footer of
 * benefits and a primary button, and an error toast. BenefitScreen passes its view state and
 * callbacks into the three slots of ScrollWithFooter. The footer reads the viewState.viewData
 * flags isApproved and primaryButtonIsShow, and primaryButtonImage picks which of two button kinds
 * is drawn. Both button kinds send their clicks to onSecondAction. BenefitText is a private helper
 * placed inside the footer's benefit row.
 */
package app.garage.detail

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.ShowToastEffect
import app.dialog5.IconTextButton
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.garage.model.GSCalnoRiaViewState as CalnoRiaViewState
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import maps.model.GeoPoint as ServicePointMarker
import fr.melrovik.app.R

/**
 * Draws one benefit as a tick icon followed by its label. It must be called from inside a Row so
 * that it can take a weighted share of that row.
 */
@Composable
private fun BenefitText(scope: RowScope, @StringRes textRes: Int) {
    // Modifier.weight is only available in RowScope, so the caller's scope is made the receiver
    // here to reach it.
    with(scope) {
        // Each BenefitText has weight 1f, so every item in the same row gets an equal share of the
        // width left after the 10 dp gaps. The three footer items each get about a third.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the tick as decorative, so accessibility services
            // read only the text.
            Icon(
                painter = painterResource(R.drawable.ic_tick),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppColors.palette06
            )
            // The label is limited to two lines because it has only a share of the row's width.
            // Longer text is cut off after the second line.
            Text(
                text = stringResource(textRes),
                maxLines = 2,
                style = Typography.labelLarge
            )
        }
    }
}

/**
 * Each callback defaults to a no-op. onSecondAction drives the benefit button and onThirdAction
 * is told when the toast shows. GSCalnoRiaContent gets the rest.
 */
@Composable
internal fun BenefitScreen(
    viewState: CalnoRiaViewState,
    onLocationClick: (ServicePointMarker) -> Unit = {},
    onPhoneClick: (String) -> Unit = {},
    onEmailClick: (String) -> Unit = {},
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
    onThirdAction: () -> Unit = {},
    onFourthAction: () -> Unit = {},
    onFifthAction: () -> Unit = {}
) {
    // Zero horizontal padding lets the divider span the full width, so the rows below add
    // Dimens.contentPadding themselves. The error toast shows while hasError is true, and
    // showing it calls onThirdAction.
    ScrollWithFooter(
        scrollMode = ScrollMode.SCROLLABLE,
        horizontalPadding = 0.dp,
        footer = {
            if (viewState.viewData.isApproved) {
                // Drawn only for an approved garage. The button also needs primaryButtonIsShow.
                Column(
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Divider(thickness = 1.dp, color = AppColors.palette14)
                    Row(
                        modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Passing this hands the Row's RowScope to BenefitText. The labels appear
                        // left to right as benefit_1, benefit_3, benefit_2, which is the order of
                        // these calls.
                        BenefitText(scope = this, textRes = R.string.feat_garage_find_benefit_1)
                        BenefitText(scope = this, textRes = R.string.feat_garage_find_benefit_3)
                        BenefitText(scope = this, textRes = R.string.feat_garage_find_benefit_2)
                    }
                    if (viewState.viewData.primaryButtonIsShow) {
                        // primaryButtonImage is a nullable drawable resource that decides the
                        // button kind. The label always comes from primaryButtonText.
                        val iconRes = viewState.viewData.primaryButtonImage
                        if (iconRes == null) {
                            // With no image, the loading primary button is used. No fillMaxWidth
                            // is added here, so loadingButtonPrimary decides its own width.
                            loadingButtonPrimary(
                                modifier = Modifier.padding(horizontal = Dimens.contentPadding),
                                text = stringResource(viewState.viewData.primaryButtonText),
                                colors = ButtonDefaults.iconColors(),
                                onClick = onSecondAction
                            )
                        } else {
                            // With an image, the icon is loaded from iconRes, and the button
                            // stretches to the row's width inside the content padding.
                            IconTextButton(
                                modifier = Modifier
                                    .padding(horizontal = Dimens.contentPadding)
                                    .fillMaxWidth(),
                                icon = painterResource(iconRes),
                                text = stringResource(viewState.viewData.primaryButtonText),
                                buttonColors = ButtonDefaults.iconColors(),
                                onClick = onSecondAction
                            )
                        }
                    }
                }
            }
        },
        scrollableContent = {
            GSCalnoRiaContent(
                viewState,
                onLocationClick = onLocationClick,
                onPhoneClick = onPhoneClick,
                onEmailClick = onEmailClick,
                onServiceClick = onFirstAction,
                onCallGarageClick = onFourthAction,
                onBookClick = onFifthAction
            )
        },
        bottomContent = {
            ShowToastEffect(
                visible = viewState.hasError,
                onDisplayed = onThirdAction,
                content = BenefitPageComposables.previewLambda
            )
        }
    )
}
