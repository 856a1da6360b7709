/*
 * Concrete binding for a layout rooted in a LinearLayout with five children mapped by id.
 * mapBindings fills a six-slot array. The private constructor casts each slot into its base field,
 * clears the root's tag, stores this binding on the root with setRootTag and calls invalidateAll
 * so that a rebind is scheduled. No variables are declared, so setVariable rejects every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OfferAdditionalLayoutBinding extends OfferAdditionalBinding {
    /**
     * The slot numbers, not the order of the ids, decide which field each view reaches in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361956, 1);
        sViewsWithIds.put(2131361955, 2);
        sViewsWithIds.put(2131361953, 3);
        sViewsWithIds.put(2131361952, 4);
        sViewsWithIds.put(2131361954, 5);
    }

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public OfferAdditionalLayoutBinding(
            final DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull final android.view.View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds)
        );
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private OfferAdditionalLayoutBinding(
            final DataBindingComponent bindingComponent,
            final android.view.View root,
            final Object[] bindings
    ) {
        // Slot 4 goes to additionalView, slot 3 to bodyAdditionalContentContainer, slot 5 to
        // bodyContainer, slot 2 to thirdLayout and slot 1 to textView.
        super(bindingComponent, root, 0, (fr.melrovik.app.views.bradaRo.tabs.feed.offer.offer.view.body.view.guaranties.view.OfferAdditionalView) bindings[4], (LinearLayout) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[2], (TextView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears slot 0's tag, then setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
