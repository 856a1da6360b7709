/*
 * Keeps two composable lambdas for the contract screen: an error body of two markdown labels 20 dp
 * apart, and an empty state that renders ContractScreenContent.
 */
package app.contract23

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.markdownLabel

internal object ContractScreenComposables {
    private val ErrorContent: @Composable () -> Unit = {
        Column {
            markdownLabel(text = stringResource(2131952013))
            Spacer(Modifier.height(20.dp))
            markdownLabel(text = stringResource(2131952011))
        }
    }

    /**
     * ErrorContent stays private; this getter is how ContractScreenContent reaches it.
     */
    fun getErrorContent() = ErrorContent

    val EmptyStateContent: @Composable () -> Unit = {
        ContractScreenContent()
    }
}
