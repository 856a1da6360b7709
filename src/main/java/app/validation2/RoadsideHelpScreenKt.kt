/*
 * Builds a help screen from an AssistanceWaitingPeriodViewData: a top bar with back navigation, a
 * centred header with title, image and waiting-period text, and a column of large action buttons
 * at the bottom. HelpScreen hands the whole view data to Header but only its agreement to Actions,
 * while the click callbacks pass unchanged down to ActionButton. All four callbacks default to
 * empty lambdas, so callers may omit any of them.
 */
package app.validation2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.assistance11.AssistanceAgreement
import app.assistance13.AssistanceWaitingPeriodViewData
import app.checkbox.ButtonSize
import app.checkbox.ScrollMode
import app.checkbox.ButtonWithIcon as drawIconLabel
import app.checkbox.markdownLabel
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.titleText
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.NavigationTopBar
import app.theme.AppColors
import app.theme.Typography

@Composable
fun HelpScreen(
    data: AssistanceWaitingPeriodViewData,
    onClickHighwayHelp: () -> Unit = {},
    onClickGarages: () -> Unit = {},
    onClickAgreement: (AssistanceAgreement) -> Unit = {},
    onClickBack: () -> Unit = {}
) = scrollWithFooterContent(
    header = {
        NavigationTopBar(
            title = stringResource(2131953198),
            colors = ButtonDefaults.colors(),
            onNavigationClick = onClickBack
        )
    },
    scrollMode = ScrollMode.NOT_SCROLLABLE
) {
    // Filling the full size gives the column a bounded height, which the weighted spacer below
    // needs in order to take up the remaining space.
    Column(Modifier.fillMaxSize()) {
        Header(data)

        // Pushes the actions to the bottom of the page
        Spacer(Modifier.weight(1f))

        Actions(data.agreement, onClickHighwayHelp, onClickGarages, onClickAgreement)
    }
}

@Composable
private fun Header(data: AssistanceWaitingPeriodViewData) = Column(
    Modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    Spacer(Modifier.height(20.dp))

    // Two steps: data.title is resolved to text first, then inserted as the format argument of a
    // second string resource.
    titleText(
        text = stringResource(data.title).let { title ->
            stringResource(2131951878, title)
        },
        horizontalPadding = 0.dp,
        textAlign = TextAlign.Center
    )

    // A null content description leaves this image without an accessibility label.
    Image(
        painter = painterResource(id = data.image),
        contentDescription = null,
        modifier = Modifier
            .sizeIn(minWidth = 130.dp)
            .padding(vertical = 30.dp),
        alignment = Alignment.Center
    )

    markdownLabel(
        text = stringResource(2131951905, data.waitingPeriodDuration),
        style = Typography.titleMedium,
        textAlign = TextAlign.Center
    )

    // The end-date line and its 12dp top padding appear only when waitingPeriodEndDate is
    // non-null; otherwise nothing is drawn.
    data.waitingPeriodEndDate?.let {
        markdownLabel(
            modifier = Modifier.padding(top = 12.dp),
            text = stringResource(2131951906, it),
            style = Typography.titleMedium,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun Actions(
    agreement: AssistanceAgreement?,
    onClickHighwayHelp: () -> Unit,
    onClickGarages: () -> Unit,
    onClickAgreement: (AssistanceAgreement) -> Unit
) = Column(Modifier.fillMaxWidth(), Arrangement.spacedBy(12.dp), Alignment.Start) {

    // These two buttons are always present, spaced 12dp apart by the column arrangement.
    ActionButton(stringResource(2131951904), onClick = onClickHighwayHelp)
    ActionButton(stringResource(2131951907), onClick = onClickGarages)

    // With a null agreement only two buttons show; otherwise a third one passes this agreement to
    // onClickAgreement.
    agreement?.let {
        ActionButton(stringResource(2131951903)) { onClickAgreement(agreement) }
    }
}

/**
 * Every action button shares the extra-large size and the buttonBackground colour.
 */
@Composable
private fun ActionButton(label: String, onClick: () -> Unit) = drawIconLabel(
    size = ButtonSize.ExtraLarge(),
    label = label,
    containerColor = AppColors.buttonBackground,
    onClick = onClick)
