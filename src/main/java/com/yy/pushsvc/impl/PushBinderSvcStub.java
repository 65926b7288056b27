/*
 * Implements the binder interface that client processes call into the push service. Each method
 * either posts a request to the owning PushService as a main-thread event or sends bytes straight
 * through the service's network transceiver. appBind and appUnbind build registration requests
 * from their arguments plus state held on the service (tokens, push type, channel, db helper).
 * They then save or clear account info in the db and replace any pending bind or unbind timer task
 * with a fresh one. setTag and delTag check tags before posting, and message statistics are
 * wrapped in a one-element vector and marshalled directly.
 */
package com.yy.pushsvc.impl;

import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import com.huawei.hms.api.HuaweiApiAvailability;
import com.yy.pushsvc.CommonHelper;
import com.yy.pushsvc.IPushSvc;
import com.yy.pushsvc.PushConfig;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.msg.InternalRegCaredAppKey;
import com.yy.pushsvc.msg.PushDelTagReq;
import com.yy.pushsvc.msg.PushMsgStateInfo;
import com.yy.pushsvc.msg.PushNewMsgStat;
import com.yy.pushsvc.msg.PushSetTagReq;
import com.yy.pushsvc.msg.RegPushAppV2Req;
import com.yy.pushsvc.msg.UnRegPushAppV2Req;
import com.yy.pushsvc.timertask.PushAppBindTimerTask;
import com.yy.pushsvc.timertask.PushAppUnbindTimerTask;
import com.yy.pushsvc.util.AppPackageUtil;
import com.yy.pushsvc.util.PushLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

/**
 * Remote calls arrive on binder threads; most work is handed off with
 * sendEventToServiceOnMainThread, but appBind also reads and writes service fields directly on the
 * calling thread.
 */
public class PushBinderSvcStub extends IPushSvc.Stub{
    private static final String TAG = "PushBinderSvcStub";
	private PushService mService;
    
    public PushBinderSvcStub(PushService service) {
    	mService = service;
    }
    
	@Override
	public int getVersion() throws RemoteException {
		return mService.serviceGetVersion();
	}

	/**
	 * Wraps the key and ticket in an InternalRegCaredAppKey and posts it as event 200;
	 * appDeregister below posts the bare key as event 201.
	 */
	@Override
	public void appRegister(int appKey, byte[] ticket) throws RemoteException {
		PushLog.inst().log("PushBinderSvcStub IPushSvc.Stub.appRegister appkey=" + appKey);
		InternalRegCaredAppKey reg = new InternalRegCaredAppKey();
		reg.mAppKey = appKey;
		reg.mTicket = ticket;
		mService.sendEventToServiceOnMainThread(200, reg);
	}

	@Override
	public void appDeregister(int appKey) throws RemoteException {
		PushLog.inst().log("PushBinderSvcStub IPushSvc.Stub.appDeregister appkey=" + appKey);
		mService.sendEventToServiceOnMainThread(201, appKey);
	}

