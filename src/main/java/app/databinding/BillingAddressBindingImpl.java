/*
 * Builds the billing address binding from an inflated view tree. The public constructor has
 * ViewDataBinding.mapBindings place each view listed in sViewsWithIds into a ten-slot array. The
 * private constructor casts those slots to the ConstraintLayout root and to the fields of
 * BillingAddressBinding. With no layout variables or observed fields, rebinding only clears a
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.common.TitleView;
import fr.melrovik.app.views.components.LockableScrollView;
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.common.features.address.views.components.SBillingAddressView;
import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.views.components.producInformation.SubscriptionProductInformationView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;
import fr.melrovik.patronum.edit_text.PatronumEditText;

public class BillingAddressBindingImpl extends BillingAddressBinding {
private static final SparseIntArray sViewsWithIds = new SparseIntArray();
// view ids mapped to their index in the bindings array
static {
// Slot 0 is kept for the root, so the nine entries fill slots 1 to 9, and that is why mapBindings
// is asked for 10 slots.
sViewsWithIds.put(2131362882, 1);
sViewsWithIds.put(2131362146, 2);
sViewsWithIds.put(2131363154, 3);
sViewsWithIds.put(2131362814, 4);
sViewsWithIds.put(2131362810, 5);
sViewsWithIds.put(2131361881, 6);
sViewsWithIds.put(2131361940, 7);
sViewsWithIds.put(2131361874, 8);
sViewsWithIds.put(2131362652, 9);
}
@NonNull
private final ConstraintLayout root;
private long mDirtyFlags = -1L;

public BillingAddressBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
}
private BillingAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
// Slots are not passed in order: slot 8 becomes formLayout and slot 1 the scroll view, for
// example. Changing an index here or in the table moves a view into the wrong field, or throws
// ClassCastException when the types differ.
super(bindingComponent, root, 0
, (LinearLayout) bindings[8]
, (PatronumEditText) bindings[6]
, (SBillingAddressView) bindings[7]
, (LinearLayout) bindings[2]
, (PatronumButton) bindings[9]
, (PatronumEditText) bindings[5]
, (SubscriptionProductInformationView) bindings[4]
, (LockableScrollView) bindings[1]
, (TitleView) bindings[3]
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
