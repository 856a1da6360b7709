/*
 * Concrete binding for a LinearLayout root with a TitleView and a TextView, built on TitleBinding.
 * The public constructor gets a three-slot array from mapBindings and the id table. The private
 * constructor casts slot 2 to textView and slot 1 to titleView, keeps slot 0 as the root, tags the
 * root with this binding and calls invalidateAll. With no variables and no observed fields,
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.TitleView;

public class TitleLayoutBinding extends TitleBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362276, 1);
        sViewsWithIds.put(2131362275, 2);
    }

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, so a new binding reports pending work before its first executeBindings.
     */
    private long dirtyFlags = -1L;

    public TitleLayoutBinding(
            final DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull final android.view.View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds)
        );
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private TitleLayoutBinding(
            final DataBindingComponent bindingComponent,
            final android.view.View root,
            final Object[] bindings
    ) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TitleView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Always false: localFieldCount is 0, so there are no observed fields whose changes could
     * trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
