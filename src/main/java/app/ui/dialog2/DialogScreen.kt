/*
 * Builds a scrollable dialog from one DeclarationViewData. showDialog puts DialogContent in the
 * scrolling area and a button row in the footer. DialogContent stacks an icon, a title, a
 * description and two optional parts. The footer buttons come from PrimaryButtonSlot and
 * SecondaryButtonSlot, which read viewData.footerViewData, and the info line goes through
 * SubtitleText. The three click callbacks default to no-ops, and each one is handed to exactly one
 * control.
 */
package app.ui.dialog2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.markdownText
import app.claim.declaration.DeclarationViewData
import app.claims.ui4.drawRecordCard
import app.dialog5.layoutButtonRow
import app.theme.Typography
import app.ui.cardselect.ContentWidgets.simpleTextButton

@Composable
fun showDialog(viewData: DeclarationViewData,
               onPrimaryClick: () -> Unit = {},
               onSecondaryClick: () -> Unit = {},
               onRecordClick: () -> Unit = {}) = ScrollWithFooter(
  footer = {
    layoutButtonRow(
      secondaryButton = {
        SecondaryButtonSlot(viewData = viewData,
                            onClick = onSecondaryClick)
          .renderSecondaryButton()
      },
      primaryButton = {
        PrimaryButtonSlot(viewData = viewData,
                          onClick = onPrimaryClick)
          .renderPrimaryButton()
      },
    )
  },
  scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
  horizontalPadding = 0.dp
    ) {
  DialogContent(viewData, onRecordClick)
}

@Composable
private fun DialogContent(viewData: DeclarationViewData, onRecordClick: () -> Unit) {
  Column(
    horizontalAlignment = Alignment.CenterHorizontally
      ) {
    // Padding comes after size, so the 30dp top inset sits inside the 128dp box and the icon is
    // drawn in at most 98dp of height. A null contentDescription leaves the icon out of
    // accessibility announcements.
    Image(
      painterResource(viewData.icon),
      contentDescription = null,
      modifier = Modifier
        .size(128.dp)
        .padding(top = 30.dp)
        )
    // The title is a string resource ID resolved here, while the description below is already a
    // String and is passed as given.
    markdownText(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          top = 8.dp
                ),
      text = stringResource(viewData.title),
      style = Typography.displayLarge)
    markdownText(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          vertical = 16.dp),
      text = viewData.description,
      style = Typography.titleMedium)
    viewData.info?.let { info ->
      simpleTextButton(modifier = Modifier.fillMaxWidth(),
                       text = { SubtitleText(info).renderSubtitle() })
    }
    // The record card appears only when garageCardViewData is non-null, and it is the only place
    // where onRecordClick is wired.
    viewData.garageCardViewData?.let {
      drawRecordCard(
        modifier = Modifier
          .fillMaxWidth()
          .padding(bottom = 16.dp),
        titleRes = it.actorType,
        iconRes = it.actorImage,
        line1 = it.actorName,
        line2 = it.actorLocation,
        subtitleRes = it.flag,
        trailingIconRes = it.actionImage,
        time = it.appointment,
        onClick = onRecordClick)
    }
  }
}
