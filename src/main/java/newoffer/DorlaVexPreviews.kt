/*
 * Private preview lambdas for a counter picker body. One shows the picker title string inside a
 * column receiver. The other two render MelvaVelBody, first with default view data and then with
 * one child, each with a no-op two-argument count-change callback.
 */
package newoffer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.melrovik.app.R

private object DorlaVexPreviews {
    /**
     * The ColumnScope receiver means this can only be invoked from inside a column's content
     * block.
     */
    private val dorlaVexLayoutPreview: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.new_offer_counter_picker_title),
        )
    }

    /**
     * Uses all defaults; the step preview differs only in numberOfChildren.
     */
    private val dorlaVexRangePreview: @Composable () -> Unit = {
        MelvaVelBody(
            viewData = NewOfferBodyMelvaVelViewData(),
            onNumberOfChildrenChange = { _, _ -> },
        )
    }

    /**
     * Sets numberOfChildren to 1; the two-argument count change is ignored.
     */
    private val dorlaVexStepPreview: @Composable () -> Unit = {
        MelvaVelBody(
            viewData = NewOfferBodyMelvaVelViewData(
                numberOfChildren = 1,
            ),
            onNumberOfChildrenChange = { _, _ -> },
        )
    }
}
