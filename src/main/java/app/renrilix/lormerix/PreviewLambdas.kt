/*
 * Groups four composable preview bodies as lambda values. Each lambda calls the Content() function
 * of a private holder object, so callers get a ready @Composable () -> Unit. The status preview
 * gives its screen a fixed view state and sends every callback to an empty function, so
 * interacting with the preview has no effect.
 */
package app.renrilix.lormerix

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import fr.melrovik.app.R

internal object PreviewLambdas {

    val emptyPreview: @Composable () -> Unit = {
        PreviewEmptyContent.Content()
    }

    val textPreview: @Composable () -> Unit = {
        PreviewTextContent.Content()
    }

    val dialogPreview: @Composable () -> Unit = {
        PreviewDialogContent.Content()
    }

    val statusPreview: @Composable () -> Unit = {
        PreviewStatusContent.Content()
    }

    private object PreviewEmptyContent {
        @Composable
        fun Content() {
            StaticToastComposable()
        }
    }

    private object PreviewTextContent {
        @Composable
        fun Content() {
            Text(stringResource(R.string.upcoming_release))
        }
    }

    private object PreviewDialogContent {
        @Composable
        fun Content() {
            ModalDialogContentComposable(
                dialog = stringResource(2131955270),
            )
        }
    }

    private object PreviewStatusContent {
        /**
         * These handlers have empty bodies. The lambdas below wrap them to fill the composable's
         * callback parameters.
         */
        fun onClick() {}
        fun onToggle(value: Boolean) {}
        fun onCancel() {}
        fun onClose() {}

        @Composable
        fun Content() {
            // The fixed state shows a Retired category marked as used for business. Loading and
            // the modal are off, and the cancel button is on.
            LormeRixCategoryContent(
                state = CQLormeRixCategoryViewState(
                    category = LormeRixCategory.Retired,
                    usedForBusiness = CQLormeRixCategoryUsedForBusinessViewState(true),
                    isLoading = false,
                    showModal = false,
                    showCancelButton = true
                ),
                onImmediateClick = { onClick() },
                onToggleChecked = { onToggle(it) },
                onCancel = { onCancel() },
                onCloseClick = { onClose() }
            )
        }
    }
}
