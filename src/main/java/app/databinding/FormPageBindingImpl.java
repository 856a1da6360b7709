/*
 * Binds a ConstraintLayout root and eight views found by id into the fields of
 * LottieScreenBaseBinding. The layout declares no variables or expressions. The public constructor
 * gathers the views with mapBindings, and the private one casts each slot and then calls
 * invalidateAll. The only state is mDirtyFlags, guarded by the binding's own lock: invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.airbnb.lottie.LottieAnimationView;
import fr.melrovik.app.R;
import fr.melrovik.app.views.common.TitleView;
import fr.melrovik.app.views.components.LockableScrollView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

/**
 * Binds view_photos_tutorial: an animation or image, two texts and two buttons under a title.
 */
public class FormPageBindingImpl extends LottieScreenBaseBinding {

    /**
     * Maps each view id to its index in the bindings array. Index 0 is the root, so the ids use 1
     * to 8.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.animation, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
        sViewsWithIds.put(R.id.primary_button, 7);
        sViewsWithIds.put(R.id.secondary_button, 8);
    }

    /**
     * Starts with all 64 bits set, so the binding counts as pending before anything runs. The
     * constructor then narrows it to 1 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final ConstraintLayout rootLayout;

    public FormPageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots: the root at 0 plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FormPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views in its own order, not in slot order. The animation
        // is slot 3 but comes first, and the scroll view is slot 1 but comes seventh. A slot of
        // the wrong type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[4]
            , (PatronumButton) bindings[7]
            , (PatronumButton) bindings[8]
            , (LockableScrollView) bindings[1]
            , (TitleView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears any tag on the root layout before setRootTag links the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
