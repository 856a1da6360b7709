/*
 * Storage-typed interface holding one nullable flag for nine months of continuous insurance.
 */
package seniority

import quote.status.Storage

interface RenvoNixDetails : Storage {

  var isInsuredNineMonthsContinuously: Boolean?
}
