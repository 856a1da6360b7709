package fr.melrovik.app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import helpers.Cleanup

/**
 * Abstract base class for a [DialogFragment] that utilizes data binding to manage its layout.
 *
 * @param BindingClass Type of data-binding class that corresponds to the dialog's layout XML.
 */
abstract class BindingDialogFragment<BindingClass : ViewDataBinding> :
    DialogFragment(), LayoutContract {

    // UI related disposables
    private val uiDisposable = CompositeDisposable()

    // Accessor to the binding, only valid between `onCreateView` and `onDestroyView`.
    protected val binding: BindingClass
        get() = this._binding ?: throw IllegalStateException("Layout reference cannot be null")

    // Instance of binding obtained with the layout.
    private var _binding: BindingClass? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container, because the fragment adds the returned root itself.
        _binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutResId(), container, false) as BindingClass
        // Runs after _binding is set, so initViews can use binding.
        initViews()
        return binding.root
    }

    override fun onDestroy() {
        // Skipped when no context is attached at this point.
        context?.let { Cleanup.release(it) }
        uiDisposable.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the old view tree; binding throws until the next
        // onCreateView.
        _binding = null
    }
}
