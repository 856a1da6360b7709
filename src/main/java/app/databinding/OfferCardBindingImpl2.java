/*
 * Binds the offer card layout, a LinearLayout root with four offer card views. mapBindings fills a
 * five-slot array from the root and the four id entries. The private constructor hands the
 * superclass the recommended view from slot 1, free from slot 2, price from slot 3 and loading
 * from slot 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OfferCardBindingImpl2 extends OfferCardBinding3 {
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
// view ids mapped to their index in the bindings array
static {
sViewsWithIds.put(2131362834, 1);
sViewsWithIds.put(2131362680, 2);
sViewsWithIds.put(2131362683, 3);
sViewsWithIds.put(2131362682, 4);
}
@NonNull
private final LinearLayout root;
/**
 * Set to all bits at first and to 1 by invalidateAll. executeBindings clears it to 0, and that
 * zero test is all hasPendingBindings uses to decide whether work is pending.
 */
private long mDirtyFlags = -1L;

public OfferCardBindingImpl2(DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
}
private OfferCardBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (fr.melrovik.app.views.common.offerCard.views.OfferCardFreeView) bindings[2]
, (fr.melrovik.app.views.common.offerCard.views.OfferCardLoadingView) bindings[4]
, (fr.melrovik.app.views.common.offerCard.views.OfferCardPriceView) bindings[3]
, (fr.melrovik.app.views.common.offerCard.views.OfferRecommendedView) bindings[1]
);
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
