package subscription

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter
import app.dialog5.displayButtons as DialogButtons
import fr.melrovik.app.R

internal object SubscribePrompt {
	@Composable
	fun showSubscribePrompt(
		onClickChat: () -> Unit,
		onClickSubscribe: () -> Unit,
	) {
		// The title scrolls while the buttons stay fixed in the footer.
		ScrollWithFooter.scrollWithFooterContent(
			scrollableBody = SubscriptionScreens.scrollableContentLambda,
			footer = {
				DialogButtons.dialogButtons(
					secondButtonTitle = stringResource(R.string.common_action_select_other_payment),
					firstButtonTitle = stringResource(R.string.subscribe_checkout_chat),
					onClickFirst = onClickChat,
					onClickSecond = onClickSubscribe,
				)
			},
			bodyAlignment = Alignment.CenterHorizontally,
			bodyCompactPadding = 0.dp,
			specialBody = SubscriptionScreens.emailSentBodyLambda,
		)
	}
}
