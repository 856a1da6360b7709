package app.documentviewer

import app.actions2.ActionItem
import fr.melrovik.app.R

/**
 * Each entry wraps one ActionItem whose label comes from value.
 */
enum class DocumentAction(
    val action: ActionItem
) {
    Share(
        ActionItem(
            value = R.string.share
        )
    ),
    Download(
        ActionItem(
            value = R.string.download
        )
    )
}
