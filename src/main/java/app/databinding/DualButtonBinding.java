/*
 * Stores two buttons, primary and secondary, that a concrete subclass finds in an inflated layout
 * and hands to the protected constructor. The fields are set once, after the base binding is
 * built, and are never reassigned.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DualButtonBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final fr.melrovik.patronum.buttons.classic_button.PatronumButton primaryButton;
    @NonNull
    public final fr.melrovik.patronum.buttons.classic_button.PatronumButton secondaryButton;

    protected DualButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , fr.melrovik.patronum.buttons.classic_button.PatronumButton primaryButton
        , fr.melrovik.patronum.buttons.classic_button.PatronumButton secondaryButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
