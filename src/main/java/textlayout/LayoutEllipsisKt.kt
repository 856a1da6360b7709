package textlayout

import android.text.Layout

/**
 * True when the layout cut this line's text and drew an ellipsis in its place.
 */
fun Layout.isLineEllipsized(line: Int): Boolean = getEllipsisCount(line) > 0
