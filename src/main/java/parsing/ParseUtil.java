package parsing;

import parsed.ParsedValue;

import parsers.Parsers;

public class ParseUtil {

  public static ParsedValue parse(final String className) {
    // Delegates with a fixed second argument; callers cannot supply their own.
    return Parsers.parse(className, "");
  }
}
