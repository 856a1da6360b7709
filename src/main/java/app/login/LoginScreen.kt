package app.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog5.AppButtonDefaults
import app.dialog5.loadingButtonPrimary
import app.dialog5.loadingButtonSecondary
import app.prelogin.PreLoginViewData
import app.theme.Dimens
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.simpleTextButton
import fr.melrovik.app.R

/**
 * The pre-login form: the header's title and subtitle, the header's own action (shown only when it
 * gives access to the offline mode), sign in, which spins while loading, create an account and
 * forgotten password. The actions are, in order: sign in, header action, register, forgotten
 * password.
 */
@Composable
fun LoginScreen(
    viewData: PreLoginViewData,
    loading: Boolean,
    onActionOne: () -> Unit,
    onActionTwo: () -> Unit,
    onActionThree: () -> Unit,
    onActionFour: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.contentPadding, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = viewData.title, style = Typography.titleLarge, textAlign = TextAlign.Center)
        Text(text = viewData.subtitle, style = Typography.bodyMedium, textAlign = TextAlign.Center)
        if (viewData.accessToOfflineMode) {
            simpleTextButton(onClick = onActionTwo) { Text(viewData.additionalAction) }
        }
        loadingButtonPrimary(
            text = stringResource(R.string.prelogin_sign_in),
            isLoading = loading,
            enabled = !loading,
            testTag = "sign_in",
            onClick = onActionOne,
        )
        loadingButtonSecondary(
            text = stringResource(R.string.prelogin_register),
            colors = AppButtonDefaults.secondaryColors(),
            enabled = !loading,
            testTag = "register",
            onClick = onActionThree,
        )
        simpleTextButton(onClick = onActionFour) { Text(stringResource(R.string.prelogin_forgot_password)) }
    }
}
