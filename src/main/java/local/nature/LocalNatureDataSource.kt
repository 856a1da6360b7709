/*
 * Saves a damage nature by handing it unchanged to the wrapped nature sink.
 */
package local.nature

import app.claims.damage2.DamageNature
import nature.bridge.NatureSink

class LocalNatureDataSource(private val localDataSource: NatureSink) : NatureDataSource {

    override fun saveNature(nature: DamageNature) {
        localDataSource.saveNature(nature)
    }

}
