/*
 * Binds a switch row laid out in a ConstraintLayout, with no variables: mapBindings gathers six
 * views, the private constructor routes five of them into SwitchRowBindingBase and keeps slot 0 as
 * its root. dirtyFlags holds pending work; invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import fr.melrovik.app.R;

public class SwitchConstraintBinding extends SwitchRowBindingBase {

    private static final SparseIntArray viewIdMap;

    static {
        // Slots follow this map: container 1, icon 2, subtitle 3, toggle 4, title 5; the size 6
        // passed to mapBindings adds slot 0.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.switch_container, 1);
        viewIdMap.put(R.id.switch_icon, 2);
        viewIdMap.put(R.id.switch_subtitle, 3);
        viewIdMap.put(R.id.switch_toggle, 4);
        viewIdMap.put(R.id.switch_title, 5);
    }

    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public SwitchConstraintBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6,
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

    private SwitchConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindingViews) {
        // Slots reach the parent in its parameter order, not by number: 2 to iconView, 1 to
        // container, 5 to titleView, 4 to toggle and 3 to subtitleView.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindingViews[2],
                (android.widget.FrameLayout) bindingViews[1], (android.widget.TextView) bindingViews[5],
                (com.google.android.material.switchmaterial.SwitchMaterial) bindingViews[4],
                (android.widget.TextView) bindingViews[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindingViews[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Last step, so the first rebind is requested after every field is set.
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
