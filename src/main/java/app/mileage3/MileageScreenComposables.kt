package app.mileage3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.checkbox.markdownLabel
import fr.melrovik.app.R

/**
 * Object containing UI composables for Mileage screen
 */
object MileageScreenComposables {

    /**
     * Composable for a plain text label read from string resources. Unlike headerContent, it is
     * not rendered as markdown.
     */
    val labelContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.sub_mile_mileage_low_hide_label),
        )
    }

    /**
     * Composable for the text field label
     */
    val textFieldContent: @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(R.string.sub_mile_mileage_low_placeholder_label),
        )
    }

    /**
     * Composable for the header label
     */
    val headerContent: @Composable () -> Unit = {
        markdownLabel(
            text = stringResource(R.string.sub_mile_mileage_low_write_label),
        )
    }

    /**
     * Composable for the full mileage screen with a sample state
     */
    val screenContent: @Composable () -> Unit = {
        MileageScreen(
            viewState = SMileageViewState(
                lowMileageDriverFormulaKm = 5000,
                value = null,
                nextEnable = true
            ),
            onValueChange = {},
            onClickNext = {},
            onHelpClick = {}
        )
    }
}
