/*
 * Binds the stepper layout, a LinearLayout root holding a StepperView and a FragmentContainerView.
 * mapBindings fills a three-slot array, and the id table puts the stepper at slot 1 and the
 * container at slot 2. The private constructor passes them to the superclass in reverse slot order
 * to match its parameters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentStepperBindingImpl2 extends FragmentStepperBinding3 {
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
// view ids mapped to their index in the bindings array
static {
sViewsWithIds.put(2131362976, 1);
sViewsWithIds.put(2131362829, 2);
}
@NonNull
private final LinearLayout root;
private long mDirtyFlags = -1L;

public FragmentStepperBindingImpl2(DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
}
private FragmentStepperBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (androidx.fragment.app.FragmentContainerView) bindings[2]
, (fr.melrovik.patronum.stepper.StepperView) bindings[1]
);
// Slot 0 is the root and is cast to LinearLayout here, so construction throws ClassCastException
// if the inflated layout has a different view at the top.
this.root = (LinearLayout) bindings[0];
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
