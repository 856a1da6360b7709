/*
 * Shows each document category as a tappable proof item marked Missing inside a scrollable page,
 * and reports the tapped category back through onCategoryClick.
 */
package app.claim.additionalchoice

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage
import app.claim.document.getTitleRes
import app.proof.checklist.ProofStatusItem
import app.proof2.drawProofItem
import claim.model.DocumentType

@Composable
fun AdditionalChoiceContent(
    modifier: Modifier = Modifier,
    viewData: ClaimDocumentUploadAdditionalChoiceViewData,
    onCategoryClick: (DocumentType) -> Unit
) {
    LeoScrollableContentPage(modifier, {}) {
        // A category whose getTitleRes gives null is skipped, so the page can show fewer rows than
        // viewData.categories holds.
        viewData.categories.forEach { category ->
            val text = category.getTitleRes()?.let { stringResource(it) } ?: return@forEach

            drawProofItem(
                modifier = Modifier.padding(bottom = 16.dp),
                null,
                title = text,
                null,
                proofStatusViewState = ProofStatusItem.Missing,
                onClick = { onCategoryClick(category) }
            )
        }
    }
}
