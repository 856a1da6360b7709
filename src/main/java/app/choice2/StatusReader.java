/*
 * Both static lookups return null for any ChoiceItem, including null.
 */
package app.choice2;

public final class StatusReader {
   public static String getMessage(ChoiceItem choiceItem) {
      return null;
   }

   public static Integer getCode(ChoiceItem choiceItem) {
      return null;
   }
}
