/*
 * Builds the binding for a LinearLayout root that contains one id-matched view. The public
 * constructor has mapBindings fill a two-slot array from the view tree. The private constructor
 * casts the slots, hands the ElteVioView to ElteVioBinding, registers the binding on the root and
 * marks it dirty. The binding declares no variables or observed fields, so each binding pass only
 * resets the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binds the root LinearLayout at index 0 and a ElteVioView at index 1.
 */
public class ElteVioItemBinding extends ElteVioBinding {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 must match the ElteVioView cast below, or construction fails with
        // ClassCastException.
        sViewsWithIds.put(2131362828, 1);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The array size 2 covers slot 0 for the root and slot 1 for the single mapped id.
     */
    public ElteVioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ElteVioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fr.melrovik.app.views.bradaRo.tabs.feed.telbeVik.views.ElteVioView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Clearing the flag to 0 makes hasPendingBindings return false; nothing is written to
            // views because no variables exist.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
