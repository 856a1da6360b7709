/*
 * View binding for a ConstraintLayout root with four required descendants: a ConstraintLayout
 * container, a SegmentedButtonsView, a LinearLayout and a TextView label. bind looks them up in
 * order and stops at the first one missing, then throws with that view's resource name. Otherwise
 * it returns a binding that holds the cast root and all four views. There is no rebind cycle.
 * Fields are set once and read directly.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.melrovik.patronum.segmented_buttons.SegmentedButtonsView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SegmentedButtonsBinding implements ViewBinding {

    /**
     * The root is held separately from container. They are different views, and container is found
     * among the root's descendants.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final SegmentedButtonsView segmentedButtons;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final TextView label;

    private SegmentedButtonsBinding(
        @NonNull ConstraintLayout root,
        @NonNull ConstraintLayout container,
        @NonNull SegmentedButtonsView segmentedButtons,
        @NonNull LinearLayout buttonRow,
        @NonNull TextView label
    ) {
        this.root = root;
        this.container = container;
        this.segmentedButtons = segmentedButtons;
        this.buttonRow = buttonRow;
        this.label = label;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * The cast of rootView to ConstraintLayout throws ClassCastException if the root is another
     * type.
     */
    @NonNull
    public static SegmentedButtonsBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress, so the error path can name the view that was
        // missing.
        int id;
        missingId: {
            // Each id is assigned before its lookup. If container is found but the
            // SegmentedButtonsView is not, id still holds the second id when the block breaks.
            id = 2131362399;
            // findChildViewById searches the descendants of rootView, so the root itself never
            // matches.
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131362401;
            SegmentedButtonsView segmentedButtons = (SegmentedButtonsView) ViewBindings.findChildViewById(rootView, id);
            if (segmentedButtons == null) {
                break missingId;
            }

            id = 2131362402;
            LinearLayout buttonRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missingId;
            }

            id = 2131362404;
            TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // This is reached only when all four lookups returned a view.
            return new SegmentedButtonsBinding((ConstraintLayout) rootView, container,
                    segmentedButtons, buttonRow, label);
        }
        // The resource name makes the message identify the missing view instead of showing a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
