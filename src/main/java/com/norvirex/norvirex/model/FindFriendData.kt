/*
 * Models a list of players together with a message and a count, as parsed by Gson, and makes both
 * this type and its nested Player type Parcelable. FindFriendData writes the message, the count,
 * the player list size and then each Player through Player.writeToParcel. createFromParcel reads
 * them back in that order, calling Player.createFromParcel once per element.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class FindFriendData (
	@SerializedName("message") var message: String,
	@SerializedName("count") var count: Long,
	@SerializedName("players") var players: ArrayList<Player> = ArrayList()
) : Parcelable {


	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel){
			writeString(message)
			writeLong(count)
			// count is parceled as its own long and is not derived from players, so the two values
			// can differ. The list size written here is what the read loop repeats over.
			writeInt(players.size)
			players.forEach {
				it.writeToParcel(this, flags)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<FindFriendData> {
		override fun createFromParcel(parcel: Parcel): FindFriendData {
			// message must be non-null: the !! throws if the parcel holds a null string at this
			// position.
			return FindFriendData(parcel.readString()!!,
					parcel.readLong(),
					ArrayList<Player>().apply { repeat(parcel.readInt()) { add(Player.createFromParcel(parcel)) } })
		}

		override fun newArray(size: Int): Array<FindFriendData?> {
			return arrayOfNulls(size)
		}
	}


	/**
	 * isShowAnim has no SerializedName, so Gson would match it by its field name; it is still
	 * parceled with the other fields.
	 */
	class Player(
			@SerializedName("city_name") var cityName: String,
			@SerializedName("is_player_pro") var isPlayerPro: Int,
			@SerializedName("matches") var matches: Int,
			@SerializedName("name") var name: String,
			@SerializedName("player_id") var playerId: Int,
			@SerializedName("profile_photo") var profilePhoto: String,
			@SerializedName("runs") var runs: Int,
			@SerializedName("wickets") var wickets: Int,
			@SerializedName("is_follow") var isFollow: Int,
			var isShowAnim: Int = 0
	) : Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			with(parcel){
				writeString(cityName)
				writeInt(isPlayerPro)
				writeInt(matches)
				writeString(name)
				writeInt(playerId)
				writeString(profilePhoto)
				writeInt(runs)
				writeInt(wickets)
				writeInt(isFollow)
				// isShowAnim is written last, so createFromParcel reads it as the tenth value.
				writeInt(isShowAnim)
			}
		}

		companion object CREATOR : Parcelable.Creator<Player> {
			override fun createFromParcel(parcel: Parcel): Player {
				// Ten values are read in the order writeToParcel writes them. cityName, name and
				// profilePhoto use !!, so a null in any of those positions throws.
				return Player(
						parcel.readString()!!,
						parcel.readInt(),
						parcel.readInt(),
						parcel.readString()!!,
						parcel.readInt(),
						parcel.readString()!!,
						parcel.readInt(),
						parcel.readInt(),
						parcel.readInt(),
						parcel.readInt()
				)
			}

			override fun newArray(size: Int): Array<Player?> {
				return arrayOfNulls(size)
			}
		}

	}
}
