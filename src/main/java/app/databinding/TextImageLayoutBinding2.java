/*
 * Concrete binding for a LinearLayout root with a text view and an image view, built on
 * TextImageViewBinding. mapBindings fills a three-slot array from the id table. The private
 * constructor casts slot 2 to the TextView and slot 1 to the ImageView, keeps slot 0 as the root,
 * tags the root with this binding and calls invalidateAll. Having no variables, setVariable
 * returns false and executeBindings just clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextImageLayoutBinding2 extends TextImageViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 receives the ImageView and slot 2 the TextView, the reverse of the base
        // constructor's argument order.
        sViewsWithIds.put(2131362396, 1);
        sViewsWithIds.put(2131362395, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public TextImageLayoutBinding2(
            final DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds)
        );
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private TextImageLayoutBinding2(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears slot 0's tag before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
