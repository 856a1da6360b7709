/*
 * Marks garage data as a declaration step; it adds no members of its own.
 */
package app.garage.contract

import mitatra.DeclarationStep

interface GarageDataContract : DeclarationStep
