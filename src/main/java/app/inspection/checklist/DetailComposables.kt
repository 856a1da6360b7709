package app.inspection.checklist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.Typography
import app.checkbox.MarkdownLabel
import app.checkbox.TitleText
import fr.melrovik.app.R

/**
 * Holds the checklist content lambdas. Each item pairs a title string resource with a subtext
 * string resource.
 */
object DetailComposables {

    /**
     * Shows four check items in this fixed order: wheel, front bumper, windshield, doors.
     */
    val infoListContent: @Composable () -> Unit = {
        InspectionCheckItems(
            listOf(
                CCInspectionCheckItemViewData(
                     R.string.inspection_checklist_item_wheel_title,
                     R.string.inspection_checklist_item_wheel_subtext,
                ),
                CCInspectionCheckItemViewData(
                     R.string.inspection_checklist_item_front_bumper_title,
                     R.string.inspection_checklist_item_front_bumper_subtext,
                ),
                CCInspectionCheckItemViewData(
                     R.string.inspection_checklist_item_windshield_title,
                     R.string.inspection_checklist_item_windshield_subtext,
                ),
                CCInspectionCheckItemViewData(
                     R.string.inspection_checklist_item_doors_title,
                     R.string.inspection_checklist_item_doors_subtext,
                ),
            ),
        )
    }

    /**
     * The LazyItemScope receiver lets this be passed as an item block of a lazy list. The title
     * and subtitle share the 24.dp horizontal inset so they line up, and the 28.dp spacer
     * separates this header from the items below it.
     */
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        TitleText(
            text = stringResource(id = R.string.inspection_checklist_give_info_about_trip_title),
            horizontalPadding = 24.dp,
            topPadding = 20.dp,
        )

        MarkdownLabel(
            text = stringResource(
                id = R.string.inspection_checklist_give_info_about_trip_subtitle,
            ),
            style = Typography.titleMedium,
            modifier = Modifier.padding(horizontal = 24.dp),
        )

        Spacer(modifier = Modifier.height(28.dp))
    }

    /**
     * Shows only the front bumper pair, using the same resources as in infoListContent.
     */
    val singleInfoContent: @Composable () -> Unit = {
        InspectionCheckItem(
            CCInspectionCheckItemViewData(
                R.string.inspection_checklist_item_front_bumper_title,
                R.string.inspection_checklist_item_front_bumper_subtext,
            ),
        )
    }
}
