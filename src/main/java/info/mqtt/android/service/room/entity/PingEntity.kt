/*
 * Room row of table pings, keyed by timestamp, so equal timestamps overwrite each other.
 */
package info.mqtt.android.service.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "pings")
data class PingEntity(
    @PrimaryKey
    val timestamp:Long,
    var clientId:String?,
    var serverURI:String?,
    val success:Boolean,
    var message:String ?= null
)
