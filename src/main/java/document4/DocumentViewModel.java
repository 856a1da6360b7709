/*
 * An Epoxy model that creates a DocumentView in code and pushes a document and a click listener
 * into it. The setters record a change and return the model for chaining. bind sets both
 * attributes, while the two-argument bind sets only those that differ from the model bound before.
 * equals and hashCode cover both attributes plus the base model's state, so changing either one
 * makes the item count as changed.
 */
package document4;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import app.documents2.OfflineDocument;

/**
 * Epoxy model for {@link DocumentView}: one offline document card and its click listener.
 */
public
class DocumentViewModel
		extends EpoxyModel<DocumentView>
		implements GeneratedModel<DocumentView> {

	/**
	 * This stays null until document is called, and bind passes it to the view as is.
	 */
	private OfflineDocument document_OfflineDocument = null;

	private DocumentView.DocumentClickListener listener_DocumentClickListener = null;

	@Override
	public DocumentView buildView(ViewGroup parent) {
		DocumentView v = new DocumentView(parent.getContext());
		// The view takes full width and the height of its content, and margin params let its
		// margins apply in the list.
		v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return v;
	}

	@Override
	public void bind(DocumentView object) {
		super.bind(object);
		object.bindDocument(this.document_OfflineDocument);
		object.setListener(this.listener_DocumentClickListener);
	}

	@Override
	public void bind(
			final DocumentView view,
			final EpoxyModel previouslyBoundModel) {
		// A previous model of another type gives nothing to diff, so everything rebinds; otherwise
		// only the changed attributes are set again.
		if (!(previouslyBoundModel instanceof DocumentViewModel))
			this.bind(view);
		else {
			DocumentViewModel that = (DocumentViewModel) previouslyBoundModel;
			super.bind(view);
			// This is a null-safe compare: two nulls or two equal documents skip the rebind, so a
			// view already showing an equal document is not bound again.
			if (this.document_OfflineDocument != null ? !this.document_OfflineDocument.equals(that.document_OfflineDocument) : that.document_OfflineDocument != null)
				view.bindDocument(this.document_OfflineDocument);
			// A listener that doesn't override equals is compared by identity, so a new listener
			// instance counts as a change and is set again.
			if (this.listener_DocumentClickListener != null ? !this.listener_DocumentClickListener.equals(that.listener_DocumentClickListener) : that.listener_DocumentClickListener != null)
				view.setListener(this.listener_DocumentClickListener);
		}
	}

	@Override
	public void handlePostBind(DocumentView view, int position) {
		// Together with handlePreBind, this catches setters called after the model was added; a
		// failure here means a change happened during bind itself.
		super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(
			final EpoxyViewHolder holder,
			final DocumentView view,
			int position) {
		super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public DocumentViewModel id(CharSequence key) {
		super.id(key);
		return this;
	}

	public DocumentViewModel document(OfflineDocument document) {
		// onMutation runs before the field is written, so the base model sees the change on a
		// model that may already be in use.
		onMutation();
		this.document_OfflineDocument = document;
		return this;
	}

	public DocumentViewModel listener(DocumentView.DocumentClickListener listener) {
		onMutation();
		this.listener_DocumentClickListener = listener;
		return this;
	}

	@Override
	protected int getDefaultLayout() {
		// The view is always built in buildView, so there is no layout resource to return.
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	protected int getViewType() {
		return 0;
	}

	@Override
	public String toString() {
		return "DocumentViewModel_{" + "document=" + this.document_OfflineDocument + ", " + "listener=" + this.listener_DocumentClickListener + "}" + super.toString();
	}

	@Override
	public boolean equals(Object that) {
		if (this == that)
			return true;
		if (!(that instanceof DocumentViewModel))
			return false;
		if (!super.equals(that))
			return false;
		DocumentViewModel other = (DocumentViewModel) that;
		if (this.document_OfflineDocument != null ? !this.document_OfflineDocument.equals(other.document_OfflineDocument) : other.document_OfflineDocument != null)
			return false;
		if (this.listener_DocumentClickListener != null ? !this.listener_DocumentClickListener.equals(other.listener_DocumentClickListener) : other.listener_DocumentClickListener != null)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Each field folds in with factor 31 and null counts as 0. For example, a base hash of 7
		// with both fields null gives 31 * (31 * 7 + 0) + 0 = 6727.
		result = 31 * result + (this.document_OfflineDocument != null ? this.document_OfflineDocument.hashCode() : 0);
		result = 31 * result + (this.listener_DocumentClickListener != null ? this.listener_DocumentClickListener.hashCode() : 0);
		return result;
	}
}
