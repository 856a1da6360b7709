/*
 * Groups three required strings (link, title and image URL), none of which has a default.
 */
package app.home3

data class HomeArticleViewState(
    val link: String,
    val title: String,
    val imageURL: String
)
