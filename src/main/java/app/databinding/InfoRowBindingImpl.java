/*
 * Binds an information row with a ConstraintLayout root to the five views the superclass
 * constructor takes: a LinearLayout, an ImageView and three TextViews. mapBindings fills a
 * six-slot array from the root in slot 0 plus the five-entry id table.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class InfoRowBindingImpl extends AbstractDetailBinding {
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
// view ids mapped to their index in the bindings array
static {
sViewsWithIds.put(2131362146, 1);
sViewsWithIds.put(2131362441, 2);
sViewsWithIds.put(2131363154, 3);
sViewsWithIds.put(2131362997, 4);
sViewsWithIds.put(2131362196, 5);
}
@NonNull
private final ConstraintLayout root;
private long mDirtyFlags = -1L;

public InfoRowBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
}
private InfoRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// Arguments follow the superclass parameter order, not slot order, taking slots 1, 5, 2, 4 and 3.
// Three arguments are TextViews, so moving one of those indices still compiles and casts but binds
// the wrong text.
super(bindingComponent, root, 0
, (LinearLayout) bindings[1]
, (TextView) bindings[5]
, (ImageView) bindings[2]
, (TextView) bindings[4]
, (TextView) bindings[3]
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

    /**
     * Returns false for any id, as this layout has no variables, so setting one has no effect.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
