/*
 * Holds the regular expressions as private string constants. Five getters expose the name, email
 * and three plate patterns, and callers compile them.
 */
package app.validation

object Patterns {
    /**
     * Requires at least two characters, one optional leading sign, at most one dot followed by
     * text, and a percent only at the end; 12.5% passes, 1. fails.
     */
    private const val AMOUNT_PATTERN =
            "(?=^.{2,}$)(?=^[+-]?[^+-]+$)(?=^[^.]*[.]?[^.]+$)(?=^[^%]+[^.%]+[%]?$)^[0-9.%+-]*?$"
    private const val DIGITS_PATTERN = "^[0-9]+$"
    /**
     * Needs eight or more characters, including two digits, an uppercase letter and a lowercase
     * letter, e.g. Abcdef12.
     */
    private const val PASSWORD_PATTERN =
            "(?=^.{8,}$)(?=.*\\d.*\\d)(?=.*[A-Z]+)(?=.*[a-z]).*"
    private const val EMAIL_PATTERN =
            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+" +
                    "(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
    private const val NAME_PATTERN = "^[A-Za-zÀ-ſ' -]+$"
    private const val MOBILE_PHONE_PATTERN = "^((06.+)|(07.+))"
    /**
     * Each branch pairs a leading digit group with allowed lengths; for example, 34 followed by 13
     * digits makes 15 in all.
     */
    private const val CARD_NUMBER_PATTERN =
            "^(34|37)[0-9]{13}$|^(30[0-5]|309)[0-9]{11}$|^(36|38|39)[0-9]{12}" +
                    "$|(?=^[0-9]{16}$|^[0-9]{19}$)^6(011|4[4-9]|5|22(12[6-9]|1[3-9][0-9]" +
                    "|[2-8][0-9][0-9]|9[0-1][0-9]|92[0-5]))[0-9]*$|(?=^[0-9]{16}$|^[0-9]" +
                    "{19}$)^35(2[8-9]|[3-8][0-9])[0-9]*$|(?=^[0-9]{16}$|^[0-9]{19}$)" +
                    "^(5018|5020|5038|5893|6304|6759|6761|6762|6763)[0-9]*$|(?=^[0-9]" +
                    "{16}$)^(5[1-5]|2(22[1-9][0-9]{2}|2[3-9][0-9]{3}|[3-6][0-9]{4}|7[0-1]" +
                    "[0-9]{3}|720[0-9]{2}))[0-9]*$|(?=^[0-9]{13}$|^[0-9]{16}$|^[0-9]{19})" +
                    "^4[0-9]*$"
    private const val EXPIRY_DATE_PATTERN = "^(0[1-9]|1[0-2])\\/[0-9]{2}$"
    private const val CVV_PATTERN = "^[0-9]{3,4}$"
    /**
     * Groups may be split by one space or hyphen, e.g. AA-111-AA, WW 123 AB, 1234-AB-56.
     */
    private const val PLATE_PATTERN_1 = "^[aA]{2}[\\s-]{0,1}[1]{3}[\\s-]{0,1}[aA]{2}$"
    private const val PLATE_PATTERN_2 = "^[wW]{2}[\\s-]{0,1}[0-9]{3}[\\s-]{0,1}[a-zA-Z]{2}$"
    private const val PLATE_PATTERN_3 = "^[0-9]{2,4}[\\s-]{0,1}[a-zA-Z]{1,3}[\\s-]{0,1}[0-9]{2}$"
    @JvmStatic
    val namePattern: String get() = NAME_PATTERN
    @JvmStatic
    val emailPattern: String get() = EMAIL_PATTERN
    val missingPlatePattern: String get() = PLATE_PATTERN_1
    val temporaryPlatePattern: String get() = PLATE_PATTERN_2
    val oldPlatePattern: String get() = PLATE_PATTERN_3
}
