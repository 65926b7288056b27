/*
 * Static entry point of the auth SDK. init gathers app and device details into one JSON object,
 * loads the native libraries through AuthJNI and hands the JSON to setUdbInfo, whose result
 * becomes sInitOK. Most other methods wrap a single AuthJNI native call: they turn Strings into
 * bytes and back, and turn any Throwable into a printed stack trace and a null or no-op result. A
 * connectivity broadcast receiver, registered at most once, keeps the native carrier type current.
 */
package com.yy.udbauth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.yy.udbauth.log.LogHelper;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthSDK {
	public enum Mode {
		Merge,		//超时合并模式
		Separate,	//超时分开模式
	}

	//选择超时事件模式
	public static void setTimeoutMode( Mode mode ) {
		if( mode == Mode.Separate) {
			AuthEvent.useSeparateTimeoutEvent = true ; 
		}
		if( mode == Mode.Merge ) {
			AuthEvent.useSeparateTimeoutEvent = false ; 
		}
	}
	
	/**
	 * Once sInitOK is true, later calls return true without looking at their arguments, so a
	 * second init with a different appId has no effect. Global is filled first so that code
	 * reading Global.getContext(), such as the receiver and AuthJNI.runCode, finds a context.
	 */
	public static boolean init( Context ctx, String appId, String appKey, String termType, boolean ae, String uid ) {
		if( initOK() ) 
			return true ; 

		String mid = null  ; 
		try {
			Global.setContext(ctx.getApplicationContext());
			Global.setAppId(appId);
			Global.setAppKey(appKey);
			LogHelper.getInstance().init(ctx);
			
			// The static null check keeps the receiver from being registered twice across repeated
			// init attempts after a failure.
			if( mMyBroadcastReceiver == null ) {
		        mMyBroadcastReceiver = new MyBroadcastReceiver();
		        IntentFilter intentFilter = new IntentFilter();
		        intentFilter.addAction( ConnectivityManager.CONNECTIVITY_ACTION );
		        ctx.getApplicationContext().registerReceiver(mMyBroadcastReceiver, intentFilter);
			}
			
			mid = AUtils.getDeviceId(ctx);
			File filepath = ctx.getDir("auth", 0 );

			JSONObject json = new JSONObject();
			json.put("appid", appId);
			json.put("appkey", appKey);
			json.put("appver", AUtils.getPackageAndVersion(ctx));
			json.put("deviceid", mid);
			json.put("sdkver", "2.0.2");
			json.put("deviceinfo", AUtils.getDeviceInfo(ctx));
			json.put("devicename", AUtils.getDeviceManufacturer()+" "+AUtils.getDeviceModel());
			json.put("imei", AUtils.getIMEI(ctx));
			json.put("mac", AUtils.getMacAddress(ctx));
			json.put("platform", "0");
			json.put("lcid", "2052");
			json.put("mnc", AUtils.getMNC(ctx));
			json.put("mcc", AUtils.getMCC(ctx));
			json.put("systemver", AUtils.getOSVersionName());
			json.put("enableAnony",ae);
			json.put("terminaltype", termType );
			json.put("filepath", filepath.getAbsolutePath()  );
			json.put("uid", uid);

			
			// When no device id is available, the JSON also gets the library list and a copy of it
			// is logged as a device error. The copy is re-parsed from text so that removing appkey
			// leaves the original untouched. Init still continues afterwards.
			if( mid == null ) {
				json.put("libs", AUtils.getLibList(ctx));
				// the app key stays out of the error log
				JSONObject logJson = new JSONObject(json.toString());
				logJson.remove("appkey");
				String desc = String.format("device_error:%s", logJson.toString() );
				LogHelper.getInstance().logToDBWithDeviceError(3 , "", appId, "", "", "",desc );
			}

			// The libraries must be loaded before any native call. setUdbInfo's return value
			// decides the init result, and insertVerifyAppid runs only if setUdbInfo did not
			// throw.
			AuthJNI.instance().loadLibrary();
			sInitOK = AuthJNI.setUdbInfo( json.toString().getBytes() );
            AuthJNI.instance().insertVerifyAppid( "yyim".getBytes() );
		} catch ( JSONException e) {
            e.printStackTrace();

			LogHelper.getInstance().logToDBWithDeviceError(3, mid , appId, "", "", "", "auth_init_failed_by_json_err: " + e.getMessage() + ", libs:" + AUtils.getLibList(ctx) );

			sInitOK = false;
		} catch( Throwable e ) {
			e.printStackTrace();

			LogHelper.getInstance().logToDBWithDeviceError(3, mid , appId, "", "", "", "auth_init_failed_by_unknown_err : " + e.getMessage() + ", libs:" + AUtils.getLibList(ctx) );
			sInitOK = false;
		}
		return sInitOK ;
	}
	
	public static void insertVerifyAppid( String appid ) {
		try {
			AuthJNI.instance().insertVerifyAppid( appid.getBytes() );
		} catch( Throwable e ) {
            e.printStackTrace();
		}
	}
	
	public static boolean initOK() {
		return sInitOK ;
	}
	
	public static AuthEvent.AuthBaseEvent toAuthEvent( byte[] body ) {
		return AuthEvent.toAuthEvent( body ) ; 
	}
	
	/**
	 * Passes version 0 and returns raw bytes, where getToken below passes 2 and decodes the bytes
	 * into a String. The same 0 versus 2 split holds for the other B and non-B pairs.
	 */
	public static byte[] getTokenB( String appId ) {
        try {
            return AuthJNI.instance().getToken(appId.getBytes(), 0) ;
        } catch( Throwable e ) {
            e.printStackTrace();
        }
        return null ;
	}

	/**
	 * A null key and a null native result both raise an exception that is caught, so the method
	 * returns null in either case.
	 */
	public static String getOTP(String key) {
		try {
			return new String(AuthJNI.instance().getOTP(key.getBytes()));
		} catch( Throwable e ) {
            e.printStackTrace();
		}
		return null ; 
	}

    public static String getOTP(String key, String uid) {
        try {
            return new String(AuthJNI.instance().getOTPByUid(key.getBytes(), uid.getBytes()));
        } catch( Throwable e ) {
            e.printStackTrace();
        }
        return null ;
    }
	
	public static byte[] getTokenByPassportB( String account, String password ) {
        try {
            return AuthJNI.instance().getTokenByPassport(  account.getBytes() , password.getBytes() ,  0) ;
        } catch( Throwable e ) {
            e.printStackTrace();
        }
        return null ;
	}
	
	
	public static String getToken( String appId ) {
        try {
            return new String( AuthJNI.instance().getToken(appId.getBytes() , 2 )) ;
        } catch( Throwable e ) {
            e.printStackTrace();
        }
        return null ;
	}
	
	@Deprecated
    public static byte[] getToken(String appId,int mode) {
        try {
            return AuthJNI.instance().getToken(appId.getBytes(), mode) ;
        } catch( Throwable e ) {
            e.printStackTrace();
        }
        return null ;
    }
	
	public static String getTokenByPassport( String account, String password ) {
        try {
            return new String( AuthJNI.instance().getTokenByPassport(   account.getBytes() , password.getBytes() ,   2 ) ) ;
        } catch( Throwable e ) {
            e.printStackTrace();
        }
        return null ;
	}
	
	public static byte[] getTokenB2(String account,String appId) {
    	try {
            return AuthJNI.instance().getToken2(account.getBytes(), 0, appId.getBytes()) ;
		} catch( Throwable e ) {
            e.printStackTrace();
		}
		return null ; 
	}
    public static String getToken2(String account,String appId) {
        try {
            return new String( AuthJNI.instance().getToken2(account.getBytes(), 2, appId.getBytes())) ;
        } catch( Throwable e ) {
            e.printStackTrace();
        }
        return null ;
    }
	
	public static String getWebToken() {
        try {
            return new String(AuthJNI.instance().getWebToken()) ;
        } catch( Throwable e ) {
            e.printStackTrace();
        }
        return null ; 
	}
	
	public static String getPasswdSha1( String passwd ) {
		return AUtils.getPasswdSha1(passwd);
	}
	
	public static String getSrvNameByUri( String uri ) {
        try {
            return new String( AuthJNI.instance().getSerNameApp(  uri.getBytes()  )) ;
        } catch( Throwable e ) {
            e.printStackTrace();
        }
        return null ;
	}

	public static byte[] getYYCookies() {
        try {
            return AuthJNI.instance().getYYCookies() ;
        } catch( Throwable e ) {
            e.printStackTrace();
        }
        return null ;
    }

    public static String getCredit(String uri) {
        try {
            return new String(AuthJNI.instance().getCredit(uri.getBytes())) ;
        } catch( Throwable e ) {
            e.printStackTrace();
        }
        return null ;
    }

    public static void clearCredit(String uri) {
        try {
            AuthJNI.instance().clearCredit(uri.getBytes()) ;
        } catch( Throwable e ) {
            e.printStackTrace();
        }
    }

    public static String getDeviceData() {
        try {
            return new String(AuthJNI.instance().getDeviceData()) ;
        } catch( Throwable e ) {
            e.printStackTrace();
        }
        return null ;
    }

    public static String decodeQRLoginData(String data) {
        try {
            return new String(AuthJNI.instance().decodeQRLoginData(data.getBytes())) ;
        } catch( Throwable e ) {
            e.printStackTrace();
        }
        return null ;
    }

    public static int sCounter = 0;
    public static final byte[] slock = new byte[0];

    /**
     * The counter increments under slock, so two calls in the same millisecond still differ. For
     * example, appId abc at 1000 ms gives abc1000_1 and then abc1000_2. sCounter is public, so
     * writes from outside this method are not covered by the lock. It wraps to negative after
     * Integer.MAX_VALUE calls.
     */
    public static String generateContext() {
        synchronized(  slock) {
            return Global.getAppId()+ (System.currentTimeMillis()+"_"+(++sCounter));
        }
    }
	
	//获取二维码登录QR_URL
    public static String getQRLoginURL(String appid, String type, String cbkscheme, boolean isEncrypt) {
    	// encryptType always comes first, so each later parameter can start with an ampersand.
    	// Null arguments and a null device-data result are left out. Values are appended as is,
    	// without URL encoding.
    	try {
    		StringBuilder urlBuilder = new StringBuilder("https://qrlogin.example/open/qrcode/init.do?");
    		urlBuilder.append("encryptType=").append(isEncrypt ? 1 : 0);
    		if(appid != null) {
    			urlBuilder.append("&appid=").append(appid);
    		}
    		if(type != null) {
    			urlBuilder.append("&clientType=").append(type);
    		}
    		if(cbkscheme != null) {
    			urlBuilder.append("&cbkType=").append(cbkscheme);
    		}
    		byte[] deviceData = AuthJNI.instance().getDeviceData();
    		if(deviceData != null) {
    			urlBuilder.append("&devmsg=").append(new String(deviceData));
    		}
    		return urlBuilder.toString();
    	} catch( Throwable e ) {
    		e.printStackTrace();
    	}
    	return null;
    }
	
	public static class  MyBroadcastReceiver  extends BroadcastReceiver {
	    @Override
		public void onReceive(Context context, Intent intent) {
	    	// Runs on every connectivity change. Before the native libraries are loaded the native
	    	// call throws, and the error is only printed.
	    	try {
	            AuthJNI.instance().setCarrierType( AUtils.getCarrierType(Global.getContext()));
	    	} catch( Throwable e ) {
                e.printStackTrace();
	    	}
		}
	}
	public static MyBroadcastReceiver mMyBroadcastReceiver = null;
	
	/**
	 * Volatile, so a result written by init on one thread is seen by initOK on another. init
	 * itself is not synchronized, so concurrent first calls can both run the full setup.
	 */
	public static volatile boolean sInitOK = false;
}
