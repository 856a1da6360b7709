/*
 * Binds a layout whose root ConstraintLayout holds one keyed child and hands that child to the
 * base class. The constructor maps the views, clears the root's tag, stores this binding as a tag
 * on the root, then marks the binding dirty and schedules a rebind. Since the layout declares no
 * variables, each rebind just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public class BelrorenStartDateBinding2 extends BelrorenStartDateBinding {

    /**
     * Slot 0 is the root ConstraintLayout. The keyed view fills slot 1 and becomes the
     * BelrorenStartDateView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131362859, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout content;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public BelrorenStartDateBinding2(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        // The null argument says no included layouts are expected; 2 is the length of the array
        // mapBindings returns.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, null, sViewsWithIds));
    }
    private BelrorenStartDateBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (fr.melrovik.app.views.bradaRo.tabs.service.belroren.startDate.view.BelrorenStartDateView) _bindings[1]
            );
        // initialize components
        this.content = (ConstraintLayout) _bindings[0];
        this.content.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling callers this layout uses no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
