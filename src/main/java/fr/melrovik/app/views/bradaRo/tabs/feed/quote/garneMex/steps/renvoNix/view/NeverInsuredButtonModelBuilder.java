/*
 * Chainable setters for the never-insured button model's id and listener, each returning the
 * builder.
 */
package fr.melrovik.app.views.bradaRo.tabs.feed.quote.garneMex.steps.renvoNix.view;

public interface NeverInsuredButtonModelBuilder {
    NeverInsuredButtonModelBuilder id(long id);

    NeverInsuredButtonModelBuilder listener(NeverInsuredModel.NeverInsuredListener listener);
}
