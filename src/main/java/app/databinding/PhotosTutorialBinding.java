/*
 * Concrete data binding for a ConstraintLayout root containing one PhotosTutorialView. mapBindings
 * fills a two-slot array. The tutorial view at slot 1 goes to the superclass and the root at slot
 * 0 is kept privately. No expressions or variables exist, so invalidateAll and executeBindings
 * only raise and clear dirtyFlags, which hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.feed.subscription.subscriptionPager.ui.products.mobile.features.photosTutorial.view.PhotosTutorialView;

public class PhotosTutorialBinding extends AbstractPhotosTutorialBinding {

    /**
     * Maps the one child id to slot 1, and the root takes slot 0.
     */
    private static final SparseIntArray viewIds;
    /**
     * -1 until invalidateAll runs in the constructor, then 1, then 0 after executeBindings.
     * Guarded by the instance lock.
     */
    private long dirtyFlags;

    // views

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(2131362859, 1);
    }

    public PhotosTutorialBinding(DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Size 2 is the root plus one mapped child.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, viewIds));
    }

    private PhotosTutorialBinding(DataBindingComponent bindingComponent, View rootView, Object[] out_views) {
        // Slot 1 must hold a PhotosTutorialView, or the cast throws ClassCastException.
        super(bindingComponent, rootView, 0, (PhotosTutorialView) out_views[1]);
        this.dirtyFlags = -1L;
        rootLayout = (ConstraintLayout) out_views[0];
        // Clears the root's inflation tag. setRootTag then stores this binding on rootView.
        rootLayout.setTag(null);
        this.setRootTag(rootView);
        // Sets dirtyFlags to 1 and schedules the first executeBindings.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so this only marks the binding as up to date.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Invalidates all binding expressions and marks the binding as invalidated.
     */
    public void invalidateAll() {

        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        // evaluate bindings
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding has no variables, so each id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no rebind is requested.
        return false;
    }
}
