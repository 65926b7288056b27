/*
 * Plain event objects that the download tasks post through ArkUtils.send. Each carries one task's
 * result, so listeners can pick it out by type.
 */
package com.duowan.kiwi.floatingvideo.data.task;

import com.duowan.kiwi.floatingvideo.data.Model;

public class TaskEvent {

    public static class DataFindMessage {
        public Model.MessageTip mResult;
        /**
         * DownloadFindMessage sets this only to true, since it posts no event on failure.
         */
        public boolean mSucess;

        public DataFindMessage(Model.MessageTip result, boolean sucess) {
            mResult = result;
            mSucess = sucess;
        }
    }


    public static class DataMessageDirectory {

        public Model.MessageItemDataResult mMessageItemDataResult;

        public DataMessageDirectory(Model.MessageItemDataResult result) {
            mMessageItemDataResult = result;
        }
    }

    public static class DataMessageCommentData {

        /**
         * May be null when the server reply was empty.
         */
        public Model.PushedCommentData mPushedCommentData;

        public DataMessageCommentData(Model.PushedCommentData mPushedCommentData) {
            super();
            this.mPushedCommentData = mPushedCommentData;
        }

    }
}
