/*
 * Builds the no-claim bonus screen in Compose: a highlighted card with the bonus amount, then a
 * surface whose body depends on the claim-details load state, then two collapsible info cards.
 * NoClaimBonusInfo is the public entry point. It emits these pieces straight into the caller's
 * layout, so the caller's container arranges them. It picks ClaimDetailsList, NoClaimSection or
 * NoClaimDisclaimer from viewData.claimDetailsState, and it passes the same two callbacks to both
 * NoClaimBonusCard instances. Each card keeps its own expanded flag and reports changes upward,
 * tagged with its section.
 */
package app.noclaim

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.checkbox.markdownLabel
import app.dialog5.IconTextButton as iconTextButton
import app.text2.formatDecimal
import app.theme.AppColors
import app.theme.Typography
import app.ui.cardselect.CollapsableCard as LeoCardCollapsable
import app.ui.cardselect.ContentWidgets.card
import app.ui.cardselect.ContentWidgets.surfaceWithDefaults
import app.noclaim.model.ButtonSpec
import app.noclaim.model.CarDeclarationMapper
import app.noclaim.model.CoverageMapper
import app.noclaim.model.Contract

@Composable
private fun ClaimDetailsList(claimDetails: List<ButtonSpec>) {
    Text(stringResource(R.string.noclaimbonus_claimdetails_header), style = Typography.titleSmall)
    Spacer(Modifier.height(24.dp))
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        claimDetails.forEach { claimDetail ->
            Row {
                Text(stringResource(claimDetail.contract.headerRes()), style = Typography.bodyLarge)
                // The weighted spacer takes all leftover row width, so the label sits at the left
                // edge and the amount at the right.
                Spacer(Modifier.weight(1f))
                // The amount is rendered with plain toString, not with the formatDecimal call used
                // for the bonus figure.
                Text(claimDetail.amount.toString(), style = Typography.bodyLarge)
            }
        }
    }
}

@Composable
private fun NoClaimBonusCard(
    informationType: NoClaimBonusSection,
    onExpandedChanged: (Boolean, NoClaimBonusSection) -> Unit,
    onDetailClick: (NoClaimBonusSection) -> Unit,
) {
    // This when is used as a value and has no else branch, so adding a NoClaimBonusSection case
    // means adding a branch here.
    val (headerRes, contentRes) = when (informationType) {
        NoClaimBonusSection.NoClaimBonusInformation -> R.string.noclaimbonus_info_header to R.string.noclaimbonus_info_content
        NoClaimBonusSection.NoClaimBonusComputation -> R.string.noclaimbonus_calculation_header to R.string.noclaimbonus_calculation_content
    }
    // Expansion state is held with remember, so each card call site keeps its own flag; it starts
    // collapsed and resets if the card leaves composition.
    var expanded by remember { mutableStateOf(false) }
    LeoCardCollapsable(
        expanded = expanded,
        onExpandedChange = {
            onExpandedChanged(it, informationType)
            expanded = it
        },
        title = { Text(stringResource(headerRes)) },
        content = {
            Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.Start) {
                Text(stringResource(contentRes))
                iconTextButton(
                    Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.common_details),
                    textAlign = TextAlign.Start,
                    icon = painterResource(R.drawable.ic_arrow_forward),
                    onClick = {
                        onDetailClick(informationType)
                    }
                )
            }
        },
    )
}

@Composable
fun NoClaimBonusInfo(
    viewData: CarDeclarationMapper.ViewData,
    onInfoExpandedChanged: (Boolean, NoClaimBonusSection) -> Unit,
    onInfoDetailClick: (NoClaimBonusSection) -> Unit,
) {
    card(Modifier.fillMaxWidth(), containerColor = AppColors.palette02) {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.Start) {
            Text(
                stringResource(R.string.noclaimbonus_yourbonus),
                color = AppColors.palette13,
                style = Typography.titleMedium,
            )
            Text(
                viewData.bonusAmount.formatDecimal(','), color = AppColors.palette13,
                style = Typography.displayLarge.copy(fontSize = 32.sp)
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(R.string.noclaimbonus_yourbonus_body),
                color = AppColors.palette13, style = Typography.labelMedium
            )
        }
    }
    Spacer(Modifier.height(20.dp))
    surfaceWithDefaults {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.Start) {
            // Loaded shows one row per claim detail, Empty shows the centered collision-free view,
            // and Error shows the header with a disclaimer instead of rows.
            when (val state = viewData.claimDetailsState) {
                is CoverageMapper.Loaded -> ClaimDetailsList(state.details)
                CoverageMapper.Empty -> NoClaimSection()
                CoverageMapper.Error -> NoClaimDisclaimer()
            }
        }
    }
    Spacer(Modifier.height(20.dp))
    NoClaimBonusCard(
        informationType = NoClaimBonusSection.NoClaimBonusInformation,
        onExpandedChanged = onInfoExpandedChanged,
        onDetailClick = onInfoDetailClick,
    )
    Spacer(Modifier.height(20.dp))
    NoClaimBonusCard(
        informationType = NoClaimBonusSection.NoClaimBonusComputation,
        onExpandedChanged = onInfoExpandedChanged,
        onDetailClick = onInfoDetailClick,
    )
    Spacer(Modifier.height(20.dp))
}

@Composable
private fun ColumnScope.NoClaimSection() {
    Box(
        Modifier
            .clip(CircleShape)
            .background(AppColors.iconBackground)
            .size(56.dp)
            .align(Alignment.CenterHorizontally)
    ) {
        Image(
            painterResource(R.drawable.ic_checkmark_circle),
            contentDescription = null,
            modifier = Modifier.size(32.dp).align(Alignment.Center)
        )
    }
    Spacer(Modifier.height(24.dp))
    Text(
        stringResource(R.string.noclaimbonus_collision_free),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        textAlign = TextAlign.Center,
        style = Typography.titleSmall
    )
    Spacer(Modifier.height(8.dp))
    markdownLabel(
        Modifier.align(Alignment.CenterHorizontally), stringResource(
            R.string.noclaimbonus_no_coverage
        ), Typography.titleMedium, TextAlign.Center
    )
}

@Composable
private fun NoClaimDisclaimer() {
    Text(
        stringResource(R.string.noclaimbonus_claimdetails_header), style = Typography.titleSmall
    )
    Spacer(Modifier.height(24.dp))
    Text(
        stringResource(R.string.no_claim_bonus_details_disclaimer), style = Typography.bodyLarge
    )
}

// Header string resource shown for each kind of claim.
private fun Contract.headerRes(): Int = when (this) {
    // The when is an expression body with no else branch, so every Contract value needs a mapping
    // here for the code to compile.
    Contract.MaterialDamageResponsible -> R.string.noclaimbonus_claimdetails_material_damage_responsible_header
    Contract.MaterialDamageNotResponsible -> R.string.noclaimbonus_claimdetails_material_damage_not_responsible_header
    Contract.BodilyInjuryResponsible -> R.string.noclaimbonus_claimdetails_bodily_injury_responsible_header
    Contract.BodilyInjuryNotResponsible -> R.string.noclaimbonus_claimdetails_bodily_injury_not_responsible_header
    Contract.BrokenGlass -> R.string.noclaimbonus_claimdetails_broken_glass_header
    Contract.Theft -> R.string.noclaimbonus_claimdetails_theft_header
    Contract.Fire -> R.string.noclaimbonus_claimdetails_fire_header
    Contract.OtherDamages -> R.string.noclaimbonus_claimdetails_other_damage_header
}
