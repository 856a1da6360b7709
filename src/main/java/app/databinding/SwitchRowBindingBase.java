/*
 * Holds final references to a switch row's icon, FrameLayout container, title, material switch and
 * subtitle, stored in the protected constructor after ViewDataBinding receives the component, root
 * and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SwitchRowBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final SwitchMaterial toggle;
    @NonNull
    public final TextView subtitleView;

    // constructor
    protected SwitchRowBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView iconView, FrameLayout container, TextView titleView, SwitchMaterial toggle, TextView subtitleView) {
        // No view is null-checked; the @NonNull markers are the rule subclasses must keep, and the
        // argument order is icon, container, title, toggle, subtitle.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.titleView = titleView;
        this.toggle = toggle;
        this.subtitleView = subtitleView;
    }

}
