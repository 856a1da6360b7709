/*
 * Concrete binding for a LinearLayout root with a title, a NoScrollableListView and a button.
 * mapBindings collects four slots: the root at 0 and the three id-matched views at 1 to 3. The
 * private constructor casts slot 2 to the list, slot 1 to the title and slot 3 to the button, then
 * passes them in the order NoScrollListBinding expects. It then registers itself on the root and
 * requests a first rebind, which only resets the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public class NoScrollListFooterBinding extends NoScrollListBinding {

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361872, 1);
        sViewsWithIds.put(2131361862, 2);
        sViewsWithIds.put(2131362499, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NoScrollListFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 leaves room for the root and the three indices in sViewsWithIds; the null
        // argument means there are no included sub-layouts to map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NoScrollListFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (fr.melrovik.app.widgets.NoScrollableListView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (fr.melrovik.patronum.buttons.classic_button.PatronumButton) bindings[3]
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
