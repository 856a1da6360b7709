/*
 * Each animation pairs a raw resource id with a play count that defaults to one. Only DocumentLoop
 * and AnnounceSignatureLoop override that count.
 */
package documents3

import fr.melrovik.app.R

/**
 * Animations used while documents are being generated.
 */
enum class DocumentAnimation(
    val iterations: Int = 1,
    val resId: Int
) {
    PaymentIn(resId = R.raw.generate_documents_anim_payment_in),
    PaymentLoop(resId = R.raw.generate_documents_anim_payment_loop),
    PaymentOut(resId = R.raw.generate_documents_anim_payment_out),
    DocumentIn(resId = R.raw.generate_documents_anim_document_in),
    /**
     * Int.MAX_VALUE iterations makes the document loop repeat effectively without end.
     */
    DocumentLoop(resId = R.raw.generate_documents_anim_document_loop, iterations = Int.MAX_VALUE),
    DocumentOut(resId = R.raw.generate_documents_anim_document_out),
    AnnounceSignatureIn(resId = R.raw.generate_documents_anim_announce_signature_in),
    /**
     * Plays twice, where every entry except DocumentLoop plays once.
     */
    AnnounceSignatureLoop(resId = R.raw.generate_documents_anim_announce_signature_loop, iterations = 2);
}
