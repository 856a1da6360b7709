/*
 * Maps a document side to its photo tutorial content: a title, two description parts, an optional
 * icon and an animation, all as resource ids. Each call builds a new PhotosTutorialDataView, and
 * only the front side carries an icon.
 */
package photos.tutorial

import app.document.capture.DocumentSide
import fr.melrovik.app.R

internal object PhotosTutorialDataProvider {

	/**
	 * Create front side tutorial.
	 */
	private fun createFrontTutorial(): PhotosTutorialDataView = PhotosTutorialDataView(
		title = R.string.uploadPhotos_tutorial_titleFront,
		descriptionPartOne = R.string.uploadPhotos_tutorial_descriptionFrontFirst,
		icon = R.drawable.ic_sun,
		descriptionPartTwo = R.string.uploadPhotos_tutorial_descriptionFrontSecond,
		animation = R.raw.animation_licence_front
	)

	/**
	 * Create back side tutorial.
	 */
	private fun createBackTutorial(): PhotosTutorialDataView = PhotosTutorialDataView(
		title = R.string.uploadPhotos_tutorial_titleBack,
		descriptionPartOne = R.string.uploadPhotos_tutorial_descriptionBack,
		icon = null,
		descriptionPartTwo = R.string.uploadPhotos_tutorial_descriptionBackSecond,
		animation = R.raw.animation_licence_back
	)

	/**
	 * Return tutorial config for specific document side.
	 */
	fun getTutorial(type: DocumentSide): PhotosTutorialDataView = when (type) {
		// This when has no else branch, so adding a DocumentSide value requires a matching case
		// here.
		DocumentSide.Front -> createFrontTutorial()
		DocumentSide.Back -> createBackTutorial()
	}
}
