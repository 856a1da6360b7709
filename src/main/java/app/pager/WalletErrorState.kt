package app.pager

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state.Origin
import app.summary2.ActionSection

/**
 * The wallet when it can't show the contracts (its user not signed in): the error section, whose
 * button asks again through onReload.
 */
@Composable
fun WalletErrorState(modifier: Modifier, error: Origin?, onReload: () -> Unit) =
    ActionSection(modifier = modifier, onClick = onReload)
