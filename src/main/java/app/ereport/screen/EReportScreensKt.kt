/*
 * Builds a Compose screen that walks the user through three numbered steps for the EReport upload.
 * It holds no state of its own. EReportScaffold wraps ReportContent in a ScrollWithFooter and puts
 * the launch button in the footer. ReportContent stacks an icon, a heading, a description, the
 * steps and a template button. Steps 1 and 3 are plain StepItem rows, while step 2 is
 * ReportFields, which shows three CopyableField rows filled from EReportVehicleViewData. All three
 * callbacks are passed in by the caller and default to no-ops, and tapping a field hands only that
 * field's raw value to onCopy.
 */
package app.ereport.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.dialog5.AppButtonDefaults as AppButtonDefaults
import app.dialog5.IconTextButton
import app.dialog5.LoadingButtonPrimary
import app.checkbox.ScrollMode
import app.checkbox.ScrollWithFooter
import clickable.zones.testTag
import app.theme.AppColors
import app.theme.Typography as AppTypography
import app.theme.Dimens

/**
 * The launch button is passed to ScrollWithFooter as the footer, separate from the body content,
 * and onLaunchClick is wired only to that button; the 30dp spacing and palette01 background are
 * handed to the same container.
 */
@Composable
fun EReportScaffold(
    viewData: EReportVehicleViewData,
    onTemplateClick: () -> Unit = {},
    onLaunchClick: () -> Unit = {},
    onCopy: (String) -> Unit = {},
) = ScrollWithFooter(
    footer = {
        LoadingButtonPrimary(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding),
            text = stringResource(
                R.string.ui_common_action_open_ereport
            ),
            buttonColors = AppButtonDefaults.buttonColors(),
            onClick = onLaunchClick,
            tag = "launch_ereport_app_button"
        )
    },
    scrollMode = ScrollMode.SCROLLABLE_OVERFLOW,
    verticalArrangement = Arrangement.spacedBy(30.dp),
    backgroundColor = AppColors.palette01
){
    // Only the template and copy callbacks go into the body; launching stays with the footer.
    ReportContent(
        viewData = viewData,
        onTemplateClick = onTemplateClick,
        onCopy = onCopy,
    )
}

/**
 * The outer column centres the heading block, while the nested step column below overrides
 * alignment to Start so the numbered rows line up on the left edge.
 */
@Composable
fun ReportContent(
    viewData: EReportVehicleViewData,
    onTemplateClick: () -> Unit = {},
    onCopy: (String) -> Unit = {},
) = Column(
    modifier = Modifier
        .padding(bottom = 30.dp),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Image(
        painter = painterResource(R.drawable.ereport_icon),
        contentDescription = null
    )
    // The spacers set fixed gaps of 20, 12 and 20dp between the icon, the heading, the description
    // and the steps.
    Spacer(modifier = Modifier.height(20.dp))
    Text(
        text = stringResource(R.string.ui_common_item_ereport_upload),
        style = AppTypography.displayLarge,
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(12.dp))
    Text(
        text = stringResource(R.string.ui_common_item_ereport_description),
        style = AppTypography.bodyLarge,
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(20.dp))

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        StepItem(
            index = 1,
            title = stringResource(R.string.ui_common_item_ereport_step_1_title),
            description = stringResource(R.string.ui_common_item_ereport_step_1_description)
        )
        // The step numbers are hard-coded literals, so ReportFields takes 2 to sit between steps 1
        // and 3; reordering the rows means renumbering them by hand.
        ReportFields(2, viewData, onCopy)
        StepItem(
            index = 3,
            title = stringResource(R.string.ui_common_item_ereport_step_3_title),
            description = stringResource(R.string.ui_common_item_ereport_step_3_description)
        )
    }
    // The template button uses the same horizontal inset (Dimens.contentPadding) as the footer
    // button, so their widths match.
    IconTextButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.contentPadding),
        text = stringResource(R.string.ui_common_action_ereport_template_description),
        icon = painterResource(R.drawable.file_icon),
        tag = "ereport_template_button",
        onClick = onTemplateClick
    )
}

/**
 * Merges the label, the value and a copy icon into one Text, so a tap anywhere on the line copies
 * the value, never the label. For example, label "Ref:" and value "A1" render as "Ref: A1 "
 * followed by the icon, and a tap calls onCopy("A1").
 */
