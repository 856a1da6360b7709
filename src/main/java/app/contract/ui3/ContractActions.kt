package app.contract.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.contract.model.ContractBottomAction
import app.dialog5.ButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.theme.AppColors
import app.theme.Dimens
import fr.melrovik.app.R

@Composable
fun renderActions(
    actions: List<ContractBottomAction>,
    onActionClick: (ContractBottomAction) -> Unit = {}
) {
    // With no actions, nothing is emitted, not even the padded background.
    if (actions.isEmpty()) return

    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(AppColors.contentBackgroundSecondaryAlt)
            .padding(Dimens.contentPadding),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        actions.forEach { action ->
            renderActionButton(onActionClick = onActionClick, contractBottomAction = action)
        }
    }
}

@Composable
private fun renderActionButton(
    contractBottomAction: ContractBottomAction,
    onActionClick: (ContractBottomAction) -> Unit = {}
) {
    // Remembered per callback and action, so the button keeps the same lambda across
    // recompositions until either input changes.
    val onClick: () -> Unit = remember(onActionClick, contractBottomAction) {
        { onActionClick(contractBottomAction) }
    }
    // Each action kind maps to its own button; Terminate uses the primary loading style with
    // indicator colors.
    when(contractBottomAction) {
        is ContractBottomAction.Terminate -> {
            loadingButtonPrimary(
                text = stringResource(R.string.message_review_terminate),
                colors = ButtonDefaults.indicatorColors(),
                onClick = onClick
            )
        }
    }
}
