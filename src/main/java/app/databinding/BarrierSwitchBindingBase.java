/*
 * Keeps final, public references to the seven views of one layout (barrier, label, icon, frame,
 * subtitle, material switch and hint) so code reaches them without lookups. The protected
 * constructor first hands the binding component, root view and observed-field count to
 * ViewDataBinding, then stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class BarrierSwitchBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final FrameLayout frameView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final SwitchMaterial toggle;
    @NonNull
    public final TextView hintView;

    // constructor
    protected BarrierSwitchBindingBase(Object bindingComponent, View root, int localFieldCount, Barrier barrier, TextView labelView, ImageView iconView, FrameLayout frameView, TextView subtitleView, SwitchMaterial toggle, TextView hintView) {
        super(bindingComponent, root, localFieldCount);
        // Nothing is checked for null here; the @NonNull markers are the rule subclasses must keep
        // when they pass views in.
        this.barrier = barrier;
        this.labelView = labelView;
        this.iconView = iconView;
        this.frameView = frameView;
        this.subtitleView = subtitleView;
        this.toggle = toggle;
        this.hintView = hintView;
    }

}
