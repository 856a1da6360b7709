/*
 * Abstract binding type that exposes a RecyclerView and four TextViews, firstText through
 * fourthText, as public final fields. The protected constructor hands component, root and field
 * count to ViewDataBinding, then stores the five views a concrete subclass passes in. It does no
 * lookup itself, so the argument order fixes which view becomes which field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;

    protected RecyclerTextBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final RecyclerView recyclerView,
            final TextView firstText,
            final TextView secondText,
            final TextView thirdText,
            final TextView fourthText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
