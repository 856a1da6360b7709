/*
 * Formats numbers against region "FR" using the library's default layouts, since it overrides no
 * formats.
 */
package app.phone2

class FrancePhoneFormatter : PhoneRegionFormatter("FR")
