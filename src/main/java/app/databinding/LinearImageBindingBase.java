package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * infosContainer is the LinearLayout passed as root2, not necessarily the binding root handed to
 * ViewDataBinding.
 */
public abstract class LinearImageBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout infosContainer;
    @NonNull
    public final ImageView iconView;

    // constructor
    protected LinearImageBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout root2, ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.infosContainer = root2;
        this.iconView = iconView;
    }

}
