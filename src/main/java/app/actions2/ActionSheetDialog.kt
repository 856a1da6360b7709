/*
 * Shows a bottom sheet with an optional title, a close button and a list of actions. The companion
 * show sets the title, actions and listener on a new instance before showing it. onCreateView
 * inflates the layout and then runs setupViews, which registers the show and dismiss handlers,
 * shows or hides the title, and fills the list. When the sheet appears, its container is made
 * transparent, its margins are zeroed and it is expanded. Closing or picking an action sets
 * dismissHandled, so the generic dismiss handler does not report onDismiss a second time.
 */
package app.actions2

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.R
import app.actions3.ActionAdapter
import app.databinding.NoScrollListBinding
import app.ui.extensions2.dismissFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ActionSheetDialog : BottomSheetDialogFragment(), ActionAdapter.OnActionClickListener {
    private lateinit var binding: NoScrollListBinding
    private var title: String? = null
    private var actions: List<ActionItem> = emptyList()
    private var listener: Listener? = null
    /**
     * Stays false for dismissals by other means, such as swiping the sheet away, so only those
     * reach onDismiss through onSheetDismissed.
     */
    private var dismissHandled = false

    /**
     * onDismiss has an empty default, so implementers need only onActionSelected; picking an
     * action reports onActionSelected and never onDismiss.
     */
    interface Listener {
        fun onActionSelected(action: ActionItem)
        fun onDismiss(from: ActionSheetDialog) = Unit
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be assigned before setupViews, which reads it throughout.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_action_bottom_sheet, container, false)
        setupViews()
        return binding.root
    }

    private fun setupViews() {
        // If dialog is null at this point, neither handler is registered.
        dialog?.setOnShowListener { onSheetShown(it) }
        dialog?.setOnDismissListener { onSheetDismissed(it) }
        bindCloseButton()
        binding.titleText.text = title
        // TextUtils.isEmpty is true for both null and "", so the title row is shown only for a
        // nonempty title.
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
        }
        populateList()
    }

    private fun bindCloseButton() {
        binding.actionButton.setOnClickListener {
            onCloseClicked()
        }
    }


    /**
     * If the design_bottom_sheet view is not found or is not a FrameLayout, no styling is applied
     * and it returns before expanding.
     */
    private fun onSheetShown(dialog: DialogInterface) {
        val bottomSheetView = (dialog as? Dialog)
            ?.window?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        bottomSheetView?.let(::applyTransparentStyle)
        val bottomSheetBehavior = bottomSheetView?.let { BottomSheetBehavior.from(it) } ?: return

        // Expanded state shows the whole list at once rather than a partial peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun applyTransparentStyle(bottomSheetView: FrameLayout) {
        bottomSheetView.background = ColorDrawable(Color.TRANSPARENT)
        setMargins2(bottomSheetView, 0, 0, 0, 0)
    }

    private fun onSheetDismissed(dialog: DialogInterface) {
        // The closing path also runs the overridden dismissAllowingStateLoss, which calls
        // dismissFragment.
        dismissAllowingStateLoss()
        if (!dismissHandled) listener?.onDismiss(this)
    }

    private fun onCloseClicked() {
        // The flag is set first so the dismiss handler skips onDismiss; the listener is then told
        // directly.
        dismissHandled = true
        dismissAllowingStateLoss()
        listener?.onDismiss(this)
    }

    private fun populateList() {
        // With no context, the list is left without an adapter.
        context
            ?.also {
                val adapter = ActionAdapter(it, this)
                adapter.addAll(actions)
                binding.listView.adapter = adapter
            }
    }

    /**
     * Returns if the list has no ActionAdapter; a null item at position is ignored and the sheet
     * stays open.
     */
    override fun onPositionSelected(position: Int) {
        val adapter = binding
            .listView
            .adapter as? ActionAdapter
            ?: return

        adapter.getItem(position)
            ?.also {
                dismissHandled = true
                dismissAllowingStateLoss()
                listener?.onActionSelected(it)
            }
    }

    /**
     * Both dismiss overrides run the superclass dismissal and then dismissFragment.
     */
    override fun dismiss() {
        super.dismiss()
        dismissFragment(this)
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        dismissFragment(this)
    }

    companion object {
        private val TAG: String = ActionSheetDialog::class.java.simpleName
        /**
         * While a fragment tagged TAG exists in this manager, a call is ignored, dropping its
         * title, actions and listener.
         */
        fun show(
            fragmentManager: FragmentManager,
            title: String?,
            actions: List<ActionItem>,
            listener: Listener?
        ) {
            // Only one sheet at a time
            val existingFragment = fragmentManager.findFragmentByTag(TAG)
            if (existingFragment == null) {
                val dialog = ActionSheetDialog()
                dialog.title = title
                dialog.actions = actions
                dialog.listener = listener
                dialog.show(fragmentManager, TAG)
            }
        }
    }



    /**
     * Changes nothing unless the view's layout params are MarginLayoutParams; otherwise
     * requestLayout applies the new margins.
     */
    private fun setMargins2(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        if (view.getLayoutParams() is ViewGroup.MarginLayoutParams) {
            val p: ViewGroup.MarginLayoutParams =
                view.getLayoutParams() as ViewGroup.MarginLayoutParams
            p.setMargins(left, top, right, bottom)
            view.requestLayout()
        }
    }
}
