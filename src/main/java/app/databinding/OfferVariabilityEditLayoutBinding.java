/*
 * Binds a layout whose root ConstraintLayout holds one keyed OfferVariabilityEditView and passes
 * it to OfferVariabilityEditBaseBinding. The constructor maps the views, clears the root's tag,
 * stores this binding as a tag on the root, then marks the binding dirty and schedules a rebind.
 * With no variables bound, each rebind only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public class OfferVariabilityEditLayoutBinding extends OfferVariabilityEditBaseBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only one id is mapped, so slot 1 is the OfferVariabilityEditView and slot 0 is the root.
        sViewsWithIds.put(2131362859, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public OfferVariabilityEditLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 2 slots; the null argument means no included layouts.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, null, sViewsWithIds));
    }
    private OfferVariabilityEditLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (fr.melrovik.app.views.bradaRo.tabs.feed.offer.variabilityEdit.view.OfferVariabilityEditView) _bindings[1]
            );
        // initialize components
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is what hasPendingBindings checks, so it reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
