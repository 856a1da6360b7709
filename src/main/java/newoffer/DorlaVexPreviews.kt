package newoffer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.melrovik.app.R

private object DorlaVexPreviews {
    private val dorlaVexLayoutPreview: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.new_offer_counter_picker_title),
        )
    }

    /**
     * Uses all defaults; the step preview differs only in editCardIndex.
     */
    private val dorlaVexRangePreview: @Composable () -> Unit = {
        DorlaVex(
            viewData = NewOfferBodyMelvaVelViewData(),
            resetAutoDismissTimer = { _, _ -> },
        )
    }

    /**
     * Sets editCardIndex to 1; the two-argument timer reset is ignored.
     */
    private val dorlaVexStepPreview: @Composable () -> Unit = {
        DorlaVex(
            viewData = NewOfferBodyMelvaVelViewData(
                editCardIndex = 1,
            ),
            resetAutoDismissTimer = { _, _ -> },
        )
    }
}
