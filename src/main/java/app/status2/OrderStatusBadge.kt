package app.status2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.checkbox.ButtonSize
import app.checkbox.ContentColor
import app.checkbox.StatusIndicator
import app.contract9.ContractStatus
import app.theme.AppColors
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun OrderStatusBadge(
    modifier: Modifier = Modifier,
    status: ContractStatus,
) {
    // Whether this is null is the only thing that picks plain text or the colored indicator.
    val style = status.buttonState()
    val label = status.labelRes()
    val labelTextStyle = status.iconTint()

    // Inactive statuses have no container color and are shown as plain text
    if (style == null) {
        Text(
            text = stringResource(label),
            modifier = modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            style = labelTextStyle,
        )
        return
    }

    val content: @Composable () -> Unit = {
        Text(
            text = stringResource(label),
            style = labelTextStyle,
        )
    }

    StatusIndicator(
        modifier = modifier,
        containerColor = style,
        contentColor = ContentColor.contentColorFor(style),
        size = ButtonSize.Large(),
        content = content,
    )
}

/**
 * Returns null for the five inactive statuses, which makes the badge plain text. Keep this set
 * matching iconTint and statusAlpha. With no else branch, a new ContractStatus will not compile
 * until it is mapped here.
 */
fun ContractStatus.buttonState(): Color? {
    return when (this) {
        ContractStatus.Cancelled,
        ContractStatus.Fraudulent,
        ContractStatus.NoEffect,
        ContractStatus.Suspended,
        ContractStatus.Terminated,
        -> null

        ContractStatus.PendingValidation -> AppColors.palette01
        ContractStatus.TemporaryValidated -> AppColors.palette27
        ContractStatus.PendingCancellation,
        ContractStatus.Litigation,
        ContractStatus.WaitingDocument,
        -> AppColors.palette24
    }
}

/**
 * Each status has its own label, even where statuses share a color or text style.
 */
fun ContractStatus.labelRes(): Int {
    return when (this) {
        ContractStatus.Cancelled -> R.string.cancelled
        ContractStatus.Fraudulent -> R.string.fraudulent
        ContractStatus.NoEffect -> R.string.no_effect
        ContractStatus.Suspended -> R.string.suspended
        ContractStatus.Terminated -> R.string.terminated
        ContractStatus.PendingValidation -> R.string.pending_validation
        ContractStatus.TemporaryValidated -> R.string.temporarily_validated
        ContractStatus.PendingCancellation -> R.string.pending_cancellation
        ContractStatus.Litigation -> R.string.litigation
        ContractStatus.WaitingDocument -> R.string.waiting_document
    }
}

/**
 * Inactive statuses get titleMedium as plain text. Statuses shown inside a colored indicator get
 * bodyMedium.
 */
private fun ContractStatus.iconTint(): TextStyle {
    return when (this) {
        ContractStatus.Cancelled,
        ContractStatus.Fraudulent,
        ContractStatus.NoEffect,
        ContractStatus.Suspended,
        ContractStatus.Terminated,
        -> Typography.titleMedium

        ContractStatus.PendingValidation,
        ContractStatus.TemporaryValidated,
        ContractStatus.PendingCancellation,
        ContractStatus.Litigation,
        ContractStatus.WaitingDocument,
        -> Typography.bodyMedium
    }
}
