/*
 * Builds a Compose confirmation step that shows a contract's details and, when a bottom sheet is
 * present, a compliance progress card. showComplianceScreen is the public entry point. It puts the
 * optional step pagination in the header and the next button in a fixed footer. The scrolling body
 * holds the details card and, if it applies, the learn-more card. showDetailsCard reads only the
 * contract inside the view data and uses showCountCard for a max-mileage count. showLearnMoreCard
 * turns the proof-file counts and remaining days into a badge, a segmented bar and texts. Nothing
 * is stored here, and the two click callbacks are passed straight to the buttons.
 */
package app.insurance.confirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog5.displayButtons as DialogButtons
import app.dialog5.IconTextButton
import app.ui.cardselect.ContentWidgets
import app.insurance.confirmation2.SInsuranceConfirmationViewData as ConfirmationViewData
import app.insurance.confirmation2.MaxMileageOption
import app.checkbox.ButtonSize
import app.checkbox.drawBorderBox
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import app.checkbox.SegmentedPageIndicator
import app.checkbox.ButtonContent as StatusIndicator
import app.checkbox.titleText
import app.helpers.formatDate
import app.helpers.toJavaLocalDateTime
import app.theme.AppTheme
import app.theme.shapes
import stepgroups.StepGroupsContent
import stepgroups.StepGroupsViewState
import app.theme.AppColors
import app.theme.Dimens
import app.theme.Typography
import java.time.format.DateTimeFormatter

/**
 * Draws a pill-shaped chip with a label, a faint divider and the count, for example "… | 3" for
 * systemCount 3. The intrinsic-minimum width makes the chip hug its content instead of stretching
 * to the width its parent offers.
 */
@Composable
fun showCountCard(
    modifier: Modifier = Modifier,
    systemCount: Int,
) {
    StatusIndicator(
        modifier = modifier.width(IntrinsicSize.Min),
        containerColor = AppColors.highlightBackground,
        contentColor = AppColors.textPrimary,
        size = ButtonSize.Large(height = 28.dp, shape = RoundedCornerShape(14.dp)),
        content = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The chip's fixed label comes first, and the count sits after the divider.
                Text(text = stringResource(2131953056))
                Spacer(Modifier.width(8.dp))
                // The divider uses the text colour at 30 percent alpha, so it reads as a lighter
                // shade of the same colour.
                drawBorderBox(
                    color = AppColors.textPrimary.copy(alpha = 0.3f),
                )
                Spacer(Modifier.width(8.dp))
                // The count goes in as a string format argument, so the resource decides where it
                // appears within the text.
                Text(
                    text = stringResource(
                        2131953087,
                        systemCount.toString()
                    ),
                    style = Typography.bodyLarge,
                )
            }
        })
}


/**
 * Shows the compliance confirmation step. onClickNext is tied to the footer's primary button, and
 * onClickComplianceInfo to the learn-more button. A null pagination leaves only the 12 dp spacer
 * in the header.
 */
@Composable
fun showComplianceScreen(
    viewState: ConfirmationViewData,
    onClickComplianceInfo: () -> Unit,
    onClickNext: () -> Unit,
    pagination: StepGroupsViewState?,
) {
    // Without a bottom sheet, modifier2 is a bare Modifier, so this palette background is not
    // applied to the outer layout.
    val modifier = Modifier.background(AppColors.palette07)
    // Only the bottom sheet layout gets a background of its own
    val modifier2 =
        if (viewState.bottomSheetPresent) modifier.background(AppColors.highlightBackground, shapes.large) else Modifier

    // The footer stays fixed below the scrolling body. Horizontal and bottom padding are zero
    // here, and each child adds its own inset instead.
    ScrollWithFooter(
        modifier = modifier2,
        header = {
            pagination?.let { StepGroupsContent(state = it) }
            Spacer(Modifier.height(12.dp))
        },
        footer = {
            DialogButtons(
                primaryText = stringResource(viewState.nextButtonLabel),
                onPrimaryClick = onClickNext,
            )
        },
        scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
        horizontalPadding = 0.dp,
        bottomPadding = 0.dp,
        backgroundColor = Color.Transparent,
        scrollableContent = {
            val background = Modifier.background(AppColors.palette07)
            val string = stringResource(2131956685)
            Text(
                text = string,
                modifier = background
                    .padding(top = 20.dp)
                    .padding(horizontal = Dimens.contentPadding)
                    .fillMaxWidth(),
                color = AppTheme.colors.accent,
                textAlign = TextAlign.Center,
                style = Typography.titleSmall,
            )
            showDetailsCard(
                modifier = background
                    .padding(top = 16.dp)
                    .padding(horizontal = Dimens.contentPadding),
                viewState = viewState
            )
            Spacer(background.weight(1f))
            if (viewState.bottomSheetPresent) {
                // The learn-more card needs both a bottom sheet and compliance data. If either is
                // missing, the weighted spacer above is the last child.
                val complianceViewData = viewState.complianceViewData
                if (complianceViewData != null) {
                    // The weighted spacer above takes any leftover height, pushing this card down
                    // toward the footer when the content is short.
                    showLearnMoreCard(
                        modifier = background.padding(top = 30.dp),
                        complianceRemainingDays = complianceViewData.complianceRemainingDays,
                        missingProofFiles = complianceViewData.missingProofFiles,
                        uploadedProofFiles = complianceViewData.uploadedProofFiles,
                        onClickLearnMore = onClickComplianceInfo
                    )
                }
            }
        }
    )
}