	/**
	 * Resolves the non-system token, the token type mask, the push channel and the third-party
	 * token, then posts the request, saves it to the db and queues a new bind timer task.
	 */
	@Override
	public void appBind(int appID, String account,
						byte[] ticket, boolean isMulti,
						String appVer,
						byte[] thirdTokenForNonSys) throws RemoteException {
		RegPushAppV2Req req = new RegPushAppV2Req();
		req.mAppID = appID;
		req.mDeviceID = PushConfig.getPushConfig().getDeviceID();
		req.mAccount = account;
		req.mTicket = ticket;
		req.mMulti = isMulti;
		req.mAppVer = appVer; // 最新的ticket信息需要保存起来
		req.mSdkVer = String.valueOf(CommonHelper.getVersion());
		mService.setTicket(ticket);
		mService.setAppVer(appVer);
		// Non-system token order: the argument if given, else the token cached on the service,
		// else the one saved under DBKeyThirdPartyUmengToken (which is then cached); with none of
		// these the request field stays null.
		if (thirdTokenForNonSys == null) {
			if (mService.mTokenNonSys != null) {
				req.mThirdTokenForNonSys = mService.mTokenNonSys;
				PushLog.inst().log("PushBinderSvcStub.appBind, thirdTokenForNonSys == null, mTokenNonSys != null.");
			} else {
				if(mService.mDbHelper != null && mService.mDbHelper.hasStrKey("DBKeyThirdPartyUmengToken")) { // db中有token
					req.mThirdTokenForNonSys = mService.mDbHelper.getStrVal("DBKeyThirdPartyUmengToken").getBytes();
					mService.mTokenNonSys = req.mThirdTokenForNonSys;
					PushLog.inst().log("PushBinderSvcStub.appBind, thirdTokenForNonSys == null, " +
							"mTokenNonSys == null, get the umeng token from db");
				} else {
					req.mThirdTokenForNonSys = mService.mTokenNonSys;
				}
			}
		} else {
			req.mThirdTokenForNonSys = thirdTokenForNonSys;
			// A supplied token only fills the cache when it is empty, so an existing cached token
			// is kept even though the request carries the supplied one.
			if(mService.mTokenNonSys == null) {
				mService.mTokenNonSys = thirdTokenForNonSys;
				PushLog.inst().log("PushBinderSvcStub.appBind, thirdTokenForNonSys != null, mTokenNonSys = " + new String(mService.mTokenNonSys));
			}

		}

		// 有的时候拿到的是"null"的字符串，这种赋值值为空("")
		if (req.mThirdTokenForNonSys != null &&
            new String(req.mThirdTokenForNonSys).equals("null")) {
			req.mThirdTokenForNonSys = "".getBytes();
		}

		// Computed after token resolution because the mask depends on whether mTokenNonSys is set
		// at this point.
		mService.mTokenTypeMask = getTokenTypeMask();
		req.mTokenTypeMask = mService.mTokenTypeMask;

		// 确定push渠道.
		if(mService.mDbHelper != null) {
			// With no ForceChannel value in the db the channel follows mPushType, e.g. "OPPO"
			// gives 11 and an unknown type gives 0.
			if (null == (mService.mDbHelper.getStrVal("ForceChannel"))) {
				switch (mService.mPushType) {
					case "HUAWEI":
						mService.mPushChannel = 2;
						break;
					case "Xiaomi":
						mService.mPushChannel = 1;
						break;
					case "OPPO":
						mService.mPushChannel = 11;
						break;
					case "Meizu":
						mService.mPushChannel = 13;
						break;
					case "vivo":
						mService.mPushChannel = 12;
						break;
					case "Umeng":
						mService.mPushChannel = 3;
						break;
					default:
						mService.mPushChannel = 0;
				}
			} else {
				// Forced levels: level-0 gives 0, level-1 uses the vendor mapping without the
				// Umeng case (so "Umeng" gives 0), level-2 gives 3 and level-100 gives 100; any
				// other value leaves mPushChannel unchanged.
				if (mService.mDbHelper.getStrVal("ForceChannel").equals("level-0")) {
					mService.mPushChannel = 0;
				} else if (mService.mDbHelper.getStrVal("ForceChannel").equals("level-1")) {
					switch (mService.mPushType) {
						case "HUAWEI":
							mService.mPushChannel = 2;
							break;
						case "Xiaomi":
							mService.mPushChannel = 1;
							break;
						case "OPPO":
							mService.mPushChannel = 11;
							break;
						case "Meizu":
							mService.mPushChannel = 13;
							break;
						case "vivo":
							mService.mPushChannel = 12;
							break;
						default:
							mService.mPushChannel = 0;
					}
				} else if (mService.mDbHelper.getStrVal("ForceChannel").equals("level-2")){
					mService.mPushChannel = 3;
				} else if (mService.mDbHelper.getStrVal("ForceChannel").equals("level-100")){
					mService.mPushChannel = 100;
				}
			}
		}

		// When mDbHelper is null the channel is whatever the service already held.
		req.mPushChannel = mService.mPushChannel;
		
		PushLog.inst().log(
				"PushBinderSvcStub appBind, acc=" + account + 
				", allowed to use third party push=" + CommonHelper.getThirdPartyPush() + 
				", true push channel = " + req.mPushChannel +
				", mThirdPartyPushToken = " + new String((mService.mThirdPartyPushToken == null) ? "null".getBytes() : mService.mThirdPartyPushToken) +
				", thirdTokenForNonSys = " + new String((req.mThirdTokenForNonSys == null) ? "null".getBytes() : req.mThirdTokenForNonSys)
		);

		// A token already held on the service wins; only when none is held is the db copy loaded,
		// and on devices whose manufacturer is HUAWEI only when HMS is available, so such phones
		// without HMS send a null token.
		if (mService.mThirdPartyPushToken == null) {
			// 还没获取到push token，尝试从db中获取
			if (mService.mDbHelper != null && mService.mDbHelper.hasStrKey("DBKeyThirdPartyPushToken")) {
				if (Build.MANUFACTURER != null && Build.MANUFACTURER.equals("HUAWEI")) {
					HuaweiApiAvailability availability = HuaweiApiAvailability.getInstance();
					int isSupportHms = availability.isHuaweiMobileServicesAvailable(mService.getApplicationContext());
					if (isSupportHms == 0) {   //0 代表设备上HMS可用
						mService.mThirdPartyPushToken = mService.mDbHelper.getStrVal("DBKeyThirdPartyPushToken").getBytes();
						PushLog.inst().log("PushBinderSvcStub.appBind, mThirdPartyPushToken == null, " +
								"get the thirdparty token from db, mThirdPartyPushToken = " + new String((mService.mThirdPartyPushToken == null) ? "null".getBytes() : mService.mThirdPartyPushToken));
					} else {
						PushLog.inst().log("PushBinderSvcStub.appBind huawei phone is not support hms");
					}
				} else {
					mService.mThirdPartyPushToken = mService.mDbHelper.getStrVal("DBKeyThirdPartyPushToken").getBytes();
					PushLog.inst().log("PushBinderSvcStub.appBind, mThirdPartyPushToken == null, " +
							"get the thirdparty token from db, mThirdPartyPushToken = " + new String((mService.mThirdPartyPushToken == null) ? "null".getBytes() : mService.mThirdPartyPushToken));
				}
			} else {
				PushLog.inst().log("PushBinderSvcStub.appBind, mThirdPartyPushToken == null, " +
						"db has not save mThirdPartyPushToken");
			}
		}

		if (mService.mThirdPartyPushToken == null) {
			PushLog.inst().log("PushBinderSvcStub.appBind, mThirdPartyPushToken = null");
		} else {
			PushLog.inst().log("PushBinderSvcStub.appBind, mThirdPartyPushToken " + new String(mService.mThirdPartyPushToken));
		}
		// Only the request copy is blanked for the literal "null" string; the service field keeps
		// the original bytes.
		req.mToken = mService.mThirdPartyPushToken;
		// 有的时候拿到的是"null"的字符串，这种赋值值为空("")
		if (mService.mThirdPartyPushToken != null && new String(mService.mThirdPartyPushToken).equals("null")) {
			req.mToken = "".getBytes();
		}
		// 将登录信息发给service.
		mService.sendEventToServiceOnMainThread(req.getType(), req);
		// 将账号的相关信息保存在db中.
		mService.mDbHelper.savePushAccountInfoToDB(req);
		// 启动bind定时任务
		mService.mTimerWorker.removeThisKindOfTask(PushAppBindTimerTask.class.getName());
		// Both kinds of pending task are removed so only the new bind task stays queued, e.g. a
		// bind right after an unbind cancels that unbind's pending task.
		mService.mTimerWorker.removeThisKindOfTask(PushAppUnbindTimerTask.class.getName());
		PushAppBindTimerTask task = new PushAppBindTimerTask(PushAppBindTimerTask.INTERVAL, false);
		task.setAppID(appID);
		task.setAccount(account);
		mService.mTimerWorker.addTask(task);
	}

