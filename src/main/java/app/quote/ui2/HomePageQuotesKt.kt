/*
 * Builds the home page's recent-quote section as column children: a header row with a title and,
 * when several quotes exist, an open-all action; then the latest quote, if any; then the insurance
 * content. The nullable event handler is passed to both the quote item and the insurance content,
 * while the click callbacks come from the caller.
 */
package app.quote.ui2

import androidx.compose.material.Text
import analytics.EventHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog5.renderActionRow
import app.home2.HomeViewState
import app.theme.Typography
import fr.melrovik.app.R

@Composable
fun ColumnScope.HomePageQuotes(
	viewState: HomeViewState,
	eventHandler: EventHandler?,
	newQuoteEvents: HomePageNewQuoteEvents,
	onClickLastTask: () -> Unit,
	onClickAllQuotes: () -> Unit,
) {
	// Shared horizontal padding keeps the header, quote and insurance content aligned on the same
	// edges.
	val spacing = 24f.dp
	val contentSpacing = 16f.dp

	// Header row: title and optional action
	Row(
		modifier = 
		Modifier.
		padding(horizontal = spacing),
		verticalAlignment = Alignment.CenterVertically
	) {

		// Title text
		Text(
			text = stringResource(R.string.f_page_home_section_your_most_recent_quote),
			style = Typography.titleLarge
		)

		// Action row, if applicable
		if (viewState.hasMultipleQuotes) {
			// The weighted spacer fills the leftover row width, pushing the action to the end.
			Spacer(Modifier.weight(1f))
			renderActionRow(
				text = stringResource(R.string.open_all_quotes),
				onClick = onClickAllQuotes
			)
		}
	}

	// This gap is always emitted, even when no quote follows.
	Spacer(Modifier.height(contentSpacing))

	// Quote, if applicable
	viewState.quote?.let { lastQuote ->
		QuoteItem(
			modifier = Modifier.padding(horizontal = spacing),
			viewState = lastQuote,
			tracker = eventHandler,
			onClick = onClickLastTask
		)

		// Because this gap sits inside the let, it appears only with a quote, so the spacing
		// before the insurance content is never doubled.
		Spacer(Modifier.height(contentSpacing))
	}

	// Insurance card
	insuranceContent(
		modifier = Modifier
			.padding(horizontal = spacing)
			.fillMaxWidth(),
		handler = eventHandler,
		newQuoteEvents = newQuoteEvents
	)
}
