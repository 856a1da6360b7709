/*
 * Concrete binding for a layout rooted in a LinearLayout that holds an inner LinearLayout and two
 * text views. The public constructor asks mapBindings for a four-slot array keyed by the id table.
 * The private constructor casts the slots into the base fields, keeps slot 0 as the root and
 * requests a first rebind. With no variables and no observed fields, executeBindings only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearTextPairLayoutBinding extends LinearTextPairBinding {
    /**
     * The three ids take slots 1 to 3 in the order they are put; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362271, 1);
        sViewsWithIds.put(2131362273, 2);
        sViewsWithIds.put(2131362272, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public LinearTextPairLayoutBinding(
            final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds)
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

    private LinearTextPairLayoutBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // The slots are not in field order: slot 1 is linearLayout, slot 3 is titleText and slot 2
        // is subtitleText.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
