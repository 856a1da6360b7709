/*
 * Binds a row with a text view and an icon and no variables: mapBindings fills three slots, the
 * private constructor passes the text view and the image view to TextImageRowBindingBase and keeps
 * slot 0 as its root LinearLayout. dirtyFlags is set by invalidateAll, which also requests a
 * rebind, and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import fr.melrovik.app.R;

public class TextImageRowBinding2 extends TextImageRowBindingBase {

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.icon_view, 1);
        // icon_view is slot 1 and text_view slot 2; slot 0 brings the array to 3.
        viewIdMap.put(R.id.text_view, 2);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public TextImageRowBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3,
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

    private TextImageRowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // The parent takes the TextView (slot 2) before the ImageView (slot 1).
        super(bindingComponent, root, 0, (android.widget.TextView) bindingViews[2],
                (android.widget.ImageView) bindingViews[1]);
        this.rootLayout = (android.widget.LinearLayout) bindingViews[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * No variables exist, so false comes back for any id.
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
