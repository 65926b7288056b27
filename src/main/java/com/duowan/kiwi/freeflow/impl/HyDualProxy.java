/*
 * Reads the IMSI through TelephonyManager and falls back to reflection on a SIM-indexed overload
 * when the plain call gives nothing. The reflection path first scans TelephonyManager's declared
 * methods for the parameter types of the named method. It then looks up that signature and invokes
 * it with the SIM index.
 */
package com.duowan.kiwi.freeflow.impl;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ArrayEx;

import java.lang.reflect.Method;

public class HyDualProxy {

    private static final String TAG = HyDualProxy.class.getSimpleName();

    /**
     * 获取imsi，取不到或为全零时返回null
     */
    public static String getImsi() {
        String imsi = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) BaseApp.gContext.getSystemService(Context.TELEPHONY_SERVICE);
            // getSubscriberId can throw, for example a SecurityException without phone-state
            // permission; the catch below turns that into a null result.
            imsi = telephonyManager.getSubscriberId();
            if (FP.empty(imsi)) {
                // The fallback asks the one-argument overload for SIM index 1.
                imsi = invokeTelephonyMethod(1, "getSubscriberId", telephonyManager);
            }

            // A null IMSI also passes this test and is returned as null.
            if (!"000000000000000".equals(imsi)) {
                return imsi;
            }

        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        return null;
    }

    private static String invokeTelephonyMethod(int simId, String methodName, TelephonyManager telephonyManager){

        String result = null;
        try{
            Class[] paramTypes = findParamTypes(methodName);            // 发现方法参数类型
            // If no one-parameter overload was found, either the lookup or the single-argument
            // invoke throws, and null is returned.
            Method mMethod = telephonyManager.getClass().getMethod(methodName, paramTypes);
            if ( simId >= 0 ) {
                result = (String) mMethod.invoke(telephonyManager, simId);    // 需要参数
            }
        }
        catch(Exception e){
            KLog.error(TAG, "getImsiByReflect error ", e);
        }

        return result;
    }

    private static Class[] findParamTypes(String methodName){
        Class result[] = null;
        // try to find supported TelephonyManager method
        try{
            Method all[] = TelephonyManager.class.getDeclaredMethods();
            // Keeps the parameter types of the latest method with that name, but stops at the
            // first one taking exactly one argument.
            for(int i=0; i<all.length; i++){
                Method m = ArrayEx.get(all, i, null);
                if(m != null && methodName.equals(m.getName()) ){
                    result = m.getParameterTypes();
                    if (result.length == 1) {
                        break;
                    }
                }
            }
        }
        catch(Exception e){
            KLog.error(TAG, "getMethodParamTypes error ", e);
        }
        return result;
    }
}
