/*
 * Builds the list screen binding from an eight-slot array that mapBindings fills with the
 * ConstraintLayout root in slot 0 and the seven views named in sViewsWithIds in slots 1 to 7. The
 * private constructor passes them to ListScreenBinding in its parameter order. The layout has no
 * variables or observed fields, so binding work is only dirty-flag bookkeeping.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public class ListScreenBindingImpl extends ListScreenBinding {
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
// view ids mapped to their index in the bindings array
static {
sViewsWithIds.put(2131362411, 1);
sViewsWithIds.put(2131363231, 2);
sViewsWithIds.put(2131363247, 3);
sViewsWithIds.put(2131362416, 4);
sViewsWithIds.put(2131363243, 5);
sViewsWithIds.put(2131361874, 6);
sViewsWithIds.put(2131363248, 7);
}
@NonNull
private final ConstraintLayout root;
private long mDirtyFlags = -1L;

public ListScreenBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
}
private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// Slots map to fields as follows: 6 content, 1 header, 4 divider, 2 close button, 5 recycler, 3
// title, 7 action button. The divider's cast to View accepts any view, so a wrong index there is
// not caught.
super(bindingComponent, root, 0
, (LinearLayout) bindings[6]
, (ConstraintLayout) bindings[1]
, (View) bindings[4]
, (ImageButton) bindings[2]
, (RecyclerView) bindings[5]
, (TextView) bindings[3]
, (PatronumButton) bindings[7]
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
/**
 * True from construction until the first executeBindings, since the flag starts at -1 and
 * invalidateAll then sets it to 1.
 */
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
