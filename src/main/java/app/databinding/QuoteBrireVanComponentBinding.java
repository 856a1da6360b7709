/*
 * View-binding wrapper for a layout whose root is a QuoteBrireVanComponentView: bind rejects null,
 * casts the view, and keeps that one object both as getRoot's result and as dateComponent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.date.QuoteBrireVanComponentView;

public final class QuoteBrireVanComponentBinding implements ViewBinding {
    @NonNull
   public final QuoteBrireVanComponentView dateComponent;
    @NonNull
    private final QuoteBrireVanComponentView rootView;

    private QuoteBrireVanComponentBinding(@NonNull QuoteBrireVanComponentView rootView_,
            @NonNull QuoteBrireVanComponentView dateComponent) {
        rootView = rootView_;
        this.dateComponent = dateComponent;
    }

    @Override
    @NonNull
    public QuoteBrireVanComponentView getRoot() {
        return rootView;
    }

    @NonNull
    public static QuoteBrireVanComponentBinding bind(@NonNull View rootView) {
        // Throws NullPointerException naming the parameter when null slips past the annotation.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a QuoteBrireVanComponentView.
        QuoteBrireVanComponentView dateComponent = (QuoteBrireVanComponentView) rootView;

        // The same view is passed twice, so dateComponent and getRoot always refer to one object.
        return new QuoteBrireVanComponentBinding((QuoteBrireVanComponentView) rootView, dateComponent);
    }
}
