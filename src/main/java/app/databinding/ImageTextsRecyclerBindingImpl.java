/*
 * Binds a LinearLayout root with an icon, three texts and a RecyclerView. mapBindings fills a
 * six-slot array from the five ids in viewIdMap. The private constructor passes slot 1 as
 * iconImage, slot 5 as titleText, slot 3 as subtitleText, slot 2 as priceText and slot 4 as
 * recyclerView. No variables are declared, so the binding only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextsRecyclerBindingImpl extends ImageTextsRecyclerBinding  {


    private static final SparseIntArray viewIdMap;
    static {
        // view id -> index in the bindings array
        viewIdMap = new SparseIntArray();
        // Each index here is read back by number in the constructor. Renumbering an entry without
        // updating the matching cast hands the wrong view to the superclass.
        viewIdMap.put(2131363215, 1);
        viewIdMap.put(2131363218, 2);
        viewIdMap.put(2131363217, 3);
        viewIdMap.put(2131363237, 4);
        viewIdMap.put(2131363216, 5);
    }
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ImageTextsRecyclerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }
    private ImageTextsRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
