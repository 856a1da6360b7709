/*
 * Binds the belroren detail layout, which has a ConstraintLayout root and one BelrorenDetailView
 * found by id. The public constructor has mapBindings fill a two-slot array from the view tree.
 * The private constructor casts slot 0 to the root and slot 1 to the detail view it hands to the
 * superclass. No variables are bound, so the dirty flag only records whether a rebind is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class BelrorenDetailBindingImpl extends BelrorenDetailBinding {
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
// view ids mapped to their index in the bindings array
static {
sViewsWithIds.put(2131362859, 1);
}
@NonNull
private final ConstraintLayout root;
/**
 * Starts at -1, which has all bits set, so hasPendingBindings reports true even before
 * invalidateAll first sets it to 1.
 */
private long mDirtyFlags = -1L;

public BelrorenDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
}
private BelrorenDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (fr.melrovik.app.views.bradaRo.tabs.service.belroren.detail.view.BelrorenDetailView) bindings[1]
);
this.root = (ConstraintLayout) bindings[0];
this.root.setTag(null);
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
