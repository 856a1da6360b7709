package app.belroren

import app.state2.ItemStateHolder
import zallalix.DalbenoDomain

/**
 * Holds one optional dalbeno item plus two optional dates.
 */
interface BelrorenStore: ItemStateHolder<DalbenoDomain?>, DateHolder, DateHolder2
