/*
 * Holds six views: title and subtitle TextViews, an icon ImageView, a ConstraintLayout Group, a
 * ConstraintLayout content area and a SwitchMaterial. A concrete subclass locates them and passes
 * all six to the protected constructor, which sets up ViewDataBinding and then assigns each public
 * final field once. The two TextView parameters share a type, so swapping them compiles without
 * error but fills the wrong fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SwitchRowBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchControl;

    protected SwitchRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.ImageView iconImage
        , androidx.constraintlayout.widget.Group group
        , android.widget.TextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.google.android.material.switchmaterial.SwitchMaterial switchControl
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.group = group;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.switchControl = switchControl;
    }
}
