/*
 * ViewBinding for a ConstraintLayout root with two required TextViews. bind looks up each text
 * view among the root's children by id and builds the binding only when both are found; getRoot
 * returns the root cast to ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResourceTwoTextBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    private ResourceTwoTextBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final TextView firstText,
            @NonNull final TextView secondText
    ) {
        this.rootLayout = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static ResourceTwoTextBinding bind(@NonNull final View root) {
        // The first id is checked before the second, so when both are absent the error names the
        // first.
        TextView text = ViewBindings.findChildViewById(root, 2131362489);
        if (text != null) {
            TextView text1 = ViewBindings.findChildViewById(root, 2131362490);
            if (text1 != null)
                return new ResourceTwoTextBinding((ConstraintLayout) root, text, text1);

            // The message appends the resource name of the missing id, taken from the root's
            // resources.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362490)));
        }

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(2131362489)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
