/*
 * Abstract binding that keeps the one FAQView a subclass finds in its layout; the first three
 * constructor arguments go to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import fr.melrovik.app.views.bradaRo.tabs.contacts.faq.view.FAQView;

public abstract class FaqBaseBinding extends ViewDataBinding {
  @NonNull
  public final FAQView faqView;

  protected FaqBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FAQView faqView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqView = faqView;
  }
}
