/*
 * Base binding exposing a layout's LinearLayout container, two PatronumButtons and a PDFView as
 * public final fields, set once from views a subclass maps.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.github.barteksc.pdfviewer.PDFView;

import fr.melrovik.patronum.buttons.classic_button.PatronumButton;

public abstract class PdfButtonsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final PatronumButton firstButton;
    @NonNull
    public final PatronumButton secondButton;
    @NonNull
    public final PDFView pdfView;

    /**
     * The two buttons share one type, so a subclass that passes them in the wrong order still
     * compiles. The order here is container, firstButton, secondButton, pdfView.
     */
    protected PdfButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull LinearLayout container, @NonNull PatronumButton firstButton,
            @NonNull PatronumButton secondButton, @NonNull PDFView pdfView) {
        super(_bindingComponent, _root, _localFieldCount);
                this.container = container;
                this.firstButton = firstButton;
                this.secondButton = secondButton;
                this.pdfView = pdfView;
    }
}
