/*
 * Holds one publish draft: text content, optional tags and picture URLs, and an optional reply
 * target, identified by an id and a temporary id. It is Serializable so FigPublisherDraftManager
 * can write it to disk with object streams and read it back.
 */
package com.dallevex.fig.publisher

import java.io.Serializable

/**
 * As a data class, equals and hashCode cover every constructor property, including the mutable
 * content, pictures, reply uid and nickname, so the hash of a draft changes whenever one of those
 * setters runs.
 */
data class FigPublisherDraft (private val mId: String, private val mTemporaryId: String,
                              private var mContent: String, private val mTags: ArrayList<String>?,
                              private var mPictures: ArrayList<FigPublisherPicDraft>? = null,
                              private val mReplyId: String? = null, private var mReplyUid: Long = 0, private var mNickname: String? = null): Serializable, Cloneable{

    /**
     * Object.clone makes a shallow copy, so the clone shares the same tags and pictures lists with
     * the original.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    fun getContent(): String {
        return mContent
    }

    fun getId(): String {
        return mId
    }

    fun getPictures(): ArrayList<FigPublisherPicDraft>? {
        return mPictures
    }

    fun getReplyId(): String? {
        return mReplyId
    }

    fun getReplyNickname(): String? {
        return mNickname
    }

    fun getReplyUid(): Long {
        return mReplyUid
    }

    fun getTags(): ArrayList<String>? {
        return mTags
    }

    fun getTemporaryId(): String {
        return mTemporaryId
    }

    fun setContent(content: String) {
        mContent = content
    }

    fun setPictures(pictures: ArrayList<FigPublisherPicDraft>?) {
        mPictures = pictures
    }

    fun setReplyNickname(nickname: String?) {
        mNickname = nickname
    }

    fun setReplyUid(uid: Long) {
        mReplyUid = uid
    }

    /**
     * Leaves out the temporary id and all reply fields.
     */
    override fun toString(): String {
        return "FigPublisherDraft(mId='$mId', mContent='$mContent', mTags=$mTags, mPictures=$mPictures)"
    }

    /**
     * Must stay Serializable because the outer draft serializes its pictures list along with it.
     */
    class FigPublisherPicDraft(private var mUrl: String) : Serializable {

        fun getUrl(): String {
            return mUrl
        }

        fun setUrl(url: String) {
            mUrl = url
        }

        override fun toString(): String {
            return "FigPublisherPicDraft(mUrl='$mUrl')"
        }

    }

}
