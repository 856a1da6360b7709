/*
 * Holds reusable composable lambdas: two text slots for the exclusion text field, and two fixed
 * renderings of VelreNo built from hard-coded PromoCodeViewState values whose callbacks do
 * nothing.
 */
package app.exclusions

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.promocode.PromoCodeViewData
import app.promocode.PromoCodeViewState
import fr.melrovik.app.R

object ExclusionComposables {

    val exclusionsLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.exclusions_label)
        )
    }

    /**
     * The BoxScope receiver matches the field's placeholder slot type; this shows the title
     * string, not the label.
     */
    val leoTextFieldContent: @Composable BoxScope.() -> Unit = {
        Text(
            text = stringResource(R.string.exclusions_title)
        )
    }

    /**
     * Idle state with default view data, and every callback is empty, so clicks and edits change
     * nothing.
     */
    val emptyStateContent: @Composable () -> Unit = {

        VelreNo(
            PromoCodeViewState(
                isLoading = false,
                viewData = PromoCodeViewData(),
            ),
            onClickCancel = {},
            onClickAdd = {},
            onUpdate = {}
        )
    }

    /**
     * Loading with code LEO30 and an error id set, so VelreNo disables the field, flags it as
     * errored and shows that message.
     */
    val leo30Content: @Composable () -> Unit = {

        VelreNo(
            PromoCodeViewState(
                isLoading = true,
                viewData = PromoCodeViewData(
                    code = "LEO30",
                    error = R.string.field_error_exclude_LEO30
                ),
            ),
            onClickCancel = {},
            onClickAdd = {},
            onUpdate = {}
        )
    }
}
