/*
 * Validates numbers for region "FR", rejecting input with fewer than 10 non-space characters.
 */
package app.phone2

class FrancePhoneValidator : PhoneValidator("FR", length = 10)
