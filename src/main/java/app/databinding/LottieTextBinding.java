/*
 * Keeps a TextView and a LottieAnimationView as public final fields. A subclass passes both
 * through the protected constructor, which forwards the component, root and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LottieTextBinding extends ViewDataBinding {


    protected LottieTextBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView labelText, com.airbnb.lottie.LottieAnimationView animationView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
        this.animationView = animationView;
    }
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
}
