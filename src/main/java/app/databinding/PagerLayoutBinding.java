/*
 * Binds a layout whose root ConstraintLayout holds a ViewPager2 and two plain views, handed to
 * PagerBinding as pager, header and footer. The constructor maps the views, clears the root's tag,
 * stores this binding as a tag on the root, then marks the binding dirty and schedules a rebind.
 * With no variables, each rebind only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public class PagerLayoutBinding extends PagerBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots from this map feed the constructor: slot 1 becomes pager, slot 2 headerView and
        // slot 3 footerView.
        sViewsWithIds.put(2131362693, 1);
        sViewsWithIds.put(2131362681, 2);
        sViewsWithIds.put(2131362684, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public PagerLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 4 slots: the root at index 0 plus the three mapped views.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
    }
    private PagerLayoutBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (android.view.View) _bindings[2]
            , (android.view.View) _bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) _bindings[1]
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
        // Returns false for any id, so this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
