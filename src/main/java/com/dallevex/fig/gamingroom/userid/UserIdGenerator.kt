/*
 * Reads the current UserId from the gaming-room callback on every request and derives the uid, UA
 * and guid from it. It also keeps a cached uid that takes precedence over the parsed one. getUid
 * fills that cache the first time it is called, and updateUid can override it; from then on
 * getAdapterUserId copies any positive cached value into each freshly parsed UserId.
 */
package com.dallevex.fig.gamingroom.userid

import com.duowan.HUYA.UserId
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.utils.FigGamingProtocolUtil

object  UserIdGenerator {

    private var mUid : Long = 0


    /**
     * A positive cached value is returned directly. A result of 0 is stored too, so later calls
     * keep re-parsing until a positive uid appears.
     */
    fun getUid(): Long {
        if (mUid > 0) {
            return mUid
        }
        var uid = 0L
        val userId = getUserId()
        if (userId != null) {
            uid = userId.lUid
        }
        updateUid(uid)
        return uid
    }

    fun updateUid(uid : Long) {
        mUid = uid
    }


    fun getAdapterUserId() : UserId? {
        val userId = getUserId()
        if (userId != null) {
            if (  mUid > 0 && mUid != userId.lUid ) {
                userId.lUid = mUid
            }
        }
        return userId
    }



    fun getAppSrc() : String? {
        val figJumpGameParams = FigGamingRoomComponent.mCallback
        if (figJumpGameParams == null) {
            return null
        } else {
            return figJumpGameParams.getAppSrc()
        }
    }


    fun getUserId() :UserId? {
        val figJumpGameParams = FigGamingRoomComponent.mCallback
        return if (figJumpGameParams == null) {
            FigGamingProtocolUtil.parseJceResponse(null,UserId::class.java)
        } else {
            FigGamingProtocolUtil.parseJceResponse(figJumpGameParams.getUserId(),UserId::class.java)
        }
    }

    fun getUA() : String? {
        val userId = getUserId()
        if (userId == null) {
            return null
        } else {
            return userId.sHuYaUA
        }
    }


    fun getGuid() : String? {
        val userId = getUserId()
        if (userId == null) {
            return null
        } else {
            return userId.sGuid
        }
    }


}
