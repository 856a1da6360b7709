/*
 * Abstract binding base that exposes a TextView and a TitleView as public final fields; the
 * subclass constructor fills them from the views it resolved in its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.TitleView;

public abstract class TitleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final TitleView titleView;

    protected TitleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, TitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.titleView = titleView;
    }
}
