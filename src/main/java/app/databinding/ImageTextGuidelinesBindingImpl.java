/*
 * Binds a ConstraintLayout root with an image, two texts and two Guidelines, and passes them to
 * ImageTextBinding2. mapBindings fills a six-slot array: slots 1 and 2 hold the guidelines, slot 3
 * the image, and slots 4 and 5 the texts. The private constructor reorders these into the
 * superclass's parameter order 3, 5, 4, 1, 2. There are no variables or observed fields, so
 * binding work is limited to setting and clearing dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextGuidelinesBindingImpl extends ImageTextBinding2  {


    private static final SparseIntArray viewIdMap;
    static {
        // view id -> index in the bindings array
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362405, 1);
        viewIdMap.put(2131362406, 2);
        viewIdMap.put(2131362029, 3);
        viewIdMap.put(2131362034, 4);
        viewIdMap.put(2131362031, 5);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ImageTextGuidelinesBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root plus the five ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private ImageTextGuidelinesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The second argument comes from slot 5 and the third from slot 4. The two TextViews are
        // told apart only by index, so swapping them compiles but exchanges the views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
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
