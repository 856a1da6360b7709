package app.state2

import zallalix.DalbenoDomain

/**
 * Holds a DalbenoDomain state that implementers expose for both reading and replacing.
 */
interface ItemStateHolder {
    var state: DalbenoDomain?
}
