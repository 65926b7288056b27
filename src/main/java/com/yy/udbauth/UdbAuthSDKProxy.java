/*
 * Instance facade over AuthSDK and AuthJNI. init runs AuthSDK.init with a fixed terminal type,
 * anonymous flag and uid, and only on success starts the native library through initLibrary. Every
 * other native-facing call first checks AuthJNI's initSuccess flag, so before a successful init it
 * does nothing. The callback methods store and read the callback on the shared AuthJNI instance.
 */
package com.yy.udbauth;

import android.content.Context;

public class UdbAuthSDKProxy {
	public enum AuthNetState {
		UDBAUTH_NETSTATUS_UNKNOW,
		UDBAUTH_NETSTATUS_CLOSE,
		UDBAUTH_NETSTATUS_CONNECTING,
		UDBAUTH_NETSTATUS_READY,
		UDBAUTH_NETSTATUS_RECONNECTING,
		UDBAUTH_NETSTATUS_ERROR
	}

    public UdbAuthSDKProxy() {}

    /**
     * The order matters: AuthSDK.init loads the native libraries that initLibrary's native loadlib
     * needs, so reversing the calls would make initLibrary fail.
     */
    public boolean init( Context ctx, String appId , String appKey ) {
        boolean success = false;
    	success = AuthSDK.init(ctx, appId,appKey, "0", false, "0");
		if( success ) {
			success = AuthJNI.instance().initLibrary(1, 1, "".getBytes() );
		}
    	return success; 
    }
    
    public void setNetStatus( int status ) {
    	try {
    		if( AuthJNI.instance().initSuccess() ) {
    		    AuthJNI.setNetStatus(status);
    		}
    	} catch( Throwable e ) {
            e.printStackTrace();
    	}
    }
    
    public void logout() {
		try {
			if( AuthJNI.instance().initSuccess() ) {
				AuthJNI.logout();
			}
		} catch( Throwable e ) {
			e.printStackTrace();
		}
    }

    public void reAuth() {
		try {
			if( AuthJNI.instance().initSuccess() ) {
				AuthJNI.reAuth();
			}
		} catch( Throwable e ) {
			e.printStackTrace();
		}
    }

    public void syncServerTime( int unixtime ) {
    	try {
    		if( AuthJNI.instance().initSuccess() ) {
    		    AuthJNI.syncServerTime(unixtime);
    		}
    	} catch( Throwable e ) {
            e.printStackTrace();
    	}
    }
    
    //将从服务器接收到的回包数据发送给鉴权库
    public boolean handleResponseByAuth( byte[] body ) {
    	// Returns true only when init had succeeded and the native call returned without throwing.
    	// False means the body was not delivered. sendRequestToAuth below follows the same rule.
    	boolean success = false;
    	try {
    		if( AuthJNI.instance().initSuccess() ) {
    	        AuthJNI.handleResponse(body);
    	        success = true ;
    		}
    	} catch( Throwable e ) {
            e.printStackTrace();
    	}
    	return success;
    }
    
    //通过鉴权库发送需要发往服务器的请求
    public boolean sendRequestToAuth( byte[] body ) {
    	boolean success = false;
    	try {
    		if( AuthJNI.instance().initSuccess() ) {
    	        AuthJNI.sendRequest(body);
    	        success = true ;
    		}
    	} catch( Throwable e ) {
            e.printStackTrace();
    	}
    	return success;
    }
    
    public void  setIUdbAuthCallback(  IUdbAuthCallback callback ) {
    	AuthJNI.instance().setIUdbAuthCallback(callback);
    }

    public IUdbAuthCallback getIUdbAuthCallback() {
    	return AuthJNI.instance().getIUdbAuthCallback();
    }
}
