/*
 * Abstract data-binding holder for a row of six views: a ConstraintLayout root, a Barrier, a
 * LinearLayout container, a title TextView, an ImageView icon and a SwitchMaterial toggle. A
 * subclass passes each view into the constructor, which forwards the component, root and field
 * count to ViewDataBinding and stores the views in public final fields; no variable or listener is
 * held, only view references.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowLayoutBinding extends ViewDataBinding {
    @NonNull
   public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
   public final android.widget.LinearLayout containerLayout;
    @NonNull
   public final android.widget.TextView titleText;
    @NonNull
   public final android.widget.ImageView iconImage;
    @NonNull
   public final androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout;
    @NonNull
   public final com.google.android.material.switchmaterial.SwitchMaterial toggleSwitch;
    protected SwitchRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier
        , android.widget.LinearLayout containerLayout
        , android.widget.TextView titleText
        , android.widget.ImageView iconImage
        , androidx.constraintlayout.widget.ConstraintLayout rootConstraintLayout
        , com.google.android.material.switchmaterial.SwitchMaterial toggleSwitch
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.rootConstraintLayout = rootConstraintLayout;
        this.toggleSwitch = toggleSwitch;
    }
}
