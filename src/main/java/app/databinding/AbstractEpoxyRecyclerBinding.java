/*
 * Keeps final references to four views of one data-bound layout: a LinearLayout container, a close
 * ImageButton, a PatronumButton and a LeoEpoxyRecyclerView. Subclasses look these views up and
 * pass them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.widgets.LeoEpoxyRecyclerView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public abstract class AbstractEpoxyRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final PatronumButton actionButton;

    @NonNull
    public final LeoEpoxyRecyclerView recyclerView;

    protected AbstractEpoxyRecyclerBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        LinearLayout container,
        ImageButton closeButton,
        PatronumButton actionButton,
        LeoEpoxyRecyclerView recyclerView
    ) {
        // Java requires the superclass call first. It stores the binding component, the root view
        // and the count of observed local fields before the views are assigned.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.closeButton = closeButton;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }
}