/**
 * Shows the remaining days as a badge, followed by a title built from the missing-file count. The
 * segmented bar shows upload progress, with one segment per file. For example, 2 uploaded and 3
 * missing give 2 filled segments out of 5.
 */
@Composable
private fun showLearnMoreCard(
    modifier: Modifier = Modifier,
    complianceRemainingDays: Int,
    missingProofFiles: Int,
    uploadedProofFiles: Int,
    onClickLearnMore: () -> Unit,
) {
    // Only the top corners are rounded, so the card's flat bottom meets the footer below it. The
    // clip comes before the background so the background follows the rounded shape.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(AppColors.highlightBackground)
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The badge shows the bare number of remaining days, while the sentence below adds the
        // wording around it.
        StatusIndicator(
            containerColor = AppColors.badgeBackground,
            contentColor = AppColors.badgeIcon,
            size = ButtonSize.Medium(),
        ) { Text(text = complianceRemainingDays.toString()) }
        // missingProofFiles is passed as an Int format argument, unlike the string conversion in
        // showCountCard.
        titleText(
            modifier = Modifier.fillMaxWidth(),
            style = Typography.labelMedium,
            textAlign = TextAlign.Center,
            text = stringResource(2131956679, missingProofFiles),
        )
        // Uploaded files out of all files that are needed
        SegmentedPageIndicator.drawSegments(
            Modifier.fillMaxWidth(),
            uploadedProofFiles,
            missingProofFiles + uploadedProofFiles,
            AppTheme.colors.accent,
        )
        // The same remaining-days value drives this sentence and the badge above, so the two
        // always agree.
        Text(
            text = stringResource(2131956678, complianceRemainingDays),
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = Typography.bodyLarge,
        )
        // A tap calls the same onClickComplianceInfo callback given to showComplianceScreen.
        IconTextButton(
            text = stringResource(2131956677),
            icon = painterResource(2131230956),
            onClick = onClickLearnMore,
        )
    }
}

/**
 * The opt-in is needed because FlowRow belongs to the experimental layout API. The function lays
 * out the contract name, icon, number, optional description, offer type and start date inside a
 * padded surface.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun showDetailsCard(
    modifier: Modifier,
    viewState: ConfirmationViewData,
) {
    ContentWidgets.surface(
        modifier = modifier.fillMaxWidth(),
        containerColor = AppColors.cardBackground,
        content = {
            Column(Modifier.padding(16.dp)) {
                // The contract name is a format argument of the title resource rather than the
                // whole text.
                Text(
                    text = stringResource(2131956681, viewState.contract.name),
                    style = Typography.titleMedium
                )
                Spacer(Modifier.height(8.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The icon has no content description, so accessibility services skip it and
                    // rely on the texts beside it.
                    Image(
                        painter = painterResource(viewState.contract.iconResId),
                        contentDescription = null,
                        modifier = Modifier.height(60.dp)
                    )
                    Spacer(Modifier.width(12.dp))
                    Column {
                        Text(
                            text = viewState.contract.number,
                            color = MaterialTheme.colorScheme.inversePrimary,
                            style = Typography.titleSmall
                        )
                        // This 4 dp gap is added even when the description is null, so the number
                        // always has the same space below it.
                        Spacer(Modifier.height(4.dp))
                        val subtitle = viewState.contract.description
                        // A null description renders nothing, and the number stands alone next to
                        // the icon.
                        if (subtitle != null) {
                            Text(
                                text = subtitle,
                                style = Typography.bodyMedium
                            )
                        }
                    }
                }
                // FlowRow moves the count chip to a new line when it does not fit beside the offer
                // name. Both items carry an 8 dp top padding, so a wrapped line keeps the same
                // gap.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalArrangement = Arrangement.Center,
                ) {
                    val offerType = viewState.contract.offerType
                    Text(
                        text = offerType.name,
                        modifier = Modifier.padding(top = 8.dp),
                        style = Typography.bodyMedium
                    )
                    // Only a max-mileage offer carries a count, so other offers show just the
                    // label.
                    val option = offerType.option
                    if (option is MaxMileageOption.MaxMileage) {
                        showCountCard(
                            Modifier.padding(top = 8.dp),
                            option.value
                        )
                    }
                }
                Spacer(Modifier.height(4.dp))
                // The start date and time are both format arguments of one resource. The date
                // comes from formatDate, and the time uses the 24-hour "HH:mm" pattern, so 2:05 pm
                // shows as 14:05.
                Text(
                    text = stringResource(
                        2131953270,
                        viewState.contract.startOfContract.formatDate(),
                        viewState.contract.startOfContract.toJavaLocalDateTime().format(
                            DateTimeFormatter.ofPattern("HH:mm")
                        )
                    ),
                    style = Typography.bodyLarge
                )
            }
        }
    )
}
