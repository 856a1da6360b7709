/*
 * Binds a layout with a ConstraintLayout root, a LeoEpoxyRecyclerView and a PatronumButton.
 * mapBindings fills a three-slot array from the root in slot 0 plus the two-entry id table. The
 * private constructor passes the button from slot 2 and the recycler from slot 1 to the
 * superclass. setVariable and onFieldChange return false for any input, so the dirty flag is the
 * only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.widgets.LeoEpoxyRecyclerView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public class ButtonRecyclerBindingImpl extends AbstractButtonRecyclerBinding {
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
// view ids mapped to their index in the bindings array
static {
sViewsWithIds.put(2131362839, 1);
sViewsWithIds.put(2131362652, 2);
}
@NonNull
private final ConstraintLayout root;
private long mDirtyFlags = -1L;

public ButtonRecyclerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
}
private ButtonRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (PatronumButton) bindings[2]
, (LeoEpoxyRecyclerView) bindings[1]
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
// The flag is raised under the lock before the rebind is requested, so the scheduled
// executeBindings finds it set and clears it to 0.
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
