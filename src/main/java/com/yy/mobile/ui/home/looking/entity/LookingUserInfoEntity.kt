/*
 * Holds one user's icon URL, name, fan count text, uid and verify value, and writes them to and
 * reads them from a Parcel so a list of them can be carried in a Bundle.
 */
package com.yy.mobile.ui.home.looking.entity

import android.os.Parcel
import android.os.Parcelable

data class LookingUserInfoEntity(var iconUrl: String = "", var userName: String = "", var fansNum: String = "", var uid: Long = 0L,
                                 var verify : Int = 0) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them (three strings, a long, an
     * int); changing the order on either side shifts every later field, and a null string fails
     * the !! assertion.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeString(userName)
        parcel.writeString(fansNum)
        parcel.writeLong(uid)
        parcel.writeInt(verify)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LookingUserInfoEntity> {
        override fun createFromParcel(parcel: Parcel): LookingUserInfoEntity {
            return LookingUserInfoEntity(parcel)
        }

        override fun newArray(size: Int): Array<LookingUserInfoEntity?> {
            return arrayOfNulls(size)
        }
    }
}