	/**
	 * Builds the unregister request, posts it, clears stored account info and queues an unbind
	 * task 60 seconds out, removing any pending bind task.
	 */
	@Override
	public void appUnbind(int appID, String account,
						  byte[] ticket, boolean isMulti) throws RemoteException {
		UnRegPushAppV2Req req = new UnRegPushAppV2Req();
		req.mAppID = appID;
		req.mDeviceID = PushConfig.getPushConfig().getDeviceID();
		req.mAccount = account;
		req.mTicket = ticket;
		req.mMulti = isMulti;

		if (CommonHelper.getThirdPartyPush()) {
			req.mPushChannel = CommonHelper.thirdPartyPushType2Channel(CommonHelper.getPushType());
		} else {
			req.mPushChannel = 0;
		}

		// The channel sent ends up as the service's mPushChannel, last set by appBind; the value
		// assigned just above is replaced.
		req.mPushChannel = mService.mPushChannel;
		
		PushLog.inst().log("PushBinderSvcStub appUnbind, acc=" + account + ", allowed to use third party push=" + CommonHelper.getThirdPartyPush()
				+ ", true push channel=" + req.mPushChannel + ", third party token=" + Arrays.toString(mService.mThirdPartyPushToken));
		
		// Unlike appBind, the token is sent as held, without turning a literal "null" string into
		// empty bytes.
		req.mToken = mService.mThirdPartyPushToken;
		mService.sendEventToServiceOnMainThread(req.getType(), req);
		// 清除数据库中保存的和push信息有关的内容.
		mService.mDbHelper.removePushAccountInfoFromDB();
		// 启动unbind定时任务.
		mService.mTimerWorker.removeThisKindOfTask(PushAppUnbindTimerTask.class.getName());
		mService.mTimerWorker.removeThisKindOfTask(PushAppBindTimerTask.class.getName());
		PushAppUnbindTimerTask task = new PushAppUnbindTimerTask(60 * 1000L, false);
		task.setAppID(appID);
		task.setAccount(account);
		mService.mTimerWorker.addTask(task);
	}

