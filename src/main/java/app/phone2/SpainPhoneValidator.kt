/*
 * Validates numbers for region "ES", requiring at least 9 non-space characters.
 */
package app.phone2

class SpainPhoneValidator : PhoneValidator("ES", length = 9)
