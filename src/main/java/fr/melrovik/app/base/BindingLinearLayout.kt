package fr.melrovik.app.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Abstract base class representing a LinearLayout with data binding functionality.
 *
 * @param BindingClass Class that represents the binding for the layout.
 */
abstract class BindingLinearLayout< BindingClass : ViewDataBinding >:
    LinearLayout, LayoutContract {

    // Layout that will be inflated with all its content.
    protected lateinit var layout: BindingClass

    // UI related disposables.
    protected val uiDisposable = CompositeDisposable()

    /**
     * Inflation happens inside every constructor, so a subclass's getLayoutResId and initViews run
     * before that subclass's own property initializers.
     */
    constructor(context: Context) : super(context) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initLayout()
    }

    /**
     * Inflates layout with the layout inflater and initializes all views in the layout.
     */
    private fun initLayout() {
        // The inflater is taken from a wrapper context, so the inflated views resolve attributes
        // against it instead of this view's context.
        val inflater = ContextThemeWrapper(context, 2132017167)
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The root is inflated unattached, then added as the only initial child of this layout.
        layout = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutResId(), this, false) as BindingClass
        addView(layout.root)
        initViews()
    }

    /**
     * Unsubscribe uiDisposable when view is detached from window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Called on each detach, so subscriptions made before detaching are released.
        uiDisposable.clear()
    }
}
