/*
 * Abstract binding base that exposes two TextViews as public final fields; the constructor stores
 * its first TextView argument as primaryText and its second as secondaryText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = textView;
        this.secondaryText = textView2;
    }
}
