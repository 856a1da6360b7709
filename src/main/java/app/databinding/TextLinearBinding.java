/*
 * Binds a LinearLayout holding one TextView, with no variables: mapBindings fills two slots, slot
 * 1 becomes the parent's textView and slot 0 the root layout kept here. invalidateAll sets
 * dirtyFlags to 1 and requests a rebind, executeBindings sets it to 0, and hasPendingBindings is
 * true while it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import fr.melrovik.app.R;

public class TextLinearBinding extends TextViewBindingBase {

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // text_view is the only mapped id, in slot 1; slot 0 makes the array size 2.
        viewIdMap.put(R.id.text_view, 1);
    }

    /**
     * Begins at -1 so a new binding counts as pending until executeBindings runs.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public TextLinearBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2,
                null, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private TextLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        super(bindingComponent, root, 0, (android.widget.TextView) bindingViews[1]);
        this.rootLayout = (android.widget.LinearLayout) bindingViews[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are tracked, so nothing here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
