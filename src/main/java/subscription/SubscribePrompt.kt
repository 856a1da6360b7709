/*
 * Lays out the subscribe prompt as a scrolling column above a footer of two dialog buttons. The
 * header and scrollable slots come from SubscriptionScreens. The primary button, labelled with the
 * chat string, calls onClickChat. The secondary button, labelled with the other-payment string,
 * calls onClickSubscribe.
 */
package subscription

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.dialog5.displayButtons as DialogButtons
import fr.melrovik.app.R

internal object SubscribePrompt {
	@Composable
	fun showSubscribePrompt(
		onClickChat: () -> Unit,
		onClickSubscribe: () -> Unit,
	) {
		// The header slot holds the icon and description, and the scrollable slot holds the title.
		// Zero horizontal padding lets both span the full width.
		scrollWithFooterContent(
			scrollableContent = SubscriptionScreens.scrollableContentLambda,
			footer = {
				DialogButtons(
					secondaryText = stringResource(R.string.common_action_select_other_payment),
					primaryText = stringResource(R.string.subscribe_checkout_chat),
					onPrimaryClick = onClickChat,
					onSecondaryClick = onClickSubscribe,
				)
			},
			horizontalAlignment = Alignment.CenterHorizontally,
			horizontalPadding = 0.dp,
			header = SubscriptionScreens.emailSentBodyLambda,
		)
	}
}
