/*
 * Holds a ProgressBar and two TextViews of one layout. The protected constructor takes the bar,
 * then the primary and secondary texts. It forwards the component, root and local field count to
 * ViewDataBinding and stores each view in a public final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressTextBinding extends ViewDataBinding {


    protected ProgressTextBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ProgressBar progressBar, android.widget.TextView primaryText, android.widget.TextView secondaryText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;
}
