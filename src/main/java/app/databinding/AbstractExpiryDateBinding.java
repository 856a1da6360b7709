/*
 * Base binding for a row holding a Stripe ExpiryDateEditText, a TextView label and the
 * LinearLayout around them. ExpiryDateBinding finds these views in its mapped array and passes
 * them in.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stripe.android.view.ExpiryDateEditText;

public abstract class AbstractExpiryDateBinding extends ViewDataBinding {

    @NonNull
    public final ExpiryDateEditText expiryDateInput;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout container;

    protected AbstractExpiryDateBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ExpiryDateEditText expiryDateInput,
        TextView label,
        LinearLayout container
    ) {
        // Every view field is final, so a binding keeps the same three views for its whole
        // lifetime.
        super(bindingComponent, root, localFieldCount);
        this.expiryDateInput = expiryDateInput;
        this.label = label;
        this.container = container;
    }
}
