/*
 * Wraps a picked media entity and its path so they can travel through Android Parcels. The parcel
 * constructor reads path and then the entity, the same order writeToParcel writes them, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.dallevex.fig.publisher

import android.os.Parcel
import android.os.Parcelable
import com.guoxiaoxing.phoenix.core.model.MediaEntity

class FigMediaInfo : Parcelable {
    var path: String? = null
    var mediaEntity: MediaEntity? = null

    constructor()
    constructor(parcel: Parcel) : this() {
        path = parcel.readString()
        mediaEntity = parcel.readParcelable(MediaEntity::class.java.classLoader)
    }
    /**
     * The path is copied from getFinalPath once, at construction, and is not refreshed if the
     * entity changes later.
     */
    constructor(mediaEntity: MediaEntity) : this() {
        this.mediaEntity = mediaEntity
        path = mediaEntity.getFinalPath()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeParcelable(mediaEntity, flags)
    }

    companion object CREATOR : Parcelable.Creator<FigMediaInfo> {

        override fun createFromParcel(parcel: Parcel): FigMediaInfo {
            return FigMediaInfo(parcel)
        }

        override fun newArray(size: Int): Array<FigMediaInfo?> {
            return arrayOfNulls(size)
        }
    }

}
