/*
 * Holds the IM data beans: MsgSession describes one conversation for a logged-in account, MsgItem
 * one message, and MsgSyncInfo an account's sync key and finished flag, all sharing a string
 * database id from DBBean. Sessions and items are Parcelable, and a session's parcel embeds its
 * list of unread MsgItem entries, so each class's write and read order must stay aligned. Noble
 * and badge details are stored as raw JCE bytes and parsed lazily on first read, then cached until
 * new bytes are set. MsgCallBack and its no-op subclass carry a response code and a value back to
 * callers of IM operations.
 */
package com.duowan.kiwi.im.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.BadgeInfo;
import com.duowan.HUYA.NobleInfo;
import com.duowan.ark.NoProguard;
import com.duowan.biz.wup.WupHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface IImModel extends NoProguard {

    /**
     * Identity is the pair loginUid and msgSessionId: equals and hashCode use only these, so two
     * snapshots of the same conversation with different counts, titles or drafts compare equal and
     * collide in hash-based collections.
     */
    public static class MsgSession extends DBBean implements Parcelable, NoProguard  {
        //属于哪一个账号
        private long loginUid;
        //该回话的所有的未读消息的数量
        private int newMsgCount;

        // 该会话收到的贵族消息数量
        private int newNobleMsgCount = 0;

        // 该会话收到的贵族达到"指定等级以上"消息数量
        private int newNobleAboveDukeCount = 0;

        // 消息列表中收到的最新贵族消息byte
        private byte[] msgNobleInfo = null;

        // 消息列表中收到的最新勋章消息byte
        private byte[] msgBadgeInfo = null;

        public byte[] getMsgNobleInfo() {
            return msgNobleInfo;
        }

        /**
         * Resetting nobleInfo drops the parsed cache so the next getNobleInfo call parses these
         * new bytes; without it the previously parsed NobleInfo would keep being returned.
         */
        public void setMsgNobleInfo(byte[] msgNobleInfo) {
            this.msgNobleInfo = msgNobleInfo;
            this.nobleInfo = null;
        }

        public byte[] getMsgBadgeInfo() {
            return msgBadgeInfo;
        }

        /**
         * Resets the parsed badgeInfo cache for the same reason setMsgNobleInfo resets nobleInfo.
         */
        public void setMsgBadgeInfo(byte[] msgBadgeInfo) {
            this.msgBadgeInfo = msgBadgeInfo;
            this.badgeInfo = null;
        }

        // 消息列表中收到的最新贵族消息数据
        private NobleInfo nobleInfo;
        // 消息列表中收到的最新勋章消息数据
        private BadgeInfo badgeInfo;


        /**
         * 使用本地jce解析获取贵族信息
         * 解析结果会缓存下来
         */
        public NobleInfo getNobleInfo() {
            // A cached result is returned without looking at the bytes again; only setMsgNobleInfo
            // clears it.
            if (nobleInfo != null) {
                return nobleInfo;
            }
            // With no bytes, or when parseJce returns null, the method returns null and caches
            // nothing, so every later call tries to parse again.
            if (getMsgNobleInfo() != null) {
                NobleInfo info = WupHelper.parseJce((getMsgNobleInfo()), new NobleInfo());
                if (info != null) {
                    nobleInfo = info;
                    return info;
                }
            }
            return null;
        }

        /**
         * Same lazy parse-and-cache scheme as getNobleInfo, applied to the badge bytes: a cached
         * BadgeInfo is returned at once, null bytes or a null parse give null, and nothing is
         * cached in that case, so a later call retries.
         */
        public BadgeInfo getBadgeInfo() {
            if (badgeInfo != null) {
                return badgeInfo;
            }
            if (getMsgBadgeInfo() != null) {
                BadgeInfo info = WupHelper.parseJce((getMsgBadgeInfo()), new BadgeInfo());
                if (info != null) {
                    badgeInfo = info;
                    return info;
                }
            }
            return null;
        }

        // 会话第一页 最后一条消息的信息
        private long latestMsgId;//最后一条消息的id

        // 0-开启推送 1-屏蔽推送
        private int notifySwitch;


        // 会话第一页 最后一条消息的类型(LATEST_MSG_TYPE_*)
        private int latestMsgType;

        // 会话第一页 最后一条消息的内容
        private byte[] latestMsgDes;

        //该会话id
        private long msgSessionId;

        /**
         * Display position of the session; SHOW_TOP and SHOW_NORMAL are the values declared for
         * it.
         */
        private int msgShow;

        //是否显示红点
        private boolean showRedDot;

        public boolean isShowRedDot() {
            return showRedDot;
        }

        public void setShowRedDot(boolean showRedDot) {
            this.showRedDot = showRedDot;
        }

        //消息标题（头部信息）
        private String msgTitle;

        //消息图标（头部信息）
        private String msgIcon;

        // 会话最近一条消息时间
        private long recentMsgTime;

        //该回话的类型 (= 0 普通消息, = 1 OFFICIAL, = 2 ANCHOR,= 3 MomNotify, =4 VipCustomService)
        private int sessionType;

        //该会话的未读消息集合
        private List<MsgItem> mNewMsgList;

        // 用户关系，按位存储
        private int userRelation;

        //消息草稿
        private String msgDraft;

        /**
         * isStranger treats the value 1 as an established contact; the field is the last one
         * written to and read from the parcel.
         */
        private int msgSent;

        // msgShow
        public static final int SHOW_TOP = Integer.MAX_VALUE;
        public static final int SHOW_NORMAL = 0;

        // sessionType
        public static final int TYPE_NORMAL = 0;

        public static final int TYPE_OFFICIAL = 1;

        /**
         * Like TYPE_NORMAL, this type counts as a user session in isStranger; sessions of the
         * other types are never reported as strangers.
         */
        public static final int TYPE_ANCHOR = 2;

        public static final int TYPE_MOM_NOTIFY = 3;

        public static final int TYPE_VIP_CUSTOM_SERVICE = 4;

        // latestMsgType
        @SuppressWarnings("unused")
        public static final int LATEST_MSG_TYPE_SELF          = 1001;
        public static final int LATEST_MSG_TYPE_OTHER         = 1002;
        public static final int LATEST_MSG_TYPE_SELF_FAIL     = 1003;
        @SuppressWarnings("unused")
        public static final int LATEST_MSG_TYPE_MOMNOTIFY     = 1004;
        @SuppressWarnings("unused")
        public static final int LATEST_MSG_TYPE_ACCOMPANY     = 1005;

        // notifySwitch
        public static final int NOTIFY_SWITCH_ENABLE          = 0;
        public static final int NOTIFY_SWITCH_DISABLE         = 1;

        /**
         * Leaves mNewMsgList null and all numbers zero, so a freshly built session reports
         * isEmptySession() as true until a latestMsgId is set.
         */
        public MsgSession() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them; a field added on one side
         * must be added at the same position on the other. newNobleMsgCount,
         * newNobleAboveDukeCount, showRedDot and the noble and badge bytes are not in the parcel,
         * so an unparceled session has them at their defaults.
         */
        protected MsgSession(Parcel in) {
            loginUid = in.readLong();
            newMsgCount = in.readInt();
            msgShow = in.readInt();
            msgSessionId = in.readLong();
            msgTitle = in.readString();
            msgIcon = in.readString();
            recentMsgTime = in.readLong();
            latestMsgId = in.readLong();
            latestMsgType = in.readInt();
            latestMsgDes = in.createByteArray();
            sessionType = in.readInt();
            notifySwitch = in.readInt();
            // The list is always a fresh ArrayList after unparceling; readList fills it using
            // MsgItem's class loader so each entry can be rebuilt through MsgItem.CREATOR.
            mNewMsgList = new ArrayList<>();
            in.readList(mNewMsgList, MsgItem.class.getClassLoader());
            userRelation = in.readInt();
            msgDraft = in.readString();
            msgSent = in.readInt();
        }

        /**
         * Android looks up this static field by name to rebuild sessions from a parcel; newArray
         * lets it allocate typed arrays for bulk reads.
         */
        public static final Creator<MsgSession> CREATOR = new Creator<MsgSession>() {
            @Override
            public MsgSession createFromParcel(Parcel in) {
                return new MsgSession(in);
            }

            @Override
            public MsgSession[] newArray(int size) {
                return new MsgSession[size];
            }
        };

        public int getNotifySwitch() {
            return notifySwitch;
        }

        public void setNotifySwitch(int notifySwitch) {
            this.notifySwitch = notifySwitch;
        }

        public long getLatestMsgId() {
            return latestMsgId;
        }

        public void setLatestMsgId(long latestMsgId) {
            this.latestMsgId = latestMsgId;
        }

        public int getLatestMsgType() {
            return latestMsgType;
        }

        public void setLatestMsgType(int latestMsgType) {
            this.latestMsgType = latestMsgType;
        }

        public byte[] getLatestMsgDes() {
            return latestMsgDes;
        }

        public void setLatestMsgDes(byte[] latestMsgDes) {
            this.latestMsgDes = latestMsgDes;
        }

        public long getLoginUid() {
            return loginUid;
        }

        public void setLoginUid(long loginUid) {
            this.loginUid = loginUid;
        }

        public int getNewMsgCount() {
            return newMsgCount;
        }

        public void setNewMsgCount(int newMsgCount) {
            this.newMsgCount = newMsgCount;
        }

        public int getNewNobleMsgCount() {
            return newNobleMsgCount;
        }

        public void setNewNobleMsgCount(int newNobleMsgCount) {
            this.newNobleMsgCount = newNobleMsgCount;
        }

        public int getNewNobleAboveDukeCount() {
            return newNobleAboveDukeCount;
        }

        public void setNewNobleAboveDukeCount(int newNobleAboveDukeCount) {
            this.newNobleAboveDukeCount = newNobleAboveDukeCount;
        }

        public int getMsgShow() {
            return msgShow;
        }

        public void setMsgShow(int msgShow) {
            this.msgShow = msgShow;
        }

        public long getMsgSessionId() {
            return msgSessionId;
        }

        public void setMsgSessionId(long msgSessionId) {
            this.msgSessionId = msgSessionId;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public String getMsgIcon() {
            return msgIcon;
        }

        public void setMsgIcon(String msgIcon) {
            this.msgIcon = msgIcon;
        }

        public long getRecentMsgTime() {
            return recentMsgTime;
        }

        public void setRecentMsgTime(long recentMsgTime) {
            this.recentMsgTime = recentMsgTime;
        }

        public int getSessionType() {
            return sessionType;
        }

        public void setSessionType(int sessionType) {
            this.sessionType = sessionType;
        }


        /**
         * Returns the stored list itself, not a copy, so changes made by the caller change the
         * session; setNewMsgList likewise keeps the reference it is given.
         */
        public List<MsgItem> getNewMsgList() {
            return mNewMsgList;
        }

        public void setNewMsgList(List<MsgItem> msgSessionArrayList) {
            mNewMsgList = msgSessionArrayList;
        }


        public int getUserRelation() {
            return userRelation;
        }

        public void setUserRelation(int userRelation) {
            this.userRelation = userRelation;
        }


        public String getMsgDraft() {
            return msgDraft;
        }

        public void setMsgDraft(String msgDraft) {
            this.msgDraft = msgDraft;
        }

        public int getMsgSent() {
            return msgSent;
        }

        public void setMsgSent(int msgSent) {
            this.msgSent = msgSent;
        }

        /**
         * 新用户消息
         */
        public boolean isStranger() {
            // Example: an anchor session (type 2) with msgSent 0 and userRelation 2 has the lowest
            // relation bit clear, so it is a stranger; userRelation 3 or msgSent 1 makes it not
            // one.
            boolean isUser = getSessionType() == TYPE_NORMAL || getSessionType() == TYPE_ANCHOR;
            boolean isFriend =  (getMsgSent() == 1);
            boolean isRelation = IRelation.RelationType.isRelationFlagSet(userRelation);
            return !isFriend && !isRelation && isUser;
        }
        /**
         * 是否是新建
         */
        public boolean isEmptySession() {
            // A latestMsgId of 0 means no latest message has been recorded, which is the state a
            // session built with the no-argument constructor starts in.
            return latestMsgId == 0;
        }




        @Override
        public String toString() {
            // Prints the unread list and the byte payload via Arrays.toString; msgSent, showRedDot
            // and the noble and badge fields are not included.
            return "MsgSession{" +
                    "loginUid=" + loginUid +
                    ", newMsgCount=" + newMsgCount +
                    ", msgShow=" + msgShow +
                    ", msgSessionId=" + msgSessionId +
                    ", msgTitle='" + msgTitle + '\'' +
                    ", msgIcon='" + msgIcon + '\'' +
                    ", recentMsgTime=" + recentMsgTime +
                    ", latestMsgId=" + latestMsgId +
                    ", latestMsgType=" + latestMsgType +
                    ", latestMsgDes=" + Arrays.toString(latestMsgDes) +
                    ", sessionType=" + sessionType +
                    ", notifySwitch=" + notifySwitch +
                    ", mNewMsgList=" + mNewMsgList +
                    ", userRelation=" + userRelation +
                    ", msgDraft='" + msgDraft + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Comparing getClass rather than using instanceof keeps equality symmetric between
            // this class and any subclass.
            if (o == null || getClass() != o.getClass()) return false;

            MsgSession that = (MsgSession) o;

            if (loginUid != that.loginUid) return false;
            return msgSessionId == that.msgSessionId;
        }

        @Override
        public int hashCode() {
            // Folds each 64-bit id into 32 bits by XOR of its high and low halves, then combines
            // them with 31; e.g. loginUid 1 and msgSessionId 2 give 31 * 1 + 2 = 33.
            int result = (int) (loginUid ^ (loginUid >>> 32));
            result = 31 * result + (int) (msgSessionId ^ (msgSessionId >>> 32));
            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order here is the wire format the Parcel constructor reads back; mNewMsgList
         * goes through writeList, so each MsgItem is flattened by its own writeToParcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(loginUid);
            dest.writeInt(newMsgCount);
            dest.writeInt(msgShow);
            dest.writeLong(msgSessionId);
            dest.writeString(msgTitle);
            dest.writeString(msgIcon);
            dest.writeLong(recentMsgTime);
            dest.writeLong(latestMsgId);
            dest.writeInt(latestMsgType);
            dest.writeByteArray(latestMsgDes);
            dest.writeInt(sessionType);
            dest.writeInt(notifySwitch);
            dest.writeList(mNewMsgList);
            dest.writeInt(userRelation);
            dest.writeString(msgDraft);
            dest.writeInt(msgSent);
        }
    }

   /**
    * One IM message, tied to an account and a session; its parcel holds every field except the
    * inherited dbId, written and read in the same order.
    */
   public static class MsgItem extends DBBean implements Parcelable, NoProguard {
       /**
        * Named send states; msgStatus itself stores int codes, not these constants.
        */
       public enum Status {
           DEFAULT, SENDING, SENDING_FAIL, SENDING_SUCCESS, MSG_CANCEL
       }

        //属于哪一个账号
        private long loginUid;
        //消息id
        private long msgId;
        //消息发送者
        private long sndrUid;
        //消息接收者
        private long rcvrUid;
        //(=0 普通的消息,=1 MomNotify消息, =2消息发布时候回话不存在的通知信息 =3 分享消息, =4 accompany消息, =-9999 本地提示信息)
        public static final  int IM_MSG_TYPE_COMM        = 0;
        public static final  int IM_MSG_TYPE_MOMNOTIFY  = 1;
        public static final  int IM_MSG_TYPE_SESSION_NOTIFY = 2;
        public static final  int IM_MSG_TYPE_SHARE       = 3;
        public static final  int IM_MSG_TYPE_ACCOMPANY   = 4;
        public static final  int IM_MSG_TYPE_MOMNOTIFY2  = 5;// momnotify消息
        public static final  int IM_MSG_TYPE_TIP         = -9999;

        /**
         * Holds one of the IM_MSG_TYPE_* codes; only the COMM and SHARE types make isNeedTimeStamp
         * return true.
         */
        private int msgType;
        //消息内容
        private byte[] datas;
        // 本地消息id
        private long localMsgId;

        //消息时间戳
        private long time;
        //消息所属会话
        private long sessionId;

        // (= 0 默认空状态, = 1 消息发送中, = 2 消息发送失败, = 3 消息发送成功)
        private int msgStatus;

        /**
         * Reads fields in the same order writeToParcel writes them; keep the two in step when
         * adding a field.
         */
        public MsgItem(Parcel in) {
            loginUid = in.readLong();
            msgId = in.readLong();
            sndrUid = in.readLong();
            rcvrUid = in.readLong();
            msgType = in.readInt();
            datas = in.createByteArray();
            localMsgId = in.readLong();
            time = in.readLong();
            sessionId = in.readLong();
            msgStatus = in.readInt();
        }

        /**
         * createFromParcel and newArray delegate to createItem and createItemArray; those helpers
         * can only be called from inside this anonymous class, because the field's declared type
         * is Creator.
         */
        public static final Creator<MsgItem> CREATOR = new Creator<MsgItem>() {
            @Override
            public MsgItem createFromParcel(Parcel in) {
                return createItem(in);
            }

            @Override
            public MsgItem[] newArray(int size) {
                return createItemArray(size);
            }

            public MsgItem createItem(Parcel in){
                return new MsgItem(in);
            }

            public MsgItem[] createItemArray(int size) {
                return new MsgItem[size];
            }
        };

        /**
         * Leaves msgId and localMsgId at 0, so equals cannot match this item until one of them is
         * set.
         */
        public MsgItem() {
        }



        /**
         * The field order here is the wire format the Parcel constructor reads.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(loginUid);
            dest.writeLong(msgId);
            dest.writeLong(sndrUid);
            dest.writeLong(rcvrUid);
            dest.writeInt(msgType);
            dest.writeByteArray(datas);
            dest.writeLong(localMsgId);
            dest.writeLong(time);
            dest.writeLong(sessionId);
            dest.writeInt(msgStatus);
        }



        public int getMsgStatus() {
            return msgStatus;
        }

        public void setMsgStatus(int msgStatus) {
            this.msgStatus = msgStatus;
        }

        public long getSessionId() {
            return sessionId;
        }

        public void setSessionId(long sessionId) {
            this.sessionId = sessionId;
        }

        public long getLoginUid() {
            return loginUid;
        }

        public void setLoginUid(long loginUid) {
            this.loginUid = loginUid;
        }

        public long getMsgId() {
            return msgId;
        }

        public void setMsgId(long msgId) {
            this.msgId = msgId;
        }

        public long getSndrUid() {
            return sndrUid;
        }

        public void setSndrUid(long sndrUid) {
            this.sndrUid = sndrUid;
        }

        public long getRcvrUid() {
            return rcvrUid;
        }

        public void setRcvrUid(long rcvrUid) {
            this.rcvrUid = rcvrUid;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public byte[] getDatas() {
            return datas;
        }

        public void setDatas(byte[] datas) {
            this.datas = datas;
        }

        public long getLocalMsgId() {
            return localMsgId;
        }

        public void setLocalMsgId(long localMsgId) {
            this.localMsgId = localMsgId;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }


        /**
         * Items match when account, session and data bytes agree and they share either a nonzero
         * msgId or a nonzero localMsgId. Example: loginUid 5, sessionId 9, msgId 0 on both,
         * localMsgId 7 on both and equal bytes match through the local id; if the argument's msgId
         * and localMsgId are both 0 the result is false. Using instanceof lets a subclass instance
         * compare equal to a MsgItem.
         */
        @Override
        public boolean equals(Object obj) {
            if(!(obj instanceof MsgItem)) {
                return false;
            }
            MsgItem item = ((MsgItem) obj);
            return
                     item.loginUid == loginUid
                    && item.getSessionId() == sessionId
                    && ((item.msgId!=0 && item.msgId == msgId)
                       || (item.localMsgId!=0 && item.localMsgId == localMsgId))
                    && Arrays.equals(item.datas, datas);
        }

        @Override
        public int hashCode() {
            int result = (int) (loginUid ^ (loginUid >>> 32));
            result = 31 * result + (int) (sessionId ^ (sessionId >>> 32));
            return 31 * result + Arrays.hashCode(datas);
        }

        /**
         * True only for IM_MSG_TYPE_COMM (0) and IM_MSG_TYPE_SHARE (3); tip, MomNotify,
         * session-notify and accompany messages return false.
         */
        public boolean isNeedTimeStamp() {
            return msgType == IM_MSG_TYPE_COMM || msgType == IM_MSG_TYPE_SHARE;
        }

       @Override
       public int describeContents() {
           return 0;
       }
   }
    
    /**
     * IM消息的结果处理callback
     */
    public abstract static class MsgCallBack<T>{
        /**
         * Receives a response code and the result value; ResultTask calls it from a
         * Runnable with values it stored beforehand.
         */
        protected abstract void onResult(int rspCode, T value);

        /*
         * Runnable that passes a stored result code and value to a MsgCallBack when run.
         */
        static class ResultTask implements Runnable {
            IImModel.MsgCallBack callback;
            int result;
            Object value;

            @Override
            public void run() {
                this.callback.onResult(this.result, this.value);
            }
        }
    }


    /**
     * IM消息缺省的结果处理callback
     */
    public static class EmptyMsgCallback<T> extends  MsgCallBack<T> {

        /**
         * Ignores both arguments, so passing this callback discards the result of the operation;
         * it also widens onResult to public.
         */
        @Override
        public void onResult(int rspCode, T value) {}
    }

    /**
     * Supplies the string database id shared by MsgSession, MsgItem and MsgSyncInfo; neither
     * Parcelable subclass writes it to a parcel.
     */
    public static abstract class DBBean implements NoProguard{
        private String dbId;

        public String getDbId() {
            return dbId;
        }

        public void setDbId(String dbId) {
            this.dbId = dbId;
        }
    }

    /**
     * IM消息同步信息
     */
    public static class MsgSyncInfo extends  DBBean implements NoProguard {
        private long loginUid;
        /**
         * Stored together with the account's loginUid and the isOver flag; this class only holds
         * the value and never derives it.
         */
        private String msgSyncKey;
        private boolean isOver;

        public boolean isOver() {
            return isOver;
        }

        public void setOver(boolean over) {
            isOver = over;
        }

        /// to identify the source account
        public long getLoginUid() {
            return loginUid;
        }

        public String getMsgSyncKey() {
            return msgSyncKey;
        }

        public void setMsgSyncKey(String msgSyncKey) {
            this.msgSyncKey = msgSyncKey;
        }
        public void setLoginUid(long loginUid) {
            this.loginUid = loginUid;
        }
    }

}
