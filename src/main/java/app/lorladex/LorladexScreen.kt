/*
 * Renders a scrollable page driven entirely by a LorladexViewState: a heading, an explanatory
 * text, a yes/no switch, an optional list of selectable sizes, a footer continue button and an
 * error toast. The screen keeps no state of its own; every user action leaves through a callback,
 * and the switch or selection only changes once the caller supplies a new view state. Callbacks
 * default to no-op functions, so a view state alone is enough to show the screen.
 */
package app.lorladex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog5.loadingButtonPrimary as PrimaryButton
import app.filter.ValueFilter as LorladexSize
import app.filter.formatScale
import app.checkbox.LeoScrollableContentPage
import app.checkbox.ErrorToastMessage
import app.checkbox.ShowToastEffect
import app.checkbox.titleText as PageHeading
import app.ui.cardselect.CardSelectable as RadioOption
import app.ui.cardselect.YesNoSelector as ToggleSwitch
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.Typography as AppTypography
import lorladex.LorladexViewState

@Composable
fun Screen(
  viewState: LorladexViewState,
  onSwitch: (Boolean) -> Unit = ::ignoreSwitch,
  onSelect: (LorladexSize) -> Unit = ::ignoreItem,
  onContinue: () -> Unit = ::emptyClick,
  onErrorDisplayed: () -> Unit = ::emptyAction
) {
  // Horizontal padding is zero so the size options can span the full width; the list's heading
  // text adds Dimens.contentPadding itself.
  LeoScrollableContentPage(
    footer = {
      // The continue button is only shown once the view state provides an enabled flag.
      viewState.continueEnabled?.let { nextEnabled ->
        PrimaryButton(
          text = stringResource(2131952933),
          enabled = nextEnabled,
          onClick = onContinue
        )
      }
    },
    horizontalPadding = 0.dp,
    toast = {
      ShowToastEffect(
        visible = viewState.technicalError,
        onDisplayed = onErrorDisplayed,
        content = { ErrorToastMessage() }
      )
    }
  ) {
    PageHeading(
      topPadding = 0.dp,
      bottomPadding = 20.dp,
      text = stringResource(2131955607)
    )
    Text(
      text = stringResource(2131955606),
      color = AppTheme.colors.textSecondary,
      style = AppTypography.body
    )
    ToggleSwitch(
      modifier = Modifier.padding(top = 20.dp),
      // A yes or no answer is shown as chosen; a missing answer leaves the switch unset.
      value = viewState.hasLorladex,
      onValueClick = { onSwitch(it) }
    )
    // Reading into a local lets the null check below smart-cast the list.
    val lorladexSizes = viewState.lorladexSizes
    // A null list hides the whole section, while an empty list still shows its heading with no
    // options.
    if (lorladexSizes != null) {
      SizeList(
        lorladexSizes,
        viewState.lorladexSizeSelected,
        onSelect
      )
    }
  }
}

/**
 * These no-op functions serve as the screen's default callbacks.
 */
private fun ignoreSwitch(it: Boolean) {
}

private fun ignoreItem(it: LorladexSize) {
}

private fun emptyClick() {
}

private fun emptyAction() {
}

/**
 * Lists one selectable card per size under a centred heading, spaced 20dp apart.
 */
@Composable
private fun SizeList(
  lorladexSizes: List<LorladexSize>,
  selected: LorladexSize?,
  onSelect: (LorladexSize) -> Unit = ::ignoreSelection
) {
  Column(
    modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(20.dp)
  ) {
    Text(
      text = stringResource(2131955605),
      modifier = Modifier.padding(horizontal = Dimens.contentPadding).padding(top = 20.dp),
      color = AppTheme.colors.textSecondary,
      textAlign = TextAlign.Center,
      style = AppTypography.titleMedium
    )
    for (size in lorladexSizes) {
      RadioOption(
        modifier = Modifier.fillMaxWidth(),
        selected = size == selected,
        onClick = { onSelect(size) }
      ) {
        // Each card's label is the size's formatScale text.
        Text(size.formatScale())
      }
    }
  }
}

private fun ignoreSelection(it: LorladexSize) {
}
