package app.documentviewer

import app.actions2.ActionItem
import fr.melrovik.app.R

/**
 * Each entry wraps one ActionItem whose value is its label's string resource.
 */
enum class DocumentAction(
    val action: ActionItem
) {
    Share(
        ActionItem(
            R.string.share
        )
    ),
    Download(
        ActionItem(
            R.string.download
        )
    )
}
