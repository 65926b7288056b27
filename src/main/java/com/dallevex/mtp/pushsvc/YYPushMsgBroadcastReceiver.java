/*
 * Dispatches push-service broadcasts to overridable hooks, based on the extras each intent
 * carries. A single intent can trigger several sections in turn: a payload message, a token, bind
 * and unbind results, tag results, device-info results, and notification click or arrival.
 * recvProc records whether any section handled the intent. onReceive is final, so subclasses only
 * override the empty hooks, which run synchronously inside onReceive.
 */
package com.dallevex.mtp.pushsvc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dallevex.mtp.pushsvc.impl.SerializableHashMap;
import com.dallevex.mtp.pushsvc.report.PushTokenState;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.Map;

public class YYPushMsgBroadcastReceiver extends BroadcastReceiver {
	public final static String TAG = "YYPushMsgBroadcastReceiver";
	
	/**
	 * Created lazily with the first receiving context; below it serves only as a non-null gate for
	 * payload handling.
	 */
	public PushDBHelper mDb = null;
	
	@Override
	public final void onReceive(Context context, Intent intent){

		if (null == mDb)
		{
			mDb = new PushDBHelper(context);
		} 
		
		boolean recvProc = false;
		long pushID = -1;

		// The message section is wrapped so that an exception in it is logged and the token and
		// result sections below still run.
		try {
			if (intent.hasExtra("payload")) {
				PushLog.getInstance().logError(TAG + ".onReceive intent contens payload.");
				if (mDb != null) {
					
					if (intent.hasExtra("MsgType")) {
						// Yypush messages are acknowledged and delivered without the duplicate
						// check, with channel type 0, MsgID defaulting to 0 and PushID defaulting
						// to -1.
						if (intent.getStringExtra("MsgType").equals("Yypush")) {
							PushLog.getInstance().logError(TAG + ".onReceive get message from yy");
							
							sendMsgReceivedToPushService(context, intent.getLongExtra("MsgID", 0));
							
							pushID = intent.getLongExtra("PushID", -1);
							onPushMessageReceived(intent.getLongExtra("MsgID", 0), pushID, intent.getByteArrayExtra("payload"), context, 0);
							
							PushLog.getInstance().logError(TAG + ".onReceive intent app finish handling");
							recvProc = true;
						} 
						else if (intent.getStringExtra("MsgType").equals("Xiaomi")){
							PushLog.getInstance().logError(TAG + ".onReceive get message from xiaomi");
						} 
						else if(intent.getStringExtra("MsgType").equals("HUAWEI")){
							PushLog.getInstance().logError(TAG + ".onReceive get message from huawei");
						} 
						else if(intent.getStringExtra("MsgType").equals("Umeng")){
							PushLog.getInstance().logError(TAG + ".onReceive get message from umeng");
						} 
					
						if (intent.hasExtra("MsgID") && !intent.getStringExtra("MsgType").equals("Yypush")/* 除Yypush消息外去重*/) {
							// When PushMgr rejects the id, the message is neither acknowledged nor
							// delivered, and only the interception log is written.
							boolean isValidMsgID = PushMgr.getInstance().isValidMsgId(intent.getLongExtra("MsgID", 0));
							if(isValidMsgID) {
								
								sendMsgReceivedToPushService(context, intent.getLongExtra("MsgID", 0));
								
								// The channel type is -1 when the extra is absent.
								int channelType = (intent.hasExtra("ChannelType") ?  intent.getIntExtra("ChannelType", -1) : -1);
								pushID = intent.getLongExtra("PushID", -1);
								onPushMessageReceived(intent.getLongExtra("MsgID", 0), pushID, intent.getByteArrayExtra("payload"), context, channelType);
								
								// After the hook returns, the payload and its id are recorded with
								// PushMgr.
								PushMgr.getInstance().recordMsg(intent.getByteArrayExtra("payload"), intent.getLongExtra("MsgID", 0), true);
								
								PushLog.getInstance().logError(TAG + ".onReceive intent app finish handling");
								recvProc = true;
							}
							else {
								PushLog.getInstance().logError(TAG + ".onReceive intercept the same msgid message");
							}
						} 
					}
					else {
						PushLog.getInstance().logError(TAG + ".onReceive intent has no MsgType!");
					}			
				}
			}
		}
		catch(Exception ex) {
			PushLog.getInstance().logError(TAG + ".onReceive handle payload exception: " + ex);
		}
			
		// Token handling runs whether or not a payload section ran.
		if(intent.hasExtra("token_key_v1"))
		{
			byte[] token = intent.getByteArrayExtra("token_key_v1");
			String strtoken = intent.getStringExtra("RealTokenType");

			// If either extra is missing, this returns at once, so any result or notification
			// extras in the same intent are skipped and the final log is not written.
			if(null == token || null == strtoken)
			{
				PushLog.getInstance().logError(TAG + ".onReceive invalid token or push type or token type");
				return;
			}

			// Only non-Yypush tokens are stored with PushTokenState; the bytes are decoded with
			// the platform default charset.
			if (!strtoken.equals("Yypush")) PushTokenState.getInstance().addThirdpartToken(strtoken, new String(token));

			PushLog.getInstance().logError(TAG + ".onReceive intent contains token, token=" + (null == token ? "null" : "***") + ", tokentype = " + strtoken);
			// The third-party argument is true for every token type except Yypush.
			onTokenReceived(strtoken, token, strtoken.equals("Yypush") == false, context);//token 和 信道类型
			recvProc = true;
		}

		if (intent.hasExtra("RegPushAppRes")){//应用向push service的注册结果

			PushLog.getInstance().logError(TAG + ".onReceive intent contains reg push app res.");

			// If the extra is not an int, the result passed on is -1.
			onAppBindRes(intent.getIntExtra("RegPushAppRes", -1), intent.getStringExtra("account"), context);
			recvProc = true;
		}


		if (intent.hasExtra("UnregPushAppRes")){//应用向push service的注销保定关系结果

			PushLog.getInstance().logError(TAG + ".onReceive intent contains unreg push app res.");

			onAppUnbindRes(intent.getIntExtra("UnregPushAppRes", -1), intent.getStringExtra("account"), context);
			recvProc = true;
		}
		
		if (intent.hasExtra("SetTagRes"))
		{
			PushLog.getInstance().logError(TAG + ".onReceive intent contains set tag res.");
			
			onSetTagRes(intent.getIntExtra("SetTagRes", -1), context);
			recvProc = true;
		}
		
		if (intent.hasExtra("DelTagRes"))
		{
			PushLog.getInstance().logError(TAG + ".onReceive intent contains del tag res.");
			
			onDelTagRes(intent.getIntExtra("DelTagRes", -1), context);
			recvProc = true;
		}
		
		if (intent.hasExtra("PushDeviceInfoRes"))
		{
			PushLog.getInstance().logError(TAG + ".onReceive intent contains push deviceinfo res.");
			
			int res = intent.getIntExtra("PushDeviceInfoRes", -1);
			// When the map extra is absent, the report callback is skipped but the intent still
			// counts as handled.
			SerializableHashMap serializableHashMap = (SerializableHashMap)intent.getExtras().get("map");
			if(serializableHashMap != null)
			{
				Map<String,String> mapInfo = serializableHashMap.getMap();
				PushTokenState.getInstance().onReportFinished(mapInfo,res);
				PushLog.getInstance().logError(TAG + ".onReceive, mapinfo size = " + mapInfo.size());
			}
			
			recvProc = true;
		}

		// Only the two known broadcast types are handled; any other value leaves recvProc
		// unchanged.
		String strBroadcastMsgType = intent.getStringExtra("PushBroadcastType");
		if (null != strBroadcastMsgType)
		{
			if (strBroadcastMsgType.equals("ClickedNotificationMsgID"))
			{
				long notificationMsgID = intent.getLongExtra("MsgID", -1);
				byte[] payload = intent.getByteArrayExtra("NotificationPayload");
				int channelType = intent.getIntExtra("ChannelType", -1);
				pushID = intent.getLongExtra("PushID", -1);

				PushLog.getInstance().logError(TAG + ".onReceive notification is clicked msgID=" + notificationMsgID + ", channelType = " + channelType + ", payload = " + new String(payload));
				onNotificationClicked(notificationMsgID, pushID, payload, context, channelType);
				recvProc = true;
			}
			else if (strBroadcastMsgType.equals("NotificationArrived"))
			{
				long notificationMsgID = intent.getLongExtra("MsgID", -1);
				pushID = intent.getLongExtra("PushID", -1);
				byte[] payload = intent.getByteArrayExtra("NotificationPayload");
				int channelType = intent.getIntExtra("ChannelType", -1);

				PushLog.getInstance().logError(TAG + ".onReceive notification is arrived msgID=" + notificationMsgID + ", channelType = " + channelType + ", payload = " + new String(payload));
				onNotificationArrived(notificationMsgID, pushID, payload, context, channelType);
				recvProc = true;
			}
		}

		// Reached when no section matched, for example an intent without any of the recognized
		// extras.
		if (recvProc == false)
		{
			PushLog.getInstance().logError(TAG + ".onReceive received invalid msg, intent action=" + (intent != null ? intent.getAction() : "null"));
		}
	
	}
	
