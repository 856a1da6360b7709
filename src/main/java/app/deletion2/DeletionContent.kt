package app.deletion2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.checkbox.ScrollWithFooter as scrollWithFooterContent
import app.checkbox.markdownLabel
import app.dialog5.AppButtonDefaults as ButtonDefaults
import app.dialog5.layoutButtonRow
import app.dialog5.loadingButtonPrimary
import app.theme.AppColors
import app.theme.Typography
import kotlinx.coroutines.launch

/**
 * Shows the deletion header with two footer buttons. Only the cancel button depends on
 * isCancelEnabled, and it never shows a loading state.
 */
@Composable
fun DeletionContent(
    onCancel: () -> Unit = { },
    onConfirm: suspend () -> Unit = { },
    isCancelEnabled: Boolean
) {
    // This scope is tied to the composition, so leaving the screen cancels a running onConfirm
    // before the loading flag is reset.
    val coroutineScope = rememberCoroutineScope()
    // Kept across recompositions and starts false, so the delete button first shows as idle.
    var isLoading by remember { mutableStateOf(false) }
    scrollWithFooterContent(scrollableContent = {
        ShowDeletionHeader()
    }, footer = {
        layoutButtonRow(primaryButton = {
            loadingButtonPrimary(
                text = stringResource(id = R.string.deletion_confirm_button),
                colors = ButtonDefaults.indicatorColors(),
                enabled = isCancelEnabled,
                onClick = onCancel
            )
        }, secondaryButton = {
            loadingButtonPrimary(
                modifier = Modifier.focusTarget(),
                text = stringResource(id = R.string.deletion_delete_button),
                colors = ButtonDefaults.filledColors(),
                enabled = true,
                isLoading = isLoading,
                onClick = {
                    // Shows the loading state until the deletion action has completed
                    isLoading = true
                    coroutineScope.launch {
                        onConfirm()
                        // Reached only after onConfirm returns normally, which ends the loading
                        // state.
                        isLoading = false
                    }
                })
        })
    }, verticalArrangement = Arrangement.Center, header = { })
}

@Composable
fun ShowDeletionHeader() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services skip this image, leaving the
        // title to carry the meaning.
        Image(
            painter = painterResource(id = R.drawable.svg_deletion),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(38.dp))
        markdownLabel(
            text = stringResource(id = R.string.deletion_title),
            style = Typography.titleMedium,
            color = AppColors.palette19
        )
    }
}
