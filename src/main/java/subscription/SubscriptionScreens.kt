/*
 * Holds the composable lambdas that fill the email-sent prompt. One is a title for the scrolling
 * area and one is an icon above a centred description for the header. A third renders the whole
 * prompt with empty callbacks for previewing. Because they are stored as vals, SubscribePrompt can
 * pass them straight in as slot arguments.
 */
package subscription

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.checkbox.titleText
import app.theme.Typography as AppTypography
import fr.melrovik.app.R

internal object SubscriptionScreens {
	/**
	 * The ColumnScope receiver lets it run inside the scrolling column that
	 * scrollWithFooterContent provides.
	 */
	val scrollableContentLambda: @Composable ColumnScope.() -> Unit = {
		titleText(
			text = stringResource(R.string.subscribe_email_sent_title),
		)
	}

	/**
	 * The image has a null contentDescription, and a 16 dp spacer separates it from the
	 * description text.
	 */
	val emailSentBodyLambda: @Composable ColumnScope.() -> Unit = {
		Image(
			painter = painterResource(R.drawable.ic_email),
			contentDescription = null,
		)
		Spacer(modifier = Modifier.height(16.dp))
		Text(
			text = stringResource(R.string.subscribe_email_sent_description),
			modifier = Modifier.fillMaxWidth(),
			style = AppTypography.titleMedium,
			textAlign = TextAlign.Center,
		)
	}

	/**
	 * Passes the no-op functions below, so tapping either button in this rendering does nothing.
	 */
	val previewLambda: @Composable () -> Unit = {
		SubscribePrompt.showSubscribePrompt(::noOpChat, ::noOpSubscribe)
	}

	private fun noOpChat() {
	}

	private fun noOpSubscribe() {
	}
}
