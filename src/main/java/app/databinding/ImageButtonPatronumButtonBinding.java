/*
 * Abstract binding type that exposes an ImageButton and a PatronumButton as public final fields. A
 * concrete subclass finds the two views and passes them to the protected constructor, which stores
 * them after the ViewDataBinding setup has run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public abstract class ImageButtonPatronumButtonBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final PatronumButton patronumButton;

    protected ImageButtonPatronumButtonBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final ImageButton imageButton,
            final PatronumButton patronumButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageButton = imageButton;
        this.patronumButton = patronumButton;
    }
}
