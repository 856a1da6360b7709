/*
 * Abstract binding type that exposes a TextView and a TitleView as public final fields. The
 * protected constructor hands component, root and field count to ViewDataBinding, then stores the
 * two views a concrete subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.TitleView;

public abstract class TitleBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView textView;

    @androidx.annotation.NonNull
    public final TitleView titleView;

    protected TitleBinding(
            final Object component,
            final View root,
            final int localFieldCount,
            final TextView textView,
            final TitleView titleView
    ) {
        super(component, root, localFieldCount);
        this.textView = textView;
        this.titleView = titleView;
    }
}
