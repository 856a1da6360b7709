/*
 * Binds a grid layout whose root ConstraintLayout holds eight keyed views (four ConstraintLayouts,
 * one ImageView and three TextViews) and passes all eight to ImageCardsBinding. The constructor
 * maps the views, clears the root's tag, stores this binding as a tag on the root, then marks the
 * binding dirty and schedules a rebind. Because no variables are bound, each rebind only resets
 * the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public class GridItemsBinding extends ImageCardsBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each ConstraintLayout takes an odd slot (1, 3, 5, 7), and the view passed beside it
        // takes the next even slot (2, 4, 6, 8).
        sViewsWithIds.put(2131362030, 1);
        sViewsWithIds.put(2131362029, 2);
        sViewsWithIds.put(2131362036, 3);
        sViewsWithIds.put(2131362035, 4);
        sViewsWithIds.put(2131362033, 5);
        sViewsWithIds.put(2131362032, 6);
        sViewsWithIds.put(2131362038, 7);
        sViewsWithIds.put(2131362037, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public GridItemsBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 9 slots: the root at index 0 plus the eight mapped views.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 9, null, sViewsWithIds));
    }
    private GridItemsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Arguments go in pairs: an ImageView or TextView slot, then the ConstraintLayout slot
        // just below it. The pairs are slots 2/1, then 6/5, then 4/3, then 8/7, so the pair in
        // slots 5–6 is passed before the pair in slots 3–4.
        super(_bindingComponent, _root, 0
            , (android.widget.ImageView) _bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[1]
            , (android.widget.TextView) _bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[5]
            , (android.widget.TextView) _bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[3]
            , (android.widget.TextView) _bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[7]
            );
        // initialize components
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
