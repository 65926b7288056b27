/*
 * Broadcast receiver that reacts to connectivity changes on behalf of a PushService. Each event
 * sends message 203 to the service with whether a mobile or Wi-Fi network is connected. It then
 * records the connection kind (Wi-Fi, mobile or disabled) through the service's database as a run
 * of status entries. When Wi-Fi is connected, it also asks HttpTaskMgr to handle all its tasks.
 * The last seen network type is kept between events so that type changes can be logged.
 */
package com.dallevex.mtp.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dallevex.mtp.pushsvc.HttpTaskMgr;
import com.dallevex.mtp.pushsvc.PushService;
import com.dallevex.mtp.pushsvc.msg.PushReqNetworkChanged;
import com.dallevex.mtp.pushsvc.util.NetUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;
import com.dallevex.mtp.pushsvc.util.PushTimeCalculator;

public class PushNetworkChangeReceiver extends BroadcastReceiver
{
    private PushService service;

    /**
     * Starts at -100, a value distinct from the -1 used after a disconnect, so the first connected
     * event always logs a type change. It is updated only on the connected and no-active-network
     * paths.
     */
    private int lastNetworkType = -100;

    public PushNetworkChangeReceiver(PushService pushService)
    {
    	super();
        this.service = pushService;
    }

    /**
     * An active network that exists but is not CONNECTED falls into neither branch, so nothing is
     * recorded and lastNetworkType stays as it was.
     */
    @Override
    public void onReceive(Context context, Intent intent)
    {
        boolean isOpen = isNetworkAvailable();
        // Sent before the manager null check, so the service gets this flag even when the rest of
        // the handling is skipped.
        service.sendMessage(203, Boolean.valueOf(isOpen));
        ConnectivityManager manager = (ConnectivityManager)service.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Get network info
        if(null != manager)
        {
            NetworkInfo info = manager.getActiveNetworkInfo();
            
            // Any connected type other than Wi-Fi or mobile is still recorded as MOBILE by the
            // final else branch.
            if(null != info && null != info.getState()  && info.getState() == NetworkInfo.State.CONNECTED)
            {
                if(lastNetworkType != info.getType())
                {
                    PushLog.getInstance().log("PushNetworkChangeReceiver.onReceive Network type changed from "+lastNetworkType+" to "+info.getType());
                }
                // Is WIFI
                if(info.getType() == ConnectivityManager.TYPE_WIFI)
                {
                	// Runs on every connected Wi-Fi event, not only when the type changes from
                	// something else.
                	HttpTaskMgr.getInstance().handleAllTasks();
                	updateNetworkStatusToDb(NetUtil.ENetworkState.WIFI);
                }
                else if(info.getType() == ConnectivityManager.TYPE_MOBILE)
                {
                    if(lastNetworkType != ConnectivityManager.TYPE_MOBILE)
                    {
                        new PushReqNetworkChanged().networkState = NetUtil.ENetworkState.MOBILE.ordinal();
                    }
                    updateNetworkStatusToDb(NetUtil.ENetworkState.MOBILE);
                }
                else
                {
                	updateNetworkStatusToDb(NetUtil.ENetworkState.MOBILE);
                }
                // update to lastNetworkType
                lastNetworkType = info.getType();
            }
            else if (info == null)
            {
                // Compares against -1, which is set at the end of this branch, so repeated
                // no-network events are told apart from the first one.
                if(lastNetworkType != -1)
                {
                    new PushReqNetworkChanged().networkState = NetUtil.ENetworkState.NET_DISABLE.ordinal();
                }
                
                PushLog.getInstance().log("PushNetworkChangeReceiver.onReceive Network disable");
                
                updateNetworkStatusToDb(NetUtil.ENetworkState.NET_DISABLE);
                
                // Stores -1 so the next no-network event sees the disconnect was already handled.
                lastNetworkType = -1;
            }
        }
        else
        {
            PushLog.getInstance().log("PushNetworkChangeReceiver.onReceive getSystemService failed");
        }
    }
    
    /**
     * Records statuses as runs. If the stored last status equals the new one, only the end time is
     * moved to now. Otherwise the end time is still moved to now and a new entry is added with
     * start and end both at now. Example: last status MOBILE, new WIFI: the end time becomes now
     * and a WIFI entry (now, now) is added; a second WIFI event then only moves the end time
     * again.
     */
    private void updateNetworkStatusToDb(NetUtil.ENetworkState newStatus)
    {
    	if(null == this.service || null == this.service.getDb() || null == newStatus)
    	{
    		PushLog.getInstance().log("PushNetworkChangeReceiver.updateNetworkStatusToDB no db or svc");
    		return;
    	}
    	// Statuses are compared and stored as enum ordinals, so reordering the ENetworkState
    	// constants changes the meaning of stored values.
    	int lastNetworkStatus = this.service.getDb().getLastNetStatus();
    	PushLog.getInstance().log("PushNetworkChangeReceiver.updateNetworkStatusToDB current net status=" + newStatus.ordinal() + ", last net status=" + lastNetworkStatus);
    	long timestamp = PushTimeCalculator.currentTime();
    	if(lastNetworkStatus == newStatus.ordinal())
    	{
    		this.service.getDb().updateNetStatusEndTime(timestamp);
    	}
    	else
    	{
    		this.service.getDb().updateNetStatusEndTime(timestamp);
    		this.service.getDb().addNetStatus(newStatus.ordinal(), timestamp, timestamp);
    	}
    }

    /**
     * Returns false when there is no active network. Otherwise it returns true only if the mobile
     * or the Wi-Fi network reports connected, so an active connection of another type gives false.
     */
    public boolean isNetworkAvailable()
    {
        ConnectivityManager manager = (ConnectivityManager)service.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Get network info
        NetworkInfo info = manager.getActiveNetworkInfo();

        if(info == null)
        {
            return false;
        }
        // These are looked up per type and are separate from the active network, so a connected
        // Wi-Fi network counts even when another network is active.
        NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if((mobileInfo != null && mobileInfo.isConnected()) || (wifiInfo != null && wifiInfo.isConnected()))
        {
            PushLog.getInstance().log("PushNetworkChangeReceiver.isNetworkAvailable network available");
            return true;
        }
        PushLog.getInstance().log("PushNetworkChangeReceiver.isNetworkAvailable network not available");
        return false;
    }

    /**
     * Requires some active network, then checks only whether the Wi-Fi network is connected, not
     * whether Wi-Fi is the active one.
     */
    public boolean isWifi()
    {
        ConnectivityManager manager = (ConnectivityManager)service.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Get network info
        NetworkInfo info = manager.getActiveNetworkInfo();

        if(info == null)
        {
            return false;
        }

        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if(wifiInfo != null && wifiInfo.isConnected())
        {
            PushLog.getInstance().log("PushNetworkChangeReceiver.isWifi is wifi");
            return true;
        }
        PushLog.getInstance().log("PushNetworkChangeReceiver.isWifi is not wifi");
        return false;
    }
}
