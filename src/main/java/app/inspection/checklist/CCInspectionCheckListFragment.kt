/*
 * Shows the checklist in a Compose fragment. The factory stores the rows and an analytics handler
 * in fields. FragmentContent sends a view event and draws the rows, and the navigation bar has
 * both buttons and the toolbar_wink text.
 */
package app.inspection.checklist

import analytics.EventHandler
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class CCInspectionCheckListFragment : BaseFragment() {

    /**
     * Only create sets these fields. A fragment built with the no-argument constructor has a null
     * tracker, so it sends no event, and an empty list, so it shows no rows.
     */
    private var tracker: EventHandler? = null
    private var items: List<CCInspectionCheckItemViewData> = emptyList()

    @Composable
    override fun FragmentContent() {
        // The key is Unit, so the event fires when the content enters composition and not again on
        // each recomposition.
        LaunchedEffect(key1 = Unit, block = {
            tracker?.track(TrackerView.FACTORY.trackingEvent())
        })
        InspectionCheckItems(items)
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        return MessageDialogBuilder()
            .setShowFirstButton(true)
            .setShowSecondButton(true)
            .setTextRes(R.string.toolbar_wink)
            .build(navigationContext)
    }

    companion object Factory {
        fun create(
            itemsViewData: List<CCInspectionCheckItemViewData>,
            tracker: EventHandler
        ): CCInspectionCheckListFragment {
            return CCInspectionCheckListFragment().apply {
                this.items = itemsViewData
                this.tracker = tracker
            }
        }
    }
}
