package app.belroren

import app.date3.DateHolder
import app.state2.ItemStateHolder
import app.util.dated.DateHolder as DateHolder2
import zallalix.DalbenoDomain

/**
 * Holds one optional dalbeno item plus two optional dates.
 */
interface BelrorenStore: ItemStateHolder, DateHolder, DateHolder2
