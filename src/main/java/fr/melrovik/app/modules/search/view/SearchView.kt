/*
 * A search screen layout: the user types a query and picks from a result list, and each event goes
 * to a SearchDelegate. initViews links the recycler to the adapter and listens to the edit text.
 * Typing reaches afterTextChanged, which forwards the text. The owner sends results back through
 * setItems, and clicks on them come back through onItemClick. Until setup is called, delegate is
 * null and every event is silently dropped.
 */
package fr.melrovik.app.modules.search.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.LinearLayoutManager
import eu.davidea.flexibleadapter.FlexibleAdapter as ItemAdapter
import app.components.topbar.TopBar
import app.databinding.EditRecyclerToolbarBinding
import app.helpers.showKeyboardWhenReady
import eu.davidea.flexibleadapter.items.IFlexible as ListItem
import app.tree.TreeItem
import dialog.MessageDialogBuilder
import fr.melrovik.app.R
import fr.melrovik.app.base.BindingLinearLayout
import fr.melrovik.patronum.edit_text.PatronumEditText
import search.SearchItem
import search.SearchItem.OnItemClickListener

class SearchView(
    context: Context,
    attrs: AttributeSet,
) : BindingLinearLayout<EditRecyclerToolbarBinding>(context, attrs), TextWatcher, OnItemClickListener {

    /**
     * Assigned only in initViews, so setItems must not run before it or the lateinit access
     * throws.
     */
    private lateinit var adapter: ItemAdapter<ListItem<*>>
    private var delegate: SearchDelegate? = null

    override fun getLayoutResId(): Int =
        R.layout.view_search

    override fun initViews() {
        setupToolbar()
        adapter = ItemAdapter(null)
        layout.recyclerView.layoutManager = LinearLayoutManager(context)
        layout.recyclerView.adapter = adapter
        // Each edit ends in afterTextChanged, which is how queries reach the delegate.
        layout.searchEditText.maskEditText.addTextChangedListener(this)
        layout.searchEditText.maskEditText.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    private fun setupToolbar() {
        val topBar = TopBar(context)
        // The toolbar is nullable in the binding, so every toolbar step is skipped when it is
        // absent.
        layout.toolbar?.addView(
            topBar.view,
            ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT)
        )
        // Clearing padding and content insets lets the top bar fill the toolbar from edge to edge.
        layout.toolbar?.setPadding(0, 0, 0, 0)
        layout.toolbar?.setContentInsetsAbsolute(0, 0)

        val dialogStyle = MessageDialogBuilder()
            .setTextRes(SearchTitleHolder.titleResId)
            .setShowFirstButton(false)
            .build(context)
        topBar.setStyle(dialogStyle)
        topBar.setOnCenterClick(::onCloseSearch)
    }

    private fun onCloseSearch() {
        // Closing is left entirely to the delegate; nothing is cleared here.
        delegate?.cancel()
    }

    override fun afterTextChanged(sender: Editable?) {
        // A null Editable is ignored, but an empty text is still sent as "".
        sender?.let { delegate?.onQueryChanged(sender.toString()) }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onItemClick(item: TreeItem<*>) {
        delegate?.onItemSelected(item)
    }

    fun showKeyboard() {
        layout.searchEditText.maskEditText.showKeyboardWhenReady()
    }

    fun applyEditTextState(editText: PatronumEditText) {
        layout.searchEditText.fieldTitle = editText.fieldTitle
        // The bitwise or keeps every flag of the copied input type and adds sentence
        // capitalisation.
        layout.searchEditText.inputTypeText = editText.inputTypeText or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        layout.searchEditText.applyAction(PatronumEditText.EditTextAction.Reset(R.drawable.ic_close_vector))
        layout.searchEditText.hint = editText.hint
        layout.searchEditText.text = editText.text
    }

    fun setSearchText(text: String) {
        layout.searchEditText.text = text
    }

    fun setItems(items: List<TreeItem<*>>) {
        // Each item is wrapped with this view as its click listener, so taps come back to
        // onItemClick. The previous list is replaced as a whole.
        adapter.updateDataSet(items.map { SearchItem(it, this) })
    }

    fun setup(delegate: SearchDelegate) {
        this.delegate = delegate
    }

    interface SearchDelegate {
        fun onQueryChanged(query: String)

        fun onItemSelected(item: TreeItem<*>)

        fun cancel()
    }

    object SearchTitleHolder {
        /**
         * One shared title resource, used by every SearchView's top bar.
         */
        val titleResId: Int = R.string.search_diploma
    }
}
