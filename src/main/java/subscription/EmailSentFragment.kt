/*
 * Shows a Compose screen that records its own display once and passes chat or subscribe taps on to
 * a listener. The companion create function puts the quote, listener and tracker into fields after
 * construction. All three fields are nullable and every use is guarded, so a missing tracker or
 * listener just skips that step. Each click is tracked before the listener is called.
 */
package subscription

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import quotes.SubscriptionQuote
import ui.fragment.BaseFragment

class EmailSentFragment : BaseFragment() {
	interface Listener {
		fun onSubscribe(
			subscriptionQuote: SubscriptionQuote,
			from: EmailSentFragment,
		)

		fun onChat(
			from: EmailSentFragment,
		)
	}

	companion object {
		/**
		 * Sets the fields directly on a new instance rather than passing them as arguments.
		 */
		fun create(
			subscriptionQuote: SubscriptionQuote,
			listener: Listener?,
			tracker: EventHandler?,
		): EmailSentFragment {
			val fragment = EmailSentFragment()
			fragment.listener = listener
			fragment.tracker = tracker
			fragment.subscriptionQuote = subscriptionQuote
			return fragment
		}
	}

	private var subscriptionQuote: SubscriptionQuote? = null
	private var tracker: EventHandler? = null
	private var listener: Listener? = null

	/**
	 * Builds the navigation bar style from a MessageDialogBuilder with its first button hidden.
	 */
	override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
		return MessageDialogBuilder()
			.setShowFirstButton(false)
			.build(navigationContext)
	}

	@Composable
	override fun FragmentContent() {
		// Keyed on Unit, so the view event is sent once when the content enters composition, not
		// on each recomposition.
		LaunchedEffect(Unit) {
			tracker?.track(TrackerView.emailSentScreen())
		}
		SubscribePrompt.showSubscribePrompt(
			onClickChat = ::onClickChat,
			onClickSubscribe = ::onClickSubscribe,
		)
	}

	private fun onClickChat() {
		tracker?.track(ClickEvent.emailSentChatClick())
		listener?.onChat(this)
	}

	private fun onClickSubscribe() {
		tracker?.track(ClickEvent.emailSentSubscribeClick())
		// With no quote set, the tap is still tracked but the listener is not called.
		subscriptionQuote?.let { listener?.onSubscribe(it, this) }
	}
}
