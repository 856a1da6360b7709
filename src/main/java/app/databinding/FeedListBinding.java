/*
 * Binds a layout with a LinearLayout root, one RecyclerView and four TextViews, all five looked up
 * by id through mapBindings into a six-slot array. The private constructor passes them to
 * RecyclerTextBinding in the slot order 2, 3, 1, 5, 4, so the argument order, not the slot order,
 * decides which superclass parameter each view fills. After registering itself on the root it
 * marks itself dirty; with no variables, a binding pass just clears that flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class FeedListBinding extends RecyclerTextBinding {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must agree with the casts in the private constructor: slot 2 must
        // hold a RecyclerView, and slots 1, 3, 4 and 5 must hold TextViews.
        sViewsWithIds.put(2131362191, 1);
        sViewsWithIds.put(2131362136, 2);
        sViewsWithIds.put(2131362190, 3);
        sViewsWithIds.put(2131363153, 4);
        sViewsWithIds.put(2131363152, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FeedListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FeedListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
