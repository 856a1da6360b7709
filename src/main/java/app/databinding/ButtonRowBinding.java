/*
 * Binds a row layout whose root LinearLayout holds a PatronumButton and a SpinnerButton, handing
 * both to SpinnerButtonsBinding as primaryButton and submitButton. The constructor maps the views,
 * clears the root's tag, stores this binding as the root's tag, then marks the binding dirty and
 * schedules a rebind. That rebind only clears the flag because no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import fr.melrovik.patronum.buttons.classic_button.PatronumButton;
import fr.melrovik.patronum.buttons.spinner_button.SpinnerButton;

public class ButtonRowBinding extends SpinnerButtonsBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id keys decide slots: with this map, slot 1 becomes primaryButton and slot 2 becomes
        // submitButton.
        sViewsWithIds.put(2131362520, 1);
        sViewsWithIds.put(2131362850, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ButtonRowBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root) {
        // 3 slots: the root layout at index 0 plus the two mapped buttons.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, null, sViewsWithIds));
    }
    private ButtonRowBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0
            , (PatronumButton) _bindings[1]
            , (SpinnerButton) _bindings[2]
            );
        // initialize components
        this.rootLayout = (LinearLayout) _bindings[0];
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
        // Only clears the flag; no view is updated because setVariable accepts nothing.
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
