/*
 * Sheet look and content; backgroundColor is a color resource id, white by default.
 */
package sheet

import app.page.DialogFactory

class SheetStyle(
    val radiusPx: Int = 50,
    val backgroundColor: Int = android.R.color.white,
    val viewType: DialogFactory.PageViewType
)