	@Override
	public String getToken() throws RemoteException {
		return mService.tokenID;
	}

	@Override
	public void test() throws RemoteException {
		Log.e("test", "test!!! PushBinderSvcStub test");
	}

    /**
     * Drops the whole call with only a log line when the list is null, empty or longer than 10,
     * when no positive app key is found, or when any tag is longer than 50 characters or contains
     * a space; null entries pass and are copied into the request.
     */
    @Override
    public void setTag(List<String> tags, byte[] ticket, String appVersion, boolean alsoSetOldTag) throws RemoteException {
		PushLog.inst().log("PushBinderSvcStub setTag");
    	if(tags == null || tags.size() == 0 || tags.size() > 10) {
    		PushLog.inst().log("PushBinderSvcStub setTag invalid tags: " + 
					(tags == null ? "tags == null" : (tags.size() == 0 ? "no tag in tags" : "tags.size is " + tags.size() + ", it should not be more than 10")));
    		return;
    	}
    	int appID = AppPackageUtil.getAppKey(mService.mPushService);
    	if(appID <= 0) {
    		PushLog.inst().log("PushBinderSvcStub setTag invalid appID" + appID);
    		return;
    	}
    	// 标签长度不超过50且不能包含空格
    	for (String tag : tags) {
    		if(tag != null) {
    			if(tag.length() > 50) {
    				PushLog.inst().log("PushBinderSvcStub setTag tag.length=" + tag.length());
                	return;
    			}
    			// The space check scans the tag's bytes in the platform default charset, matching
    			// only the ASCII space byte.
    			for(byte b : tag.getBytes()) {
    	    		if(b == ' ') {
    	    			PushLog.inst().log("PushBinderSvcStub setTag space in tag");
    	        		return;
    	    		}
    	    	}
    		}
    	}
    	PushSetTagReq req = new PushSetTagReq();
    	// 填充msg数据
    	req.mAppID = appID;
    	// Copied so later changes to the caller's list do not alter the queued request.
    	req.mTags = new ArrayList<String>(tags);
    	req.mAppend = alsoSetOldTag;
    	req.mTicket = ticket;
    	req.mAppVer = appVersion;
    	mService.sendEventToServiceOnMainThread(req.getType(), req);
    }

	/**
	 * Same checks as setTag, then posts a PushDelTagReq carrying only app id, tags and ticket.
	 */
	@Override
	public void delTag(List<String> tags, byte[] ticket) throws RemoteException {
		PushLog.inst().log("PushBinderSvcStub delTag");
		if (tags == null || tags.size() == 0 || tags.size() > 10) {
			PushLog.inst().log("PushBinderSvcStub delTag invalid tags: " +
					(tags == null ? "tags == null" : (tags.size() == 0 ? "no tag in tags" : "tags.size is " + tags.size() + ", it should not be more than 10")));
			return;
		}
		
		int appID = AppPackageUtil.getAppKey(mService.mPushService);
		if (appID <= 0) {
			PushLog.inst().log("PushBinderSvcStub delTag invalid appID" + appID);
			return;
		}
		// 标签长度不超过50且不能包含空格
		for (String tag : tags) {
			if (tag != null) {
		    	if (tag.length() > 50) {
					PushLog.inst().log("PushBinderSvcStub delTag tag.length=" + tag.length());
					return;
				}

				for (byte b : tag.getBytes()) {
		    		if (b == ' ') {
						PushLog.inst().log("PushBinderSvcStub delTag space in tag");
						return;
					}
				}
			}
		}

		PushDelTagReq req = new PushDelTagReq();

		req.mAppID = appID;
		req.mTags = new ArrayList<String>(tags);
		req.mTicket = ticket;
		
		mService.sendEventToServiceOnMainThread(req.getType(), req);
	}
	
