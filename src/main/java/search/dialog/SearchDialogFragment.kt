/*
 * A full-screen dialog fragment that searches a TreeView on each query change and shows the
 * results. Choosing a result writes its title into the search view, passes the item to the
 * repository and then closes the dialog. show() sets the repository, the edit field and the
 * navigation controller before presenting. onStart sizes the window, copies the edit field's state
 * into the search view and hides the keyboard.
 */
package search.dialog

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import app.databinding.SearchBinding
import app.helpers.hideKeyboard
import app.logging.Logger
import app.tree.TreeItem
import app.tree.TreeView
import app.ui.extensions2.dismissFragment
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingDialogFragment
import fr.melrovik.app.modules.search.view.SearchView
import fr.melrovik.patronum.edit_text.PatronumEditText
import navigation3.NavigationController

class SearchDialogFragment : BindingDialogFragment<SearchBinding>(),
    SearchView.SearchDelegate {

    private var repository: TreeView? = null
    private var searchField: PatronumEditText? = null
    private var navigationController: NavigationController? = null
    private var selectedItem: TreeItem<*>? = null

    private fun search(text: String) {
        repository?.search(text) {
            onSearchResult(it)
        }
    }

    /**
     * On success the list replaces the shown items, and an exception while setting them is logged,
     * not thrown. A failed Result gives null from getOrNull, so only its exception is logged.
     */
    private fun onSearchResult(result: Result<List<TreeItem<*>>>) {
        try {
            result.getOrNull()?.run {
                binding.searchView.setItems(this)
            }
        } catch (e: Exception) {
            Logger.logError(TAG, "Search Fragment cannot update his result list", e)
        }

        result.exceptionOrNull()?.run {
            Logger.logError(TAG, "search failed", this)
        }
    }

    private fun resizeDialog() {
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    fun bindSearchField(patronumEditText: PatronumEditText) {
        binding.searchView.applyEditTextState(patronumEditText)
    }

    /**
     * Without a navigation controller the dialog dismisses itself; otherwise it only calls
     * getCurrentFragment(true) on the controller.
     */
    override fun cancel() {
        val controller = navigationController
        if (controller == null) {
            dismissAllowingStateLoss()
        } else {
            controller.getCurrentFragment(true)
        }
    }

    /**
     * Both dismiss paths use the super call that allows state loss, so closing after the state is
     * saved does not throw, and then run dismissFragment.
     */
    override fun dismiss() {
        super.dismissAllowingStateLoss()
        dismissFragment(this)
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        dismissFragment(this)
    }

    /**
     * The order here is to store the item, show its title, notify the repository and then close.
     */
    override fun onItemSelected(item: TreeItem<*>) {
        selectedItem = item
        binding.searchView.setSearchText(item.title)
        repository?.selectItem(item)
        cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        // STYLE_NORMAL with the app theme gives the dialog the regular framed look.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onStart() {
        super.onStart()
        resizeDialog()
        // This binds only when show() supplied an edit field.
        searchField?.let {
            bindSearchField(it)
        }
        binding.searchView.hideKeyboard()
    }

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.fragment_search

    override fun onQueryChanged(text: String) {
        search(text)
    }

    override fun initViews() {
        binding.searchView.setup(this)

        // This resizes the window when the soft keyboard opens, so the results stay visible above
        // it.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    companion object {
        fun show(
            navigationController: NavigationController,
            repository: TreeView,
            patronumEditText: PatronumEditText
        ) {
            // The fields are set before present, so onStart and initViews already see them.
            SearchDialogFragment()
                .apply {
                    this.repository = repository
                    this.searchField = patronumEditText
                    this.navigationController = navigationController
                }
                .let {
                    navigationController.present(it)
                }
        }

        private val TAG = SearchDialogFragment::class.java.simpleName
    }
}
