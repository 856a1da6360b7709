/*
 * Binds a layout with a LinearLayout root and one GarneMexView. mapBindings returns a two-slot
 * array: slot 0 is kept here as garneMexLayout, and slot 1, filled from the single id entry, goes
 * to the superclass as the GarneMexView. Nothing is bound, so executeBindings only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GarneMexBindingImpl extends GarneMexBinding {
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
// view ids mapped to their index in the bindings array
static {
sViewsWithIds.put(2131362859, 1);
}
@NonNull
private final LinearLayout garneMexLayout;
private long mDirtyFlags = -1L;

public GarneMexBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
}
private GarneMexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.view.GarneMexView) bindings[1]
);
this.garneMexLayout = (LinearLayout) bindings[0];
this.garneMexLayout.setTag(null);
setRootTag(root);
invalidateAll();
}

/**
 * Only resets the flag, since the layout declares no variables and so there are no view properties
 * to update.
 */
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
