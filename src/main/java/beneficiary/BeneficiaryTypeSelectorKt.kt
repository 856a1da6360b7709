/*
 * Draws a column where the user picks a beneficiary type: partner, child or house mate. Every
 * option goes through renderBeneficiaryButton, which fades and disables a card that cannot be
 * picked and can show an explanatory line under its title. Child is always selectable, while
 * partner and house mate follow the two flags passed in. Tapping an enabled card calls onSelection
 * with its type, and the final button only calls onCancel.
 */
package beneficiary

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog5.AppButtonDefaults
import app.dialog5.loadingButtonPrimary
import compose.showActionCard
import compose.showSectionHeader
import app.theme.AppColors
import app.theme.Typography as AppTypography
import app.theme.Spacing
import clickable.zones.testTag as uiTestTag
import beneficiaries2.BeneficiaryType

/**
 * Renders one card where 'selected' acts as the enabled state: it drives both the faded look and
 * whether taps reach onClick.
 */
@Composable
private fun renderBeneficiaryButton(
    beneficiaryType: BeneficiaryType,
    selected: Boolean,
    icon: Int,
    title: Int,
    unselectedDescription: Int?,
    onClick: () -> Unit,
) {
    // Enabled cards use full opacity and disabled ones 40%; this alpha is applied to the icon and
    // title but not to the description text.
    val alpha = if (selected) 1f else 0.4f

    // The test tag is the type's string form plus "_button", which gives each card its own tag for
    // UI tests.
    showActionCard(
        modifier = Modifier.uiTestTag("${beneficiaryType}_button"),
        icon = {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(32.dp, 32.dp).alpha(alpha),
            )
        },
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(title),
                    modifier = Modifier.alpha(alpha),
                )

                // The description line is drawn only when a resource id is given, and the callers
                // below pass one only for disabled options.
                if (unselectedDescription != null) {
                    Text(
                        text = stringResource(unselectedDescription),
                        color = AppColors.palette18,
                        style = AppTypography.labelLarge,
                    )
                }
            }
        },
        enabled = selected,
        onClick = onClick,
    )
}

/**
 * Both callbacks default to no-ops, so the sheet can be shown without handling selection or
 * cancel.
 */
@Composable
fun showBeneficiarySelectionSheet(
    isPartnerEnabled: Boolean,
    isHouseMateEnabled: Boolean,
    onSelection: (BeneficiaryType) -> Unit = {},
    onCancel: () -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        showSectionHeader(
            title = {},
        )

        // A disabled partner card gets an extra description explaining the state, while an enabled
        // one passes null and shows only its title.
        renderBeneficiaryButton(
            beneficiaryType = BeneficiaryType.Partner,
            selected = isPartnerEnabled,
            icon = getBeneficiaryIcon(BeneficiaryType.Partner),
            title = 2131957010,
            unselectedDescription = if (!isPartnerEnabled) 2131957001 else null,
            onClick = { onSelection(BeneficiaryType.Partner) },
        )

        // Child has no flag, so it is always enabled and never shows a description.
        renderBeneficiaryButton(
            beneficiaryType = BeneficiaryType.Child,
            selected = true,
            icon = getBeneficiaryIcon(BeneficiaryType.Child),
            title = 2131957008,
            unselectedDescription = null,
            onClick = { onSelection(BeneficiaryType.Child) },
        )

        renderBeneficiaryButton(
            beneficiaryType = BeneficiaryType.HouseMate,
            selected = isHouseMateEnabled,
            icon = getBeneficiaryIcon(BeneficiaryType.HouseMate),
            title = 2131957009,
            unselectedDescription = if (!isHouseMateEnabled) 2131956996 else null,
            onClick = { onSelection(BeneficiaryType.HouseMate) },
        )

        // Cancel picks no type; it only forwards to onCancel and carries its own test tag.
        loadingButtonPrimary(
            modifier = Modifier.padding(Spacing.medium).uiTestTag("cancel_bottom_sheet_button"),
            text = stringResource(2131952915),
            colors = AppButtonDefaults.indicatorColors(),
            onClick = onCancel,
        )
    }
}
