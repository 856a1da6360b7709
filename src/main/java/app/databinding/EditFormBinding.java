/*
 * Abstract data binding base holding seven views of the billing address form. Each view is stored
 * once, in the constructor, from the argument of the same name. A subclass must pass them in
 * parameter order after _localFieldCount, since adjacent parameters of the same type would swap
 * silently if given in the wrong order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import fr.melrovik.patronum.edit_text.PatronumEditText;

/**
 * Holds the billing address form of view_s_billing_address: the question, its switch, and the address fields it expands.
 */
public abstract class EditFormBinding extends ViewDataBinding {

    @NonNull
    public final PatronumEditText billingAddressAdditionalAddress;

    @NonNull
    public final TextView additionalAddressHead;

    @NonNull
    public final TextView billingAddressDescription;

    @NonNull
    public final ConstraintLayout billingAddressQuestionContainer;

    /**
     * The only switch held by the binding; every other input field is a PatronumEditText.
     */
    @NonNull
    public final SwitchMaterial expansionButton;

    @NonNull
    public final PatronumEditText billingAddressTown;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The two PatronumEditText parameters, and the two TextView parameters, share a type, so their
     * order is checked only by position.
     */
    protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PatronumEditText billingAddressAdditionalAddress
        , TextView additionalAddressHead
        , TextView billingAddressDescription
        , ConstraintLayout billingAddressQuestionContainer
        , SwitchMaterial expansionButton
        , PatronumEditText billingAddressTown
        , LinearLayout contentLayout
        ) {
        // The base class gets the component, root and observed field count before any field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.billingAddressAdditionalAddress = billingAddressAdditionalAddress;
        this.additionalAddressHead = additionalAddressHead;
        this.billingAddressDescription = billingAddressDescription;
        this.billingAddressQuestionContainer = billingAddressQuestionContainer;
        this.expansionButton = expansionButton;
        this.billingAddressTown = billingAddressTown;
        this.contentLayout = contentLayout;
    }
}