	/**
	 * Forwards the key and TLV bytes unchanged; does nothing, not even logging, when the service
	 * or transceiver is absent.
	 */
	@Override
	public void reportPushDeviceInfoToPsr(int key, byte[] tlv) {
		PushLog.inst().log("PushBinderSvcStub.reportPushDeviceInfoToPsr");
		if (mService != null && mService.getNetworkTransceiver() != null) {
			mService.getNetworkTransceiver().sendRequest(key, tlv);
		}
	}

    /**
     * Sends one PushMsgStateInfo inside a PushNewMsgStat, marshalled and typed by the message
     * itself; returns with a log line when the service, transceiver or token ID is missing.
     */
    @Override
    public void reportPushMsgStatInfosToPsr(String channelName, long msgid, long pushid, long stat, String ext) {
        if (mService == null) {
            PushLog.inst().log("PushBinderSvcStub.reportPushMsgStatInfosToPsr, mService is null");
            return;
        } else if (mService.getNetworkTransceiver() == null) {
            PushLog.inst().log("PushBinderSvcStub.reportPushMsgStatInfosToPsr, networkTransceiver is null");
            return;
        }

        PushMsgStateInfo msgStateInfo = new PushMsgStateInfo();
        PushNewMsgStat newMsgStat = new PushNewMsgStat();
        Vector<PushMsgStateInfo> vecMsgStat = new Vector<PushMsgStateInfo>();
        if (mService.getTokenID() == null) {
            PushLog.inst().log("PushBinderSvcStub.reportPushMsgStatInfosToPsr, yytoken is null");
            return;
        }
        // An unrecognised channel name is recorded as -1.
        msgStateInfo.uChannel = getShortValueFromStr(channelName);
        msgStateInfo.uAppId = AppPackageUtil.getAppKey(mService.getApplicationContext());
        msgStateInfo.uMsgid = msgid;
        msgStateInfo.uPushid = pushid;
        msgStateInfo.uStat = stat;
        msgStateInfo.strExt = ext;
        vecMsgStat.add(msgStateInfo);
        newMsgStat.token = mService.getTokenID();
        newMsgStat.mVecMsgStat = vecMsgStat;
        PushLog.inst().log("PushBinderSvcStub.reportPushMsgStatInfosToPsr, report to push server, channel:" + channelName + ", msgid:" + msgid);
        mService.getNetworkTransceiver().sendRequest(newMsgStat.getType(), newMsgStat.marshall());
    }

    /**
     * Case-sensitive mapping, e.g. "OPPO" gives 32 and "huawei" gives -1; these codes differ from
     * the mPushChannel values used in appBind (Umeng is 4 here, 3 there).
     */
    private Short getShortValueFromStr(String channel) {
	    switch (channel) {
            case "yypush":
                return (short) 0;
            case "Xiaomi":
                return (short) 1;
            case "HUAWEI":
                return (short) 2;
            case "Umeng":
                return (short) 4;
            case "OPPO":
                return (short) 32;
            case "vivo":
                return (short) 64;
            case "Meizu":
                return (short) 16;
            default:
                return (short) -1;
        }
    }

    /**
     * Each vendor has a base value (HUAWEI 2, Xiaomi 1, OPPO 32, Meizu 16, vivo 64) and 4 is added
     * when mTokenNonSys is set, e.g. OPPO with a cached token gives 36; any other type gives 4
     * with the token and 0 without, so the initial 1 is never returned.
     */
    private int getTokenTypeMask(){
        int ret = 1;
        switch (mService.mPushType) {
            case "HUAWEI":
                ret = mService.mTokenNonSys == null ? 2 : 6;
                break;
            case "Xiaomi":
                ret = mService.mTokenNonSys == null ? 1 : 5;
                break;
            case "OPPO":
                ret = mService.mTokenNonSys == null ? 32 : 36;
                break;
            case "Meizu":
                ret = mService.mTokenNonSys == null ? 16 : 20;
                break;
            case "vivo":
                ret = mService.mTokenNonSys == null ? 64 : 68;
                break;
            default:
                ret = mService.mTokenNonSys != null ? 4 : 0;
        }
        return ret;
    }

}
