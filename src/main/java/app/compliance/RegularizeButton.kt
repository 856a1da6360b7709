/*
 * Renders a full-width bordered card with a heading whose plural form is picked by count, the
 * amount formatted as currency inside a string resource, and a centered tertiary button that runs
 * the supplied click callback. The card's whenVisible modifier sends a tracking event through the
 * optional event handler. The button sends no tracking event of its own.
 */
package app.compliance

import analytics.EventHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog5.AppButtonDefaults
import app.dialog5.loadingButtonTertiary
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Text as text
import app.ui.cardselect.ContentWidgets.card
import app.text2.formatCurrency
import app.modifiers.whenVisible
import clickable.zones.testTag
import app.theme.AppTheme
import app.tracking2.TrackerView
import app.theme.Typography as AppTypography

/**
 * Does nothing when no tracker is passed, which is RegularizeButton's default.
 */
private fun onRegularizeClicked(tracker: EventHandler?) {
	tracker?.track(TrackerView.FACTORY.DONT_HAVE_ACCOUNT_PRESS())
}

@Composable
fun RegularizeButton(
	amount: Double,
	count: Int,
	tracker: EventHandler? = null,
	onRegularizeClick: () -> Unit,
) {
	card(
		modifier = Modifier
			.fillMaxWidth()
			.whenVisible { onRegularizeClicked(tracker) },
		containerColor = AppTheme.colors.surface,
		border = BorderStroke(1.dp, AppTheme.colors.onSurface),
	) {
		Column(
			modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			// count only selects the plural form, and no format arguments are passed to the
			// resource.
			val translation = pluralStringResource(2131820570, count)
			text(
				text = translation,
				style = AppTypography.titleSmall,
			)
			Spacer(Modifier.height(8.dp))
			// The amount goes through formatCurrency first and then fills the resource's format
			// argument.
			val value = stringResource(2131954277, amount.formatCurrency())
			text(
				text = value,
				style = AppTypography.bodyLarge,
			)
			Spacer(Modifier.height(12.dp))
			// isLoading is fixed at false, so this button never shows a loading state.
			loadingButtonTertiary(
				modifier = Modifier
					.align(Alignment.CenterHorizontally)
					.testTag("regularize_button"),
				isLoading = false,
				text = stringResource(2131954278),
				colors = AppButtonDefaults.indicatorColors(),
				onClick = onRegularizeClick,
			)
		}
	}
}
