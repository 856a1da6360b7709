/*
 * Holds a single final reference, talveVioView, to a TalveVioView; the constructor hands the
 * component, root and observed-field count to ViewDataBinding and stores the view unchecked.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import fr.melrovik.app.views.bradaRo.tabs.feed.quote.drabeBexQuote.secondary.view.TalveVioView;

public abstract class TalveVioBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final TalveVioView talveVioView;

  protected TalveVioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TalveVioView talveVioView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.talveVioView = talveVioView;
  }
}
