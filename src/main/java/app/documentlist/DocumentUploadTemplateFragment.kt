/*
 * Shows the document upload template screen as a Compose fragment. Its content, navigation-bar
 * title and button actions all come from a presenter that newInstance supplies together with a
 * tracker and navigation options. Each user action, whether it comes from the screen or from the
 * bar buttons, is reported to the tracker first and then forwarded to the presenter. When no
 * presenter is set, the content is empty and the bar uses a default title.
 */
package app.documentlist

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import analytics.EventHandler
import documentupload.template.DocumentUploadTemplatePresenter
import app.navigation5.UINavigationBarStyle as NavigationBarStyle
import app.navigation5.PropagationPolicy
import app.tracking2.ClickEvent
import app.tracking2.TrackerView
import dialog.MessageDialogBuilder
import ui.fragment.BaseFragment
import fr.melrovik.app.R

class DocumentUploadTemplateFragment : BaseFragment() {

    companion object {

        /**
         * Assigns all three dependencies directly to the new instance's properties, so the
         * presenter and tracker must be passed here for the screen to render and track anything.
         */
        fun newInstance(
            viewModel: DocumentUploadTemplatePresenter,
            navigationOptions: NavigationOptions,
            tracker: EventHandler
        ): DocumentUploadTemplateFragment {
            return DocumentUploadTemplateFragment().also {
                it.viewModel = viewModel
                it.navigationOptions = navigationOptions
                it.tracker = tracker
            }
        }

    }

    /**
     * showBack controls the first (back) bar button and showClose the second (close) one. Both
     * default to true here, unlike the fragment's own initial value.
     */
    data class NavigationOptions(
        val showClose: Boolean = true,
        val showBack: Boolean = true
    )

    private var viewModel: DocumentUploadTemplatePresenter? = null

    private var tracker: EventHandler? = null

    private val trackingSource = TrackerView.FACTORY.documentUploadTemplate()

    /**
     * Used until newInstance replaces it, and hides the back button, unlike the data class
     * defaults.
     */
    private var navigationOptions = NavigationOptions(showClose = true, showBack = false)

    @Composable
    override fun FragmentContent() {

        // Without a presenter nothing is composed.
        viewModel
            ?.let { template ->
                val viewData = template.getViewData()

                // Keyed on Unit, so the screen view is tracked once when this content enters
                // composition, not on every recomposition.
                LaunchedEffect(Unit) {
                    tracker?.track(trackingSource)
                }

                // The back callback maps to the edit action and the refresh callback to opening
                // the document, and each logs its click before calling the presenter.
                DocumentListScreen(
                    viewData = viewData,
                    onBackPressed = {
                        tracker?.track(ClickEvent.edit())
                        template.onEdit()
                    },
                    onRefreshClick = {
                        tracker?.track(ClickEvent.openDocument())
                        template.onOpenDocument()
                    },
                    onItemClick = { documentId ->
                        tracker?.track(ClickEvent.selectItem())
                        template.onItemSelected(documentId)
                    }
                )
            }

    }

    /**
     * Reading this property has side effects: every access tracks a back click and asks the
     * presenter to edit, and NoPropagation keeps the event from going further.
     */
    override val leftPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.back(trackingSource))
        viewModel?.onEdit()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    /**
     * Each read likewise tracks a close click and calls onDelete on the presenter.
     */
    override val centerPropagation: PropagationPolicy.PropagationMode get() {
        tracker?.track(ClickEvent.close(trackingSource))
        viewModel?.onDelete()
        return PropagationPolicy.PropagationMode.NoPropagation
    }

    override fun getNavigationBarStyle(navigationContext: Context): NavigationBarStyle {
        // Falls back to the default string resource when there is no presenter or its view data
        // has a null title.
        val title = viewModel?.getViewData()?.title ?: getString(R.string.document_list_default_title)

        return MessageDialogBuilder()
            .setShowFirstButton(navigationOptions.showBack)
            .setShowSecondButton(navigationOptions.showClose)
            .setColor(R.color.color_87819b)
            .setSecondIcon(R.drawable.ic_home_close)
            .setFirstIcon(R.drawable.ic_back_button)
            .setText(title)
            .build(navigationContext)
    }

}
