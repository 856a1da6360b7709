/*
 * Abstract data-binding holder for one SearchView; subclasses pass the binding component, root and
 * local field count to ViewDataBinding and supply the view kept in searchView.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.modules.search.view.SearchView;

public abstract class SearchBinding extends ViewDataBinding {
    @NonNull
   public final SearchView searchView;
    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SearchView searchView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchView = searchView;
    }
}
