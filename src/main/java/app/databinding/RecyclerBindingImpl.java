/*
 * Binds a layout whose root is itself a RecyclerView. There is no id table, so mapBindings is
 * asked for a single slot, and slot 0 goes to the superclass as the recycler view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerBindingImpl extends AbstractRecyclerListBinding {
/**
 * Null because no child view is looked up by id; only the root in slot 0 is mapped.
 */
private static final SparseIntArray sViewsWithIds = null;
private long mDirtyFlags = -1L;

public RecyclerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
}
private RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (androidx.recyclerview.widget.RecyclerView) bindings[0]
);
// No separate root field is kept here, so the tag is cleared through recyclerView.
this.recyclerView.setTag(null);
setRootTag(root);
invalidateAll();
}

@Override
protected void executeBindings() {
synchronized(this) {
    mDirtyFlags = 0;
}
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
public void invalidateAll() {
synchronized(this) {
    mDirtyFlags = 0x1L;
}
requestRebind();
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
