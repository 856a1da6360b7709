/*
 * Base binding exposing a layout's PatronumButton and SpinnerButton as the public final
 * primaryButton and submitButton fields, assigned once by a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import fr.melrovik.patronum.buttons.classic_button.PatronumButton;
import fr.melrovik.patronum.buttons.spinner_button.SpinnerButton;

public abstract class SpinnerButtonsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final PatronumButton primaryButton;
    @NonNull
    public final SpinnerButton submitButton;

    /**
     * The argument order is primary then submit; because the two types differ, the compiler
     * catches a swap.
     */
    protected SpinnerButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull PatronumButton primaryButton, @NonNull SpinnerButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
                this.primaryButton = primaryButton;
                this.submitButton = submitButton;
    }
}
