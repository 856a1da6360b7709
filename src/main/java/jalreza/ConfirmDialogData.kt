/*
 * Holds a confirmation dialog's title string resource and its already formatted content, compared
 * by value on both fields.
 */
package jalreza

import androidx.annotation.StringRes
import fr.melrovik.app.R

class ConfirmDialogData(
    @StringRes
    val title: Int = R.string.declare_vehicle_dialog_title,
    val content: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfirmDialogData) return false

        if (title != other.title) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from the title resource id and folds in the content hash with 31, matching the
        // fields equals compares, so equal objects hash equally.
        var result = title
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return "GSConfirmDialogViewData(title=$title, content=$content)"
    }
}
