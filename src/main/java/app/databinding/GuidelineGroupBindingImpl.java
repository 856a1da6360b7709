/*
 * Builds the guideline group binding from an inflated ConstraintLayout. mapBindings fills a
 * nine-slot array, with the root in slot 0 and the eight views listed in sViewsWithIds in slots 1
 * to 8. The private constructor casts each slot to the type its superclass field expects. With no
 * variables or observed fields, the dirty flag is the only state, and executeBindings just clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GuidelineGroupBindingImpl extends GuidelineGroupBinding {
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
// view ids mapped to their index in the bindings array
static {
sViewsWithIds.put(2131362409, 1);
sViewsWithIds.put(2131362408, 2);
sViewsWithIds.put(2131362812, 3);
sViewsWithIds.put(2131363158, 4);
sViewsWithIds.put(2131363159, 5);
sViewsWithIds.put(2131363160, 6);
sViewsWithIds.put(2131363157, 7);
sViewsWithIds.put(2131363156, 8);
}
@NonNull
private final ConstraintLayout root;
private long mDirtyFlags = -1L;

public GuidelineGroupBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
}
private GuidelineGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// Arguments are not in slot order. For example, startGuideline comes from slot 2 and endGuideline
// from slot 1, and labelText from slot 8 and valueText from slot 4. Any edit to the id table must
// be matched here.
super(bindingComponent, root, 0
, (androidx.constraintlayout.widget.Guideline) bindings[2]
, (androidx.constraintlayout.widget.Guideline) bindings[1]
, (ImageView) bindings[3]
, (TextView) bindings[8]
, (androidx.constraintlayout.widget.Group) bindings[7]
, (TextView) bindings[4]
, (ImageView) bindings[5]
, (TextView) bindings[6]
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
