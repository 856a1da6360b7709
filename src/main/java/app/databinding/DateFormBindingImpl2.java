/*
 * Concrete binding for a layout with no variables. The static table maps six view ids to slots
 * 1–6. mapBindings fills a 7-slot array with the root in slot 0, and the constructor casts each
 * slot into the base class's fields. Because setVariable accepts nothing and onFieldChange
 * observes nothing, binding only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import fr.melrovik.app.R;
import fr.melrovik.app.views.common.DateSpinnerView;
import fr.melrovik.app.views.common.TitleView;
import fr.melrovik.app.views.components.LockableScrollView;
import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

/**
 * Binds view_belroren_start_date: the date form of view_belroren_end_date without its two extra texts.
 */
public class DateFormBindingImpl2 extends DateSpinnerFormBaseBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor's indexes. For example, date_spinner is mapped
        // to 4 and read back as bindings[4], cast to DateSpinnerView; a mismatch throws
        // ClassCastException.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.hint, 3);
        sViewsWithIds.put(R.id.date_spinner, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.submit_button, 6);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor narrows it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    private final ConstraintLayout rootLayout;

    public DateFormBindingImpl2(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DateFormBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (DateSpinnerView) bindings[4]
            , (TextView) bindings[3]
            , (PatronumButton) bindings[6]
            , (LockableScrollView) bindings[1]
            , (TitleView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout, then setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flags are written and read under the same lock in invalidateAll, hasPendingBindings
            // and executeBindings.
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
        // Returning false reports that no variable id belongs to this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Once cleared, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
