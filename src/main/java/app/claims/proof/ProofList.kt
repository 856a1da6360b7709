/*
 * Renders a scrollable page with the upload view data's title as its header and one tappable item
 * per proof, reporting the tapped proof to the caller.
 */
package app.claims.proof

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.checkbox.LeoScrollableContentPage as ScrollableContentPage
import app.checkbox.titleText
import app.proof.checklist.ProofModel
import app.proof2.drawProofItemState
import upload.model.DocumentUploadAdditionalChoiceViewData

/**
 * The caller decides what a tapped proof does; this function keeps no state of its own.
 */
@Composable
fun ProofList(
    modifier: Modifier = Modifier,
    viewData: DocumentUploadAdditionalChoiceViewData,
    onProofClick: (ProofModel.Proof) -> Unit
) {
    // Items follow the order of viewData.proofs, each with 16 dp bottom padding, while the passed
    // modifier applies only to the page container.
    ScrollableContentPage(
        modifier = modifier,
        header = {
            titleText(text = viewData.title)
        },
        content = {
            viewData.proofs.forEach { proof ->
                drawProofItemState(
                    modifier = Modifier
                        .padding(
                            bottom = 16.dp
                        ),
                    viewState = proof,
                    onClick = {
                        onProofClick.invoke(proof)
                    }
                )
            }
        }
    )
}
