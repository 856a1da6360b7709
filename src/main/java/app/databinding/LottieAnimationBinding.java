/*
 * View binding, not data binding, for a LinearLayout root with one LottieAnimationView child. The
 * static bind method finds the child, checks it is present and wraps both views. There is no dirty
 * flag or rebind cycle. Callers read animationView directly and getRoot returns the root passed to
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LottieAnimationBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LottieAnimationView animationView;

    private LottieAnimationBinding(
        @NonNull LinearLayout root,
        @NonNull LottieAnimationView animationView
    ) {
        this.root = root;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Throws ClassCastException if rootView is not a LinearLayout, and NullPointerException naming
     * the resource if the child is absent.
     */
    @NonNull
    public static LottieAnimationBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error path
        // with id still set.
        missingId: {
            id = 2131361917;
            // findChildViewById searches the descendants of rootView, not rootView itself.
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            return new LottieAnimationBinding((LinearLayout) rootView, animationView);
        }
        // The resource name makes the message readable instead of showing the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
