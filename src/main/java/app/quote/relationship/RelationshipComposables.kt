/*
 * Holds two Compose content lambdas: a default one showing the error toast preview, and a preview
 * that renders SeniorityDetailsContent with every RelationshipType.
 */
package app.quote.relationship

import androidx.compose.runtime.Composable
import app.checkbox.ErrorToastPreview as ToastPreview
import sdq.relationship.RelationshipType
import talvevio.RelationshipMapper

object RelationshipComposables {

    val defaultContentLambda: @Composable () -> Unit = { ToastPreview() }

    val previewContentLambda: @Composable () -> Unit = {
        SeniorityDetailsContent(
            viewData = RelationshipMapper.toViewData(RelationshipType.entries.toList())
        )
    }
}
