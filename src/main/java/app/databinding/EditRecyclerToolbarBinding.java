/*
 * Holds three views of one layout for callers: a PatronumEditText, a RecyclerView and a Toolbar.
 * The protected constructor takes them in that order and forwards the component, root and local
 * field count to ViewDataBinding. It then stores each view once in a public final field marked
 * @NonNull.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditRecyclerToolbarBinding extends ViewDataBinding {


    protected EditRecyclerToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , fr.melrovik.patronum.edit_text.PatronumEditText searchEditText, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchEditText = searchEditText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    @NonNull
    public final fr.melrovik.patronum.edit_text.PatronumEditText searchEditText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
}
