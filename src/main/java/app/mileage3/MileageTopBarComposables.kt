package app.mileage3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import fr.melrovik.app.R

/**
 * Object containing top bar-related Composable functions for Mileage screen
 */
object MileageTopBarComposables {

    /**
     * Composable for the content shown in the top bar
     */
    val topBarContent: @Composable () -> Unit = {
        Text(
            stringResource(R.string.sub_mile_mileage3_top_bar_next_title),
            textAlign = TextAlign.Center
        )
    }

    /**
     * Composable for the help dialog with an empty callback
     */
    val emptyContent: @Composable () -> Unit = {
        HelpDialog {}
    }
}
