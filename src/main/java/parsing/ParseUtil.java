/*
 * Parses the given string as an HTML document with an empty base URI.
 */
package parsing;

import org.jsoup.nodes.Document;

import org.jsoup.Jsoup;

public class ParseUtil {

  public static Document parse(final String className) {
    return Jsoup.parse(className, "");
  }
}
