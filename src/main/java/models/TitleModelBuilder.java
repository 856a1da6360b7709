package models;

/**
 * Builder methods of {@link TitleViewModel}.
 */
public
interface TitleModelBuilder {
	/**
	 * Set the text to show.
	 *
	 * @param res String resource.
	 */
	TitleModelBuilder textRes(int res);

	/**
	 * Returns the builder so calls chain; TitleViewModel narrows it to itself.
	 */
	TitleModelBuilder id(long id);
}
