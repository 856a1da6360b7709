/*
 * Abstract data-binding holder for two plain Views and a TextView; a subclass passes its binding
 * component, root and local field count to ViewDataBinding and supplies the three views, which the
 * constructor stores in order as firstView, secondView and textView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoViewsTextBinding extends ViewDataBinding {
    @NonNull
   public final View firstView;
    @NonNull
   public final View secondView;
    @NonNull
   public final android.widget.TextView textView;
    protected TwoViewsTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View firstView
        , android.view.View secondView
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.textView = textView;
    }
}
