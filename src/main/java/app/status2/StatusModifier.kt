/*
 * Applies half opacity for the same five statuses that OrderStatusBadge shows without a container
 * color; a null status leaves the modifier unchanged.
 */
package app.status2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.contract9.ContractStatus

// Dims content that belongs to an inactive contract
fun Modifier.statusAlpha(status: ContractStatus?): Modifier {
    return when (status) {
        ContractStatus.Cancelled,
        ContractStatus.Fraudulent,
        ContractStatus.NoEffect,
        ContractStatus.Suspended,
        ContractStatus.Terminated,
        -> alpha(.5f)

        else -> this
    }
}