	/**
	 * Empty hook; subclasses override it. The argument is the token type string and the raw token
	 * bytes.
	 */
	public void onTokenReceived(String strTokenType, byte[] token, boolean isThirdpartBool, Context context){
    }
    public void onPushMessageReceived(long msgID, long pushID, byte[] payload, Context context, int channelType){
    }
    public void onNotificationClicked(long msgID, long pushID, byte[] payload, Context context, int channelType){
    }
    public void onNotificationArrived(long msgID, long pushID, byte[] payload, Context context, int channelType){
    }	
    public void onAppBindRes(int res, String account, Context context){
    }
    public void onAppUnbindRes(int res, String account, Context context){
    }
    public void onSetTagRes(int result, Context context){
    }
	public void onDelTagRes(int result, Context context){
    }
	
	/**
	 * Broadcasts an AppMsgReceived acknowledgement for msgID, limited to this app's package, on
	 * the action CommonHelper derives from the app id, and then notifies PushMgr. It is called
	 * before the delivery hook, so the acknowledgement goes out even if the hook throws.
	 */
	private void sendMsgReceivedToPushService(Context ctx, long msgID)
	{
		Intent intent = new Intent();
		intent.setPackage(ctx.getApplicationContext().getPackageName());
		intent.putExtra("PushBroadcastType", "AppMsgReceived");
		intent.putExtra("MsgID", msgID);
		intent.setAction(CommonHelper.getPushServiceAction(AppPackageUtil.getAppId(ctx.getApplicationContext())));
		
		ctx.getApplicationContext().sendBroadcast(intent);

		PushMgr.getInstance().onMsgReceived(msgID);
	}
}
