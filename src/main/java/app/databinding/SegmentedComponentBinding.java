/*
 * View-binding wrapper for a layout whose root is a QuoteExclusionSegmentedComponentView: bind
 * rejects null, casts the view once, and keeps that one object both as the root and as
 * segmentedComponent.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import fr.melrovik.app.views.bradaRo.tabs.feed.quote.common.exclusion.view.subviews.body.components.segmented.QuoteExclusionSegmentedComponentView;

public final class SegmentedComponentBinding implements ViewBinding {
    @NonNull
   public final QuoteExclusionSegmentedComponentView segmentedComponent;
    @NonNull
    private final QuoteExclusionSegmentedComponentView rootView;

    private SegmentedComponentBinding(@NonNull QuoteExclusionSegmentedComponentView rootView_,
            @NonNull QuoteExclusionSegmentedComponentView segmentedComponent) {
        rootView = rootView_;
        this.segmentedComponent = segmentedComponent;
    }

    @Override
    @NonNull
    public QuoteExclusionSegmentedComponentView getRoot() {
        return rootView;
    }

    @NonNull
    public static SegmentedComponentBinding bind(@NonNull View rootView) {
        // Throws NullPointerException naming the parameter if a null view gets past the
        // annotation.
        if (rootView == null) {
          throw new NullPointerException("rootView");
        }

        // No child lookup is done because the component is the root; a view of another type throws
        // ClassCastException.
        QuoteExclusionSegmentedComponentView segmentedComponent = (QuoteExclusionSegmentedComponentView) rootView;

        return new SegmentedComponentBinding((QuoteExclusionSegmentedComponentView) rootView, segmentedComponent);
    }
}
