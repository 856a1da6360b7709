/*
 * Pairs each external help page with its web address and a short identifier string.
 */
package app.proofs

enum class HelpLink(val url: String, val trackingValue: String) {
    MailSample(
        "https://faq.insurer.example/articles/auto/questce-que-le-relev-dinformation/67ff9671f45cda419816eaf5",
        "mail_sample",
    ),
    Mediator("https://formulaire.mediation-assurance.org/", "mediator"),
}
