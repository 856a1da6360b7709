/*
 * Renders the contract detail screen's list of action rows. documentActions walks the given
 * actions in order and maps each kind to a private item composable, which fills detailRow with its
 * own title, subtitle and test id. Each row's tap calls onAction with the action that produced it,
 * so the caller decides what a tap does. detailRow holds all layout, styling and click handling,
 * so a change to the rows' look is made in one place.
 */
package app.contract.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.contract.model.ContractDetailAction
import app.theme.AppColors
import app.theme.Typography
import clickable.zones.testTag
import fr.melrovik.app.R

/**
 * Each entry yields one row in list order. A duplicated action draws two identical rows, and an
 * empty list leaves only the padded, empty column.
 */
@Composable
fun documentActions(actions: List<ContractDetailAction>, onAction: (ContractDetailAction) -> Unit = {}) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(all = 20.dp),
        verticalArrangement = Arrangement.spacedBy(space = 20.dp),
        horizontalAlignment = Alignment.Start
    ) {
        actions.forEach { action ->
            when (action) {
                is ContractDetailAction.PaymentMethods -> {
                    // The lambda ignores the action that bankDetailsItem passes in and forwards
                    // the captured list entry instead.
                    bankDetailsItem(onDispatch = {
                        onAction(action)
                    })
                }

                is ContractDetailAction.ShowDocuments -> {
                    documentsItem(onClick = {
                        onAction(action)
                    })
                }

                is ContractDetailAction.Warranties -> {
                    certificatesItem(onClick = {
                        onAction(action)
                    })
                }

                is ContractDetailAction.ShowPaymentSchedule -> {
                    paymentScheduleItem(onClick = {
                        onAction(action)
                    })
                }

                is ContractDetailAction.ShowProofs -> {
                    // The action's hasMissing flag decides whether the row shows the alert icon.
                    proofsItem(
                        hasMissing = action.hasMissing,
                        onClick = {
                            onAction(action)
                        }
                    )
                }
            }
        }
    }
}

@Composable
private fun documentsItem(onClick: () -> Unit = {}) {
    detailRow(
        mainText = stringResource(id = R.string.contract_section_documents_header),
        secondaryText = stringResource(id = R.string.contract_section_documents_text),
        onClick = onClick,
        testId = "documents"
    )
}

@Composable
private fun paymentScheduleItem(onClick: () -> Unit = {}) {
    detailRow(
        mainText = stringResource(id = R.string.contract_payment_schedule_title),
        secondaryText = stringResource(id = R.string.contract_payment_schedule_description),
        onClick = onClick,
        testId = "payment_schedule"
    )
}

@Composable
private fun proofsItem(hasMissing: Boolean, onClick: () -> Unit = {}) {
    // The icon description is resolved even when hasMissing is false, but it is only used when the
    // alert icon is drawn.
    detailRow(
        mainText = stringResource(id = R.string.contract_section_proofs_header),
        secondaryText = stringResource(id = R.string.contract_section_proofs_text),
        showIcon = hasMissing,
        iconDescription = stringResource(id = R.string.proof_card_missing_proofs_content_description),
        onClick = onClick,
        testId = "proofs"
    )
}

@Composable
private fun certificatesItem(onClick: () -> Unit = {}) {
    detailRow(
        mainText = stringResource(id = R.string.certificates_header),
        secondaryText = stringResource(id = R.string.certificates_text),
        onClick = onClick,
        testId = "certificates"
    )
}

@Composable
private fun detailRow(
    mainText: String,
    secondaryText: String,
    showIcon: Boolean = false,
    iconDescription: String? = null,
    onClick: () -> Unit = {},
    testId: String
) {
    // Order matters here. clip comes before background and clickable, so the fill and the press
    // ripple follow the 15dp rounded corners. padding comes last, so the whole 70dp-high row,
    // margins included, stays tappable while only the content is inset by 20dp.
    val modifier = Modifier.height(70.dp).fillMaxWidth().clip(RoundedCornerShape(15.dp))
        .background(color = AppColors.palette13).clickable(
            onClick = onClick,
            role = Role.Button
        ).padding(horizontal = 20.dp)
    // The tag is the caller's id plus a suffix, so proofsItem's row is tagged "proofs_button".
    Row(
        modifier = modifier.testTag(id = testId + "_button"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight makes the text column take all the width the icons leave, which pushes the
        // icons to the trailing edge.
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = mainText, color = AppColors.palette19, style = Typography.titleSmall
            )
            Text(
                text = secondaryText, color = AppColors.palette18, style = Typography.bodyLarge
            )
        }
        if (showIcon) {
            // An unspecified tint keeps the alert drawable's own colors instead of recoloring it.
            Icon(
                painter = painterResource(R.drawable.ic_alert),
                contentDescription = iconDescription,
                modifier = Modifier.size(16.dp),
                tint = Color.Unspecified
            )
        }
        // The trailing arrow has no description, so accessibility services treat it as decorative.
        // The row's Button role already signals that it can be tapped.
        Icon(
            painter = painterResource(R.drawable.slice),
            modifier = Modifier.size(16.dp),
            tint = AppColors.palette18,
            contentDescription = null
        )
    }
}

@Composable
private fun bankDetailsItem(onDispatch: (ContractDetailAction) -> Unit = {}) {
    // onDispatch always receives PaymentMethods, and documentActions' handler drops that argument.
    detailRow(
        mainText = stringResource(id = R.string.contract_section_bank_details_header),
        secondaryText = stringResource(id = R.string.contract_section_bank_details_text),
        onClick = { onDispatch(ContractDetailAction.PaymentMethods) },
        testId = "bank_details"
    )
}
