/*
 * Thrown by PhoneRegionFormatter when strict parsing finds a number the library judges invalid.
 */
package app.phone2

class InvalidPhoneNumberException : Exception("INVALID_PHONE_NUMBER")
