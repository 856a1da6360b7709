package beneficiary

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import fr.melrovik.app.R

/**
 * Ready-made content lambdas for composable slots. The two sheet variants always set isPartnerEnabled
 * and isHouseMateEnabled to the same value.
 */
object BeneficiaryComposables {
    /** Text with a bottom padding */
    val emptyStateContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.certificateGeneration_emptyState_text),
            modifier = Modifier.padding(bottom = Dimens.paddingSmall)
        )
    }

    /** Beneficiary selection sheet with the partner and house mate choices enabled */
    val enabledToggleContent: @Composable () -> Unit = {
        showBeneficiarySelectionSheet(
            isPartnerEnabled = true,
            isHouseMateEnabled = true
        )
    }

    /** Beneficiary selection sheet with the partner and house mate choices disabled */
    val disabledToggleContent: @Composable () -> Unit = {
        showBeneficiarySelectionSheet(
            isPartnerEnabled = false,
            isHouseMateEnabled = false
        )
    }
}
