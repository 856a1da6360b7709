/*
 * Holds final references to a Stripe CVC input, its label and a LinearLayout, stored once by the
 * protected constructor after ViewDataBinding receives the component, root and observed-field
 * count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.view.CvcEditText;

public abstract class CvcEditBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final CvcEditText cvcInput;
    @NonNull
    public final TextView labelView;
    /**
     * Taken from its own argument, not from the root handed to the superclass.
     */
    @NonNull
    public final LinearLayout rootLayout;

    // constructor
    protected CvcEditBindingBase(Object bindingComponent, View root, int localFieldCount, CvcEditText cvcInput, TextView labelView, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cvcInput = cvcInput;
        this.labelView = labelView;
        this.rootLayout = rootLayout;
    }

}
