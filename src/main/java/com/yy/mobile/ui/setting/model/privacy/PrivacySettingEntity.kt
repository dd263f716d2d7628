/*
 * Parcelable description of one privacy setting, where each text comes as a literal or as a
 * resource id, and the getters prefer the resource when its id is positive. descTitle instead
 * reports whether the listed permissions are granted, using StandardChecker. equals and hashCode
 * are written out so the permissions array counts by content. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.yy.mobile.ui.setting.model.privacy

import android.os.Parcel
import android.os.Parcelable
import com.yanzhenjie.permission.checker.StandardChecker
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.main.R

/**
 * Each ResId defaults to -1, which makes its getter fall back to the matching Str field, so
 * leaving both unset yields a null text.
 */
data class PrivacySettingEntity(
    val id: String,
    val type: Type = Type.DEFAULT,
    val permissions: Array<String>? = null,
    val titleStr: String? = null,
    val titleResId: Int = -1,
    val subTitleStr: String? = null,
    val subTitleResId: Int = -1,
    val subPageTitleStr: String? = null,
    val subPageTitleResId: Int = -1,
    val reasonDescStr: String? = null,
    val reasonDescResId: Int = -1,
): Parcelable {
    /**
     * Parcels store the ordinal, so reordering or inserting constants changes which type an
     * existing parcel reads back as.
     */
    enum class Type {
        DEFAULT,
        ADD_FRIEND,
        RECOMMEND_LIVE,
    }
    /**
     * Reads fields in exactly the order writeToParcel writes them; for example a stored second
     * value of 1 indexes Type.values() to ADD_FRIEND.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        Type.values()[source.readInt()],
        source.createStringArray(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readInt()
    )

    val title: String?
        get() {
            // An id of 0 or -1 falls through to titleStr; any positive id is looked up through the
            // app context.
            return if (titleResId > 0) BasicConfig.getInstance().appContext.getString(titleResId) else titleStr
        }

    val subTitle: String?
        get() {
            return if (subTitleResId > 0) BasicConfig.getInstance().appContext.getString(subTitleResId) else subTitleStr
        }

    val descTitle: String?
        get() {
            // A null or empty permissions array skips the check and yields null.
            if (permissions?.isNotEmpty() == true) {
                val checker = StandardChecker()
                val instance = BasicConfig.getInstance()
                // Re-run on every read, so the returned text follows the current grant state
                // rather than the state at construction.
                val hasPermission =checker.hasPermission(instance.appContext, permissions.toList())
                return if (hasPermission) {
                    BasicConfig.getInstance().appContext.getString(R.string.privacy_setting_has_permission)
                } else {
                    BasicConfig.getInstance().appContext.getString(R.string.privacy_setting_without_permission)
                }
            }
            return null
        }

    val subPageTitle: String?
        get() {
            return if (subPageTitleResId > 0) BasicConfig.getInstance().appContext.getString(subPageTitleResId) else subPageTitleStr
        }

    val reasonDesc: String?
        get() {
            return if (reasonDescResId > 0) BasicConfig.getInstance().appContext.getString(reasonDescResId) else reasonDescStr
        }

    // Arrays are compared and hashed by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PrivacySettingEntity

        if (id != other.id) return false
        if (type != other.type) return false
        // Two null arrays count as equal, while exactly one null makes the entities unequal.
        if (permissions != null) {
            if (other.permissions == null) return false
            if (!permissions.contentEquals(other.permissions)) return false
        } else if (other.permissions != null) return false
        if (titleStr != other.titleStr) return false
        if (titleResId != other.titleResId) return false
        if (subTitleStr != other.subTitleStr) return false
        if (subTitleResId != other.subTitleResId) return false
        if (subPageTitleStr != other.subPageTitleStr) return false
        if (subPageTitleResId != other.subPageTitleResId) return false
        if (reasonDescStr != other.reasonDescStr) return false
        if (reasonDescResId != other.reasonDescResId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds in the same fields equals compares, multiplying by 31 at each step; null strings
        // and a null array add 0, so equal entities hash alike.
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (permissions?.contentHashCode() ?: 0)
        result = 31 * result + (titleStr?.hashCode() ?: 0)
        result = 31 * result + titleResId
        result = 31 * result + (subTitleStr?.hashCode() ?: 0)
        result = 31 * result + subTitleResId
        result = 31 * result + (subPageTitleStr?.hashCode() ?: 0)
        result = 31 * result + subPageTitleResId
        result = 31 * result + (reasonDescStr?.hashCode() ?: 0)
        result = 31 * result + reasonDescResId
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(type.ordinal)
        // A null array is written as such, and createStringArray on the read side returns null for
        // it.
        dest.writeStringArray(permissions)
        dest.writeString(titleStr)
        dest.writeInt(titleResId)
        dest.writeString(subTitleStr)
        dest.writeInt(subTitleResId)
        dest.writeString(subPageTitleStr)
        dest.writeInt(subPageTitleResId)
        dest.writeString(reasonDescStr)
        dest.writeInt(reasonDescResId)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up to rebuild the entity
         * from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PrivacySettingEntity> = object : Parcelable.Creator<PrivacySettingEntity> {
            override fun createFromParcel(source: Parcel): PrivacySettingEntity {
                return PrivacySettingEntity(source)
            }

            override fun newArray(size: Int): Array<PrivacySettingEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
