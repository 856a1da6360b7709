package ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import fr.melrovik.app.base.LayoutContract

/**
 * Holds the binding only between onCreateView and onDestroyView, so the fragment never keeps a
 * destroyed view hierarchy alive.
 */
abstract class BaseBindingFragment<BindingClass : ViewDataBinding> : BaseFragment(),
    LayoutContract {
    private var currentBinding: BindingClass? = null

    /**
     * Throws if read before onCreateView or after onDestroyView; check hasBinding() first from code
     * that can run outside that window.
     */
    protected val binding: BindingClass
        get() = currentBinding ?: throw IllegalStateException("Layout reference cannot be null")

    protected fun hasBinding(): Boolean = currentBinding != null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast is unchecked, so a layout whose binding is not BindingClass fails only where
        // layout is first used.
        @Suppress("UNCHECKED_CAST")
        currentBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutResId(), container, false) as BindingClass
        val root = binding.root

        // Runs after binding is set, so initViews can read it.
        initViews()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the base class still sees the view during its teardown.
        currentBinding = null
    }
}
