/*
 * Concrete ServiceDetailBinding for a ConstraintLayout-rooted layout. The public constructor has
 * mapBindings fill a fourteen-slot array, with the root at slot 0 and thirteen children at the
 * indexes set in sViewsWithIds. The private constructor casts each slot into an inherited field,
 * keeps the root as mboundView0, tags it and calls invalidateAll. That queues one rebind, and with
 * no variables or observed fields executeBindings only zeroes mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class ServiceDetailBindingImpl extends ServiceDetailBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    // view ids and their index in the bindings array
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362882, 1);
        sViewsWithIds.put(2131363154, 2);
        sViewsWithIds.put(2131362663, 3);
        sViewsWithIds.put(2131362813, 4);
        sViewsWithIds.put(2131363020, 5);
        sViewsWithIds.put(2131362488, 6);
        sViewsWithIds.put(2131361931, 7);
        sViewsWithIds.put(2131362341, 8);
        sViewsWithIds.put(2131362340, 9);
        sViewsWithIds.put(2131362338, 10);
        sViewsWithIds.put(2131362339, 11);
        sViewsWithIds.put(2131361874, 12);
        sViewsWithIds.put(2131362968, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ServiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: index 0 for the root and indexes 1 to 13 for the mapped children.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding
                .mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ServiceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order of ServiceDetailBinding, not slot order. For
        // example, contentLayout takes slot 12, scrollView slot 1, titleView slot 2 and nextButton
        // slot 13, so changing the indexes in sViewsWithIds changes which view lands in each
        // field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (fr.melrovik.patronum.buttons.classic_button.PatronumButton) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (fr.melrovik.app.views.bradaRo.tabs.service.belroren.detail.view.infoView.BelrorenInfoView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.views.components.producInformation.SubscriptionProductInformationView) bindings[4]
            , (fr.melrovik.app.views.components.LockableScrollView) bindings[1]
            , (fr.melrovik.patronum.buttons.classic_button.PatronumButton) bindings[13]
            , (fr.melrovik.app.views.bradaRo.tabs.service.belroren.detail.view.tabCounter.TabCounterView) bindings[5]
            , (fr.melrovik.app.views.common.TitleView) bindings[2]
            );
        // The root is kept privately because ServiceDetailBinding exposes no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns false for any variable id because the layout declares none.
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
