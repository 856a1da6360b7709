/*
 * Abstract data-binding holder for one TextView; a subclass passes its binding component, root and
 * local field count to ViewDataBinding and supplies the view kept in textView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding3 extends ViewDataBinding {
    @NonNull
   public final android.widget.TextView textView;
    protected TextOnlyBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
