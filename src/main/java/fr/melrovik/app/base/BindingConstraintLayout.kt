package fr.melrovik.app.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable

/*
* BindingConstraintLayout
* Base ConstraintLayout that inflates its data-binding layout when constructed.
* */
abstract class BindingConstraintLayout<BindingClass : ViewDataBinding>: ConstraintLayout, LayoutContract {

    // Layout that will be inflated with all its content.
    protected lateinit var layout: BindingClass

    // UI related disposables
    protected val uiDisposable = CompositeDisposable()

    /*
    * Constructor
    * */
    constructor(context: Context) : super(context) {
        // Every constructor inflates immediately, so getLayoutResId and initViews run before
        // subclass property initializers have run.
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initLayout()
    }

    /**
     * Inflates layout with the layout inflater and initializes all views in the layout.
     */
    private fun initLayout() {
        // The inflater comes from a wrapper context, so layout attributes resolve against the
        // wrapper instead of this view's context.
        val inflater = ContextThemeWrapper(context, 2132017167)
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without attaching and then added explicitly, making the binding root a child of
        // this layout.
        layout = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutResId(), this, false) as BindingClass
        addView(layout.root)
        initViews()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Subscriptions are released on every detach, not only when the view is discarded.
        uiDisposable.clear()
    }
}
