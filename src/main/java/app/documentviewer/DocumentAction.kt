package app.documentviewer

import app.actions2.ActionItem
import fr.melrovik.app.R

/**
 * Each entry wraps one ActionItem whose label comes from nameResId.
 */
enum class DocumentAction(
    val action: ActionItem
) {
    Share(
        ActionItem(
            nameResId = R.string.share
        )
    ),
    Download(
        ActionItem(
            nameResId = R.string.download
        )
    )
}
