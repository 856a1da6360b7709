/*
 * Holds final references to a Stripe card number input, its label and a LinearLayout, assigned
 * once by the protected constructor after ViewDataBinding has taken the component, root and
 * observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.view.CardNumberEditText;

public abstract class CardNumberBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final CardNumberEditText cardNumberInput;
    @NonNull
    public final TextView labelView;
    /**
     * Comes from its own argument, separate from the root passed to the superclass.
     */
    @NonNull
    public final LinearLayout rootLayout;

    // constructor
    protected CardNumberBindingBase(Object bindingComponent, View root, int localFieldCount, CardNumberEditText cardNumberInput, TextView labelView, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cardNumberInput = cardNumberInput;
        this.labelView = labelView;
        this.rootLayout = rootLayout;
    }

}