@Composable
fun CopyableField(
    label: String,
    value: String,
    testId: String,
    onCopy: (String) -> Unit = {},
) {
    val labelStyle = AppTypography.bodyLarge

    // The trailing spaces keep the three parts apart, and the "icon" key passed to
    // appendInlineContent must match the key in the inlineContent map, or no icon is drawn.
    val content = buildAnnotatedString {
        withStyle(labelStyle.toSpanStyle()) {
            append(label)
            append(" ")
        }

        // The value is drawn smaller than the label (bodyMedium against bodyLarge) and in
        // palette02, which overrides the base style for this span only.
        withStyle(AppTypography.bodyMedium.copy(color = AppColors.palette02).toSpanStyle()) {
            append(value)
            append(" ")
        }

        // Placeholder for the copy icon supplied through inlineContent
        appendInlineContent("icon")
    }

    // The placeholder is sized in sp, so the icon scales with the user's font size; TextCenter
    // centres it on the text line, and the icon fills the placeholder through fillMaxSize.
    val inlineContent = mapOf(
        "icon" to InlineTextContent(
            placeholder = Placeholder(
                width = 20.sp,
                height = 20.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
            ),
            children = {
                Icon(
                    painterResource(R.drawable.copy_icon),
                    null,
                    modifier = Modifier.fillMaxSize(),
                    tint = AppColors.palette18
                )
            }
        )
    )
    // The labelStyle passed here is the base style, and the spans built above override it per
    // segment; testTag exposes each field to UI tests under its testId.
    Text(
        modifier = Modifier
            .clickable { onCopy.invoke(value) }
            .testTag(testId),
        text = content,
        inlineContent = inlineContent,
        style = labelStyle,
    )
}


/**
 * Repeats StepItem's badge-and-column layout, but always takes its title and description from the
 * step 2 resources whatever index is passed, shows the description in bodyMedium with palette18,
 * and adds the copyable fields.
 */
@Composable
fun ReportFields(
    index: Int,
    viewData: EReportVehicleViewData,
    onCopy: (String) -> Unit = {}
) = Row(
    horizontalArrangement = Arrangement.spacedBy(20.dp),
    verticalAlignment = Alignment.Top
) {
    // Modifier order matters here. The 2dp top padding sits outside the circle, then the box is
    // clipped, filled and sized to 30dp, and the final 1dp bottom padding shrinks the content area
    // so the centred digit sits slightly higher.
    Box(
        modifier = Modifier
            .padding(top = 2.dp)
            .clip(CircleShape)
            .background(color = AppColors.palette03)
            .size(30.dp)
            .padding(bottom = 1.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "$index",
            color = AppColors.palette13,
            textAlign = TextAlign.Center,
            style = AppTypography.bodyMedium
        )
    }

    // The 6dp top padding lines the title text up with the 2dp-offset badge beside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 6.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.ui_common_item_ereport_step_2_title),
            style = AppTypography.titleSmall
        )
        Text(
            text = stringResource(R.string.ui_common_item_ereport_step_2_description),
            style = AppTypography.bodyMedium,
            color = AppColors.palette18,
        )

        // Values go straight from viewData; an empty value still shows its label and icon, and
        // tapping it calls onCopy with an empty string.
        CopyableField(
            label = stringResource(R.string.ui_common_item_ereport_step_2_x_title_01),
            value = viewData.contractRef,
            testId = "copy_to_clipboard_reference",
            onCopy = onCopy
        )
        CopyableField(
            label = stringResource(R.string.ui_common_item_ereport_step_2_x_title_02),
            value = viewData.insurerName,
            testId = "copy_to_clipboard_insurer",
            onCopy = onCopy
        )
        CopyableField(
            label = stringResource(R.string.ui_common_item_ereport_step_2_x_title_03),
            value = viewData.userName,
            testId = "copy_to_clipboard_username",
            onCopy = onCopy
        )
    }

}

/**
 * Draws a numbered badge beside a title and a description. Its badge is built exactly like the one
 * in ReportFields, but the description is set in bodyLarge with the default colour.
 */
@Composable
fun StepItem(
    index: Int,
    title: String,
    description: String
) =
    Row(
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .padding(top = 2.dp)
                .clip(CircleShape)
                .background(color = AppColors.palette03)
                .size(30.dp)
                .padding(bottom = 1.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "$index",
                color = AppColors.palette13,
                textAlign = TextAlign.Center,
                style = AppTypography.bodyMedium
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = AppTypography.titleSmall
            )
            Text(
                text = description,
                style = AppTypography.bodyLarge
            )
        }
    }
