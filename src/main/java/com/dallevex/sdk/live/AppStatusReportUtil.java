/*
 * Samples device and process health on an endless polling loop and caches the latest readings in
 * static fields that the getters return. At start, run reads the clock tick rate, the CPU core
 * count and the total memory, and registers a SIM state receiver. Each cycle after that computes
 * this process's CPU percentage from /proc and refreshes free memory. While
 * enableGetNetWorkStrength is set, it also copies WiFi or cellular signal figures and local IPv4
 * addresses. Cellular figures come from the snapshot that PhoneStateListenerEx stores in its
 * callback. That listener is rebuilt by initSignalListener, either posted to the main looper
 * through mMsgHandler when the default data subscription changes or called directly when the SIM
 * reports READY.
 */
package com.dallevex.sdk.live;

import android.Manifest;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.system.Os;
import android.system.OsConstants;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.sdk.live.utils.YCLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * Instances serve only as the Runnable for the polling loop; all readings and helpers are static,
 * so every instance shares one set of cached values.
 */
public class AppStatusReportUtil implements Runnable {
    public static final String TAG = "HYSDK/AppStatusReportUtil";

    /**
     * 网络类型
     */
    public static final String HY_NETWORK_TYPE_2G = "2G";
    /**
     * Labels returned by getNetworkTypeString; the unknown label is spelled exactly as
     * HY_NETWORK_TYPE_UNKNOW holds it.
     */
    public static final String HY_NETWORK_TYPE_3G = "3G";
    public static final String HY_NETWORK_TYPE_4G = "4G";
    public static final String HY_NETWORK_TYPE_5G = "5G";
    public static final String HY_NETWORK_TYPE_WIFI = "wifi";
    public static final String HY_NETWORK_TYPE_UNKNOW = "unknow";

    /**
     * -1 when no active network was found, 100 for WiFi, otherwise a TelephonyManager
     * NETWORK_TYPE_ value copied from the listener snapshot.
     */
    public static int networkType = -1; // 网络类型
    /**
     * Level from calculateSignalLevel for WiFi or SignalStrength.getLevel for cellular; with no
     * active network it is -1 below Android Q and 0 from Q on, because the two refresh methods
     * start from different defaults.
     */
    public static int networkStrength = -1; // 网络信号强度
    public static int rssi = 0; // 当前信号接收强度
    public static int rsrp = 0; // 参考信号接收功率
    public static int sinr = 0; // 信号与千扰加噪声比
    /**
     * 0 means no SINR was available in the last reading.
     */
    public static int sinrType = 0; // 信号强度类型，1=4G, 2/3=5G
    public static String simOperator = ""; // SIM运营商信息
    public static int wifiFrequency = 0; // Wifi频段
    public static int wifiLinkSpeed = 0; // Wifi连接速度
    /**
     * Filled only from Android R on; on older releases it stays 0.
     */
    public static int wifiStandard = 0; // Wifi协议
    /**
     * The networkType seen at the last successful address scan; innerGetLocalIpAddress rescans
     * only when networkType differs from it.
     */
    public static int lastNetworkType = -1;

    /**
     * Non-loopback IPv4 addresses from the last scan; Vector synchronizes each add, clear and
     * toArray call, but a reader can still see the list empty while a scan is rebuilding it.
     */
    public static Vector<String> localIpAddress = new Vector<>();

    // 读取cpu相关
    public static final long runInterval = 1950;//任务循环执行时间
    /**
     * This process's CPU percentage, capped at 100 by innerGetProcessCpuRate; it keeps its last
     * value once mCpuNotRead is set.
     */
    public static long cpuRate = 0;
    public static long unusedMemory = 0; // 空闲内存MB
    /**
     * Read once when run starts; getMemoryUsage divides by it.
     */
    public static long totalMemory = 0; // 总内存MB
    public static int cpuCore = 0;
    /**
     * Clock ticks per second, used to turn elapsed milliseconds into jiffies; 100 unless run
     * replaces it with sysconf(_SC_CLK_TCK) on Lollipop and later.
     */
    public static long jiffyHz = 100;

    /**
     * Gates both the per-cycle network refresh in run and the work in onSignalStrengthsChanged;
     * while false, the callback returns at once and the network fields keep their last values.
     */
    public static boolean enableGetNetWorkStrength = false; // 开关标志位

    /**
     * Message code that makes mMsgHandler rebuild the cellular listener.
     */
    public static final int INIT_SIGNALLISTENER = 1;

    /**
     * Bound to the main looper, so a rebuild requested from the polling thread runs on the main
     * thread; sendEmptyMessage returns at once, so the requesting cycle still copies the old
     * listener's snapshot.
     */
    public static final Handler mMsgHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case INIT_SIGNALLISTENER:
                    initSignalListener();
                    break;
            }
        }
    };

    /**
     * Formats an int whose lowest byte is the first octet, e.g. 0x0100A8C0 gives 192.168.0.1.
     */
    public static String getIpString(int ip){
        return (ip & 0xff) +"."+(ip >>> 8 & 0xff)+"."+(ip >>> 16 & 0xff)+"."+(ip >>> 24 & 0xff);
    }

    /**
     * Rebuilds the signal listener once the SIM reaches READY, so a SIM inserted or unlocked after
     * start gets a listener for the current subscription; every SIM change is logged, but other
     * states change nothing.
     */
    public static class SimStateReceiver extends BroadcastReceiver {
        public static final String ACTION_SIM_STATE_CHANGED = "android.intent.action.SIM_STATE_CHANGED";

        private SimStateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent!=null && intent.getAction().equals(ACTION_SIM_STATE_CHANGED)) {
                YCLog.info(TAG,"SimStateReceiver onReceive SIM_STATE_CHANGED");
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager!=null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                    initSignalListener();
                }
            }
        }
    }

    /**
     * Holds the latest cellular reading in public fields that the refresh methods copy; only the
     * callback writes them, apart from reset, which initSignalListener calls before registering
     * again.
     */
    public static class PhoneStateListenerEx extends PhoneStateListener {
        public int signalLevel;
        public int cellNetType;
        public int cellRssi;
        public int cellRsrp;
        public int cellSinr;
        public int cellSinrType;
        /**
         * Subscription the listener is bound to, or -1 when it is registered on the default
         * TelephonyManager; the refresh methods compare it with the current default data
         * subscription to decide whether to post a rebuild.
         */
        public int subId;
        /**
         * The manager it is currently registered with; null means not registered, which makes
         * onSignalStrengthsChanged return at once.
         */
        public TelephonyManager telephonyManager;

        private PhoneStateListenerEx() {
            super();
            signalLevel = -1;
            cellNetType = 0;
            cellRssi = 0;
            cellRsrp = 0;
            cellSinr = 0;
            cellSinrType = 0;
            subId = -1;
            telephonyManager = null;
        }

        /**
         * A null manager leaves the listener unregistered and the field unchanged.
         */
        public void register(TelephonyManager telephonyManager) {
            if (telephonyManager!=null) {
                this.telephonyManager = telephonyManager;
                telephonyManager.listen(this, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
            }
        }

        /**
         * LISTEN_NONE stops the callbacks, and clearing the field makes a repeated call do
         * nothing.
         */
        public void unRegister() {
            if (this.telephonyManager!=null) {
                this.telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
                this.telephonyManager = null;
            }
        }

        /**
         * Restores the constructor defaults and unregisters, so initSignalListener can reuse the
         * object for another subscription without stale readings.
         */
        public void reset() {
            signalLevel = -1;
            cellNetType = 0;
            cellRssi = 0;
            cellRsrp = 0;
            cellSinr = 0;
            cellSinrType = 0;
            subId = -1;
            unRegister();
        }

        public void release() {
            unRegister();
        }

        /**
         * Builds a new reading in local variables and assigns all six fields together at the end,
         * so either early return keeps the previous reading. The network type is resolved first.
         * Signal values then come from the first source that answers: the per-technology list in
         * SignalStrength on Q and later, else getAllCellInfo on O and later with fine location,
         * else reflected getDbm or getLevel calls.
         */
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            int cellNetTypeInner = 0;
            int signalLevelInner = -1;
            int cellRssiInner = 0;
            int cellRsrpInner = 0;
            int cellSinrInner = 0;
            int cellSinrTypeInner = 0;
            if (telephonyManager==null) {
                YCLog.info(TAG,"onSignalStrengthsChanged telephonyManager empty");
                return;
            }
            // Returning here keeps the previous snapshot instead of clearing it.
            if (!enableGetNetWorkStrength) {
                return;
            }
            Context context = HYMedia.getInstance().getAppContext();
            boolean isGetNetworkTypeFromCellInfo = false;
            try {
                // Type lookup order: getDataNetworkType from N, getNetworkType as a fallback up to
                // Q, then the active NetworkInfo subtype; any exception in this block resets the
                // type to unknown.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        cellNetTypeInner = telephonyManager.getDataNetworkType();
                    }
                    if (cellNetTypeInner == TelephonyManager.NETWORK_TYPE_UNKNOWN && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        cellNetTypeInner = telephonyManager.getNetworkType();
                    }
                }
                // Reached when READ_PHONE_STATE is missing or both telephony calls reported
                // unknown.
                if (cellNetTypeInner == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                    ConnectivityManager ccm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (ccm != null) {
                        NetworkInfo activeNetworkInfo = ccm.getActiveNetworkInfo();
                        if (activeNetworkInfo != null) {
                            cellNetTypeInner = activeNetworkInfo.getSubtype();
                        }
                    }
                }
            } catch (Exception exception) {
                YCLog.error(TAG, "onSignalStrengthsChanged error:" + exception.toString());
                cellNetTypeInner = TelephonyManager.NETWORK_TYPE_UNKNOWN;
            }
            // Each entry sets the network type only if nothing earlier did, but the signal values
            // it sets overwrite earlier ones, so with several technologies listed, the last
            // matching entry supplies those values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                List<CellSignalStrength> list = signalStrength.getCellSignalStrengths();
                if (list!=null) {
                    // A non-null list, even an empty one, counts as answered and skips both
                    // fallbacks below.
                    isGetNetworkTypeFromCellInfo = true;
                    for (CellSignalStrength cellSignalStrength : list) {
                        if (cellSignalStrength instanceof CellSignalStrengthNr) {
                            if (cellNetTypeInner == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellNetTypeInner = TelephonyManager.NETWORK_TYPE_NR;
                            }
                            CellSignalStrengthNr signalStrengthNr = (CellSignalStrengthNr) cellSignalStrength;
                            int rsrp1 = signalStrengthNr.getCsiRsrp();
                            int rsrp2 = signalStrengthNr.getSsRsrp();
                            // Only a negative value counts as a valid RSRP, and CSI is preferred
                            // over SS; e.g. CSI unavailable and SS at -95 gives -95, and if
                            // neither is negative RSRP stays 0.
                            if (rsrp1 < 0) {
                                cellRsrpInner = rsrp1;
                            } else if (rsrp2 < 0) {
                                cellRsrpInner = rsrp2;
                            }
                            int sinr1 = signalStrengthNr.getCsiSinr();
                            int sinr2 = signalStrengthNr.getSsSinr();
                            // Integer.MAX_VALUE marks an unavailable SINR; CSI wins over SS, and
                            // the type records which one was used (2 or 3).
                            if (sinr1 < Integer.MAX_VALUE) {
                                cellSinrInner = sinr1;
                                cellSinrTypeInner = 2;
                            } else if (sinr2 < Integer.MAX_VALUE) {
                                cellSinrInner = sinr2;
                                cellSinrTypeInner = 3;
                            }
                        } else if (cellSignalStrength instanceof CellSignalStrengthLte) {
                            if (cellNetTypeInner == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellNetTypeInner = TelephonyManager.NETWORK_TYPE_LTE;
                            }
                            CellSignalStrengthLte signalStrengthLte = (CellSignalStrengthLte) cellSignalStrength;
                            cellRssiInner = signalStrengthLte.getRssi();
                            cellRsrpInner = signalStrengthLte.getRsrp();
                            int sinr1 = signalStrengthLte.getRssnr();
                            if (sinr1 < Integer.MAX_VALUE) {
                                // Only on Android Q is the RSSNR divided by 10, e.g. 125 becomes
                                // 12; on later releases the value is used as returned.
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                                    sinr1 = sinr1 / 10;
                                }
                                cellSinrInner = sinr1;
                                cellSinrTypeInner = 1;
                            }
                        } else if (cellSignalStrength instanceof CellSignalStrengthCdma) {
                            if (cellNetTypeInner == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellNetTypeInner = TelephonyManager.NETWORK_TYPE_CDMA;
                            }
                            CellSignalStrengthCdma signalStrengthCdma = (CellSignalStrengthCdma) cellSignalStrength;
                            int rssi1 = signalStrengthCdma.getCdmaDbm();
                            int rssi2 = signalStrengthCdma.getEvdoDbm();
                            // When both are present, the lower of the CDMA and EVDO dBm values is
                            // used, e.g. -90 and -100 give -100; with one present that one is
                            // used, and with neither, Integer.MAX_VALUE is stored.
                            if (rssi1 != Integer.MAX_VALUE) {
                                if (rssi2 == Integer.MAX_VALUE) {
                                    cellRssiInner = rssi1;
                                } else {
                                    cellRssiInner = Math.min(rssi1, rssi2);
                                }
                            } else {
                                cellRssiInner = rssi2;
                            }
                        } else if (cellSignalStrength instanceof CellSignalStrengthTdscdma) {
                            if (cellNetTypeInner == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellNetTypeInner = TelephonyManager.NETWORK_TYPE_TD_SCDMA;
                            }
                            cellRssiInner = ((CellSignalStrengthTdscdma) cellSignalStrength).getRscp();
                        } else if (cellSignalStrength instanceof CellSignalStrengthWcdma) {
                            if (cellNetTypeInner == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellNetTypeInner = TelephonyManager.NETWORK_TYPE_UMTS;
                            }
                            cellRssiInner = ((CellSignalStrengthWcdma) cellSignalStrength).getDbm();
                        } else if (cellSignalStrength instanceof CellSignalStrengthGsm) {
                            if (cellNetTypeInner == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellNetTypeInner = TelephonyManager.NETWORK_TYPE_GSM;
                            }
                            cellRssiInner = ((CellSignalStrengthGsm) cellSignalStrength).getDbm();
                        }
                    }

                    // The overall level 0..4 comes from the SignalStrength passed in, whichever
                    // entry supplied the values.
                    signalLevelInner = signalStrength.getLevel();
                }
            }

            // Fallback below Q or when the Q list was null; it needs O and fine location. Unlike
            // the Q branch, the LTE case here leaves RSSI at 0 and does not scale RSSNR.
            if (!isGetNetworkTypeFromCellInfo && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                List<CellInfo> list = telephonyManager.getAllCellInfo();
                if (list!=null) {
                    isGetNetworkTypeFromCellInfo = true;
                    for (CellInfo cellInfo : list) {
                        if (cellInfo instanceof CellInfoLte) {
                            if (cellNetTypeInner == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellNetTypeInner = TelephonyManager.NETWORK_TYPE_LTE;
                            }
                            CellSignalStrengthLte signalStrengthLte = ((CellInfoLte) cellInfo).getCellSignalStrength();
                            cellRsrpInner = signalStrengthLte.getRsrp();
                            int sinr1 = signalStrengthLte.getRssnr();
                            if (sinr1 < Integer.MAX_VALUE) {
                                cellSinrInner = sinr1;
                                cellSinrTypeInner = 1;
                            }
                        } else if (cellInfo instanceof  CellInfoCdma) {
                            if (cellNetTypeInner == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellNetTypeInner = TelephonyManager.NETWORK_TYPE_CDMA;
                            }
                            CellSignalStrengthCdma signalStrengthCdma = ((CellInfoCdma) cellInfo).getCellSignalStrength();
                            int rssi1 = signalStrengthCdma.getCdmaDbm();
                            int rssi2 = signalStrengthCdma.getEvdoDbm();
                            // Same CDMA rule as above: the lower value when both are present,
                            // otherwise whichever one is not Integer.MAX_VALUE.
                            if (rssi1 == Integer.MAX_VALUE) {
                                cellRssiInner = rssi2;
                            } else if (rssi2 != Integer.MAX_VALUE) {
                                cellRssiInner = Math.min(rssi1, rssi2);
                            } else {
                                cellRssiInner = rssi1;
                            }
                        } else if (cellInfo instanceof CellInfoWcdma) {
                            if (cellNetTypeInner == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellNetTypeInner = TelephonyManager.NETWORK_TYPE_UMTS;
                            }
                            cellRssiInner = ((CellInfoWcdma) cellInfo).getCellSignalStrength().getDbm();
                        } else if (cellInfo instanceof CellInfoGsm) {
                            if (cellNetTypeInner == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
                                cellNetTypeInner = TelephonyManager.NETWORK_TYPE_GSM;
                            }
                            cellRssiInner = ((CellInfoGsm) cellInfo).getCellSignalStrength().getDbm();
                        }
                    }

                    // The level still comes from the SignalStrength passed in, not from the cell
                    // list.
                    signalLevelInner = signalStrength.getLevel();
                }
            }

            // Last resort. From M, getDbm is called by reflection for RSSI, next to getLevel;
            // below M only getLevel is reflected. A reflection failure is logged and leaves RSSI 0
            // and level -1.
            if (!isGetNetworkTypeFromCellInfo) {
                int dbm = 0;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        int level = signalStrength.getLevel();
                        Method mHideMethodGetLevel = signalStrength.getClass().getMethod("getDbm");
                        Object object = mHideMethodGetLevel.invoke(signalStrength);
                        if (object!=null) {
                            dbm = (int) object;
                        }
                        cellRssiInner = dbm;
                        signalLevelInner = level;
                    } catch (Exception exception) {
                        YCLog.error(TAG, "onSignalStrengthsChanged error:" + exception.toString());
                    }
                } else {
                    try {
                        Method mHideMethodGetLevel = signalStrength.getClass().getMethod("getLevel");
                        Object object = mHideMethodGetLevel.invoke(signalStrength);
                        if (object!=null) {
                            dbm = (int) object;
                        }
                        signalLevelInner = dbm;
                    } catch (Exception exception) {
                        YCLog.error(TAG, "onSignalStrengthsChanged error:" + exception.toString());
                    }
                }
            }

            // Only reached past both early returns; apart from here, only reset writes these
            // fields.
            cellRssi = cellRssiInner;
            cellRsrp = cellRsrpInner;
            cellSinr = cellSinrInner;
            cellSinrType = cellSinrTypeInner;
            cellNetType = cellNetTypeInner;
            signalLevel = signalLevelInner;
            YCLog.info(TAG,"onSignalStrengthsChanged subId:"+this.subId+" CellNetType:"+this.cellNetType+" level:"+this.signalLevel+" signalStrength:"+signalStrength);
        }
    };

    /**
     * Shared listener, created by the first initSignalListener call and reused afterwards; while
     * it is null, the cellular branch of the refresh methods copies nothing and posts no rebuild.
     */
    public static PhoneStateListenerEx mPhoneStateListener = null;

    /**
     * Accepts names made of cpu plus digits only: cpu0 and cpu12 pass, cpufreq and cpuidle fail,
     * and a bare cpu passes because the digit loop never runs.
     */
    public static final FileFilter CPU_FILTER = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            if (path.startsWith("cpu")) {
                for (int i = 3; i < path.length(); i++) {
                    if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Once set, CPU reading stays off for the rest of the process: run stops sampling and both
     * readers return 0. A parse failure sets it in both readers, but an IOException sets it only
     * in getTotalCpuTime.
     */
    public static boolean mCpuNotRead = false;
    /**
     * Tick stamp and process CPU jiffies from the previous sample; 0 means there is no baseline
     * yet.
     */
    public static long lastCpuStamp = 0;
    public static long lastCpuTime = 0;

    /**
     * Counts the entries of /sys/devices/system/cpu accepted by CPU_FILTER, e.g. cpu0..cpu7 gives
     * 8. If listFiles returns null, the NullPointerException is caught and the result stays 1.
     */
    public static int countCPUCores(){
        int cores = 1;
        try {
            File dir = new File("/sys/devices/system/cpu/");
            cores = dir.listFiles(CPU_FILTER).length;
        } catch (SecurityException | NullPointerException e) {

        }
        return cores;
    }

    /**
     * Reads the single line of /proc/<pid>/stat and sums the space-separated fields at indexes 13
     * to 16: the process's user and system time plus those of its waited-for children, in clock
     * ticks. A read error or missing line returns 0 and leaves later reads enabled; an unparsable
     * field sets mCpuNotRead and returns 0.
     */
    public static long getAppCpuTime() {
        if(mCpuNotRead) return 0; //第一次无权限读取后，一律不读

        String[] cpuInfos = null;
        BufferedReader reader = null;
        try {
            int pid = android.os.Process.myPid();
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + pid + "/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            cpuInfos = load.split(" ");
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } finally{
            if(reader != null){
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long cpu = 0;
        if(cpuInfos != null){
            try{
                cpu = Long.parseLong(cpuInfos[13])
                        + Long.parseLong(cpuInfos[14])
                        + Long.parseLong(cpuInfos[15])
                        + Long.parseLong(cpuInfos[16]);
            }catch(Exception ex){
                //防止在这里区读取cpu信息时，发生错误，统一按没有权限读
                mCpuNotRead = true;
                ex.printStackTrace();
            }
        }
        return cpu;

    }

    /**
     * Sums user, nice, system, idle, iowait, irq and softirq from the first line of /proc/stat.
     * That line starts with cpu followed by two spaces, so split(" ") leaves an empty token at
     * index 1 and the counters start at index 2. From Android O on, or once CPU reading is
     * disabled, it returns 0 without opening the file.
     */
    public static long getTotalCpuTime() {
        // 仅在Android 8.0以下读取/proc/stat计算总的cpu时间
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O||mCpuNotRead) {
            return 0;
        }
        BufferedReader reader = null;
        String[] tokens = null;
        try {
            reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/stat")), 1000);
            String load = reader.readLine();
            tokens = load.split(" ");
        } catch (IOException ex) {
            // An unreadable file disables CPU reading for good; an OutOfMemoryError only leaves
            // tokens null, so 0 is returned and later reads still happen.
            mCpuNotRead = true;
            ex.printStackTrace();
        } catch (OutOfMemoryError e){
            // 内存不足时直接返回0
        } finally{
            if(reader != null){
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long totalCpu = 0;
        if(tokens != null){
            try {
                totalCpu = Long.parseLong(tokens[2])// user
                        + Long.parseLong(tokens[3])// nice
                        + Long.parseLong(tokens[4])// system
                        + Long.parseLong(tokens[6])// iowait
                        + Long.parseLong(tokens[5])// idle
                        + Long.parseLong(tokens[7])// irq
                        + Long.parseLong(tokens[8]); // softirq
            } catch (Exception ex) {
                mCpuNotRead = true; //防止在这里区读取cpu信息时，发生错误，统一按没有权限读
                ex.printStackTrace();
            }

        }
        return totalCpu;

    }

    /**
     * Treats the tick difference as milliseconds and turns it into the jiffies all cores could
     * have used. With 8 cores, 2000 ms and 100 Hz that is 8*2000*100/1000 = 1600, and 400 jiffies
     * used by the process give 400*100/1600 = 25. The first sample, and any sample after a 0
     * reading, only sets a baseline and returns 0. A deltaT of 0, e.g. while cpuCore is still 0,
     * also gives 0. The baseline is replaced on every call.
     */
    public static long innerGetProcessCpuRate() {
        long cpurate = 0;
        long currentCpuStamp = HYMedia.getTickCount();
        long currentAppCpu = getAppCpuTime();
        if (lastCpuStamp != 0 && lastCpuTime != 0) {
            long deltaT = cpuCore * (currentCpuStamp - lastCpuStamp) * jiffyHz / 1000;
            if (deltaT != 0) {
                cpurate = (currentAppCpu - lastCpuTime) * 100 / deltaT; //转为百分比
            }
            cpurate = cpurate > 100 ? 100 : cpurate;
        }
        lastCpuStamp = currentCpuStamp;
        lastCpuTime = currentAppCpu;

        return cpurate;
    }

    /**
     * Returns the system-wide available memory from ActivityManager, divided by 1024*1024 into MB,
     * e.g. 2147483648 bytes give 2048; it returns 0 if the service is missing.
     */
    public static long innerGetUnusedMemory() {
        long MEM_UNIT = 1024 * 1024;
        Context mContext = HYMedia.getInstance().getAppContext();
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        long freeKB = 0;
        if (am!=null) {
            am.getMemoryInfo(info);
            freeKB = info.availMem / MEM_UNIT;
        }
        return freeKB;
    }

    /**
     * Reads only the first line of /proc/meminfo, e.g. MemTotal: 3891234 kB. The text between the
     * colon and the k is parsed and divided by 1024, giving 3800 MB. A read failure returns 0.
     */
    public static long innerGetTotalMemory() {
        BufferedReader reader = null;
        String totalmem = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"), 8);
            String line = reader.readLine();
            if (line != null) {
                totalmem = line;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignore error
                }
            }
        }

        long totalmemKB = 0;
        // Expects the line in the form label, colon, number, kB; indexOf('k') finds the unit
        // because the label and number before it contain no k.
        if (!TextUtils.isEmpty(totalmem)) {
            totalmemKB = Long.parseLong(totalmem.substring(
                    totalmem.indexOf(':') + 1, totalmem.indexOf('k')).trim()) / 1024;
        }
        return totalmemKB;
    }

    /**
     * This getter and those below return the values cached by the last loop cycle; none of them
     * reads the system itself.
     */
    public static int getNetworkType() {
        return networkType;
    }

    public static int getNetworkStrength() {
        return networkStrength;
    }

    public static int getRssi() {
        return rssi;
    }

    public static int getRsrp() {
        return rsrp;
    }

    public static int getSinr() {
        return sinr;
    }

    public static int getSinrType() {
        return sinrType;
    }

    public static String getSimOperator() {
        return simOperator;
    }

    public static int getWifiFrequency() {
        return wifiFrequency;
    }

    public static int getWifiLinkSpeed() {
        return wifiLinkSpeed;
    }

    public static int getWifiStandard() {
        return wifiStandard;
    }

    public static long getProcessCpuRate() {
        return cpuRate;
    }

    /**
     * Device-wide memory in use, in MB: total from /proc/meminfo minus the available memory
     * reported by ActivityManager.
     */
    public static long getProcessMemory() {
        return totalMemory - unusedMemory;
    }

    /**
     * Integer percentage, e.g. 3800 total and 1900 free give 50. It needs totalMemory to be
     * nonzero: before run sets it, or when /proc/meminfo gave nothing, the long division throws
     * ArithmeticException.
     */
    public static long getMemoryUsage() {
        return (totalMemory - unusedMemory) * 100 / totalMemory;
    }

    public static int getCpuCores() {
        return cpuCore;
    }

    public static long getTotalMemory() {
        return totalMemory;
    }

    /**
     * Maps the cached networkType to a label, e.g. 13 (LTE) gives 4G, 17 (TD-SCDMA) gives 3G and
     * 20 (NR) gives 5G; -1 and any unlisted type give the unknown label.
     */
    public static String getNetworkTypeString()
    {
        String retval = HY_NETWORK_TYPE_UNKNOW;

        switch (networkType)
        {
            case TelephonyManager.NETWORK_TYPE_CDMA: // 4
            case TelephonyManager.NETWORK_TYPE_EDGE: //2
            case TelephonyManager.NETWORK_TYPE_GPRS: // 1
            case TelephonyManager.NETWORK_TYPE_IDEN: // 11
            case TelephonyManager.NETWORK_TYPE_1xRTT: //7
                retval = HY_NETWORK_TYPE_2G;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE: // 13
                retval = HY_NETWORK_TYPE_4G;
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA: //8
            case TelephonyManager.NETWORK_TYPE_HSPA: // 10
            case TelephonyManager.NETWORK_TYPE_HSUPA: //9
            case TelephonyManager.NETWORK_TYPE_UMTS: // 3
            case TelephonyManager.NETWORK_TYPE_EVDO_0: // 5
            case TelephonyManager.NETWORK_TYPE_EVDO_A: //6
            case TelephonyManager.NETWORK_TYPE_HSPAP: // 15
            case TelephonyManager.NETWORK_TYPE_EVDO_B: // 12
            case TelephonyManager.NETWORK_TYPE_EHRPD: // 14
                retval = HY_NETWORK_TYPE_3G;
                break;
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA: // 17
                retval = HY_NETWORK_TYPE_3G;
                break;
            case TelephonyManager.NETWORK_TYPE_NR: // 20
                retval = HY_NETWORK_TYPE_5G;
                break;
            // 100 is the code the refresh methods store for WiFi, not a TelephonyManager constant.
            case 100: // WIFI网络
                retval = HY_NETWORK_TYPE_WIFI;
                break;
            default:
                retval = HY_NETWORK_TYPE_UNKNOW;
                break;
        }

        return retval;
    }

    /**
     * Refresh for releases below Q, based on NetworkInfo; Q and later go to
     * innerGetNetworkStrength_29. Results are gathered in locals and assigned at the end even
     * after an exception, so a failure publishes the defaults (-1 type and strength, zeros
     * elsewhere) instead of keeping old values.
     */
    public static void innerGetNetworkStrength() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            innerGetNetworkStrength_29();
            return;
        }
        int networkTypeInner = -1;
        int wifiFrequencyInner = 0;
        int wifiLinkSpeedInner = 0;
        int wifiStandardInner = 0;
        int networkStrengthInner = -1;
        int rssiInner = 0;
        int rsrpInner = 0;
        int sinrInner = 0;
        int sinrTypeInner = 0;
        try {
            Context context = HYMedia.getInstance().getAppContext();
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Without ACCESS_NETWORK_STATE nothing is read and the defaults are published.
            if (connectivityManager != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                if (info != null) {
                    int netType = info.getType();
                    if (netType == ConnectivityManager.TYPE_WIFI) {
                        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        networkTypeInner = 100; // WIFI网络
                        if (wifiManager != null) {
                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                            // A null BSSID means no associated access point, so only the type 100
                            // is reported; five levels give a strength of 0..4.
                            if (wifiInfo != null && wifiInfo.getBSSID() != null) {
                                networkStrengthInner = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);
                                rssiInner = wifiInfo.getRssi();
                                wifiLinkSpeedInner = wifiInfo.getLinkSpeed();
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    wifiFrequencyInner = wifiInfo.getFrequency();
                                }
                                YCLog.info(TAG, "getNetworkStrength wifi strength:" + networkStrength + " networkType:" + networkType + " wifiInfo:" + wifiInfo);
                            }
                        }
                    } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                        // Cellular values are copied from the listener snapshot. If the default
                        // data subscription no longer matches the listener's subId, a rebuild is
                        // posted. Below N the id stays -1, which matches a listener registered on
                        // the default manager, so no rebuild is posted.
                        if (mPhoneStateListener!=null) {
                            int defaultSubId = SubscriptionManager.INVALID_SUBSCRIPTION_ID;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                defaultSubId = SubscriptionManager.getDefaultDataSubscriptionId();
                            }
                            if (defaultSubId != mPhoneStateListener.subId) {
                                mMsgHandler.sendEmptyMessage(INIT_SIGNALLISTENER);
                            }
                            networkTypeInner = mPhoneStateListener.cellNetType;
                            networkStrengthInner = mPhoneStateListener.signalLevel;
                            rssiInner = mPhoneStateListener.cellRssi;
                            rsrpInner = mPhoneStateListener.cellRsrp;
                            sinrInner = mPhoneStateListener.cellSinr;
                            sinrTypeInner = mPhoneStateListener.cellSinrType;
                        }
                    }
                }
            }

        } catch (Exception ex) {
            YCLog.error(TAG, "innerGetNetworkStrength error:" + ex.toString());
        }
        networkType = networkTypeInner;
        wifiFrequency = wifiFrequencyInner;
        wifiLinkSpeed = wifiLinkSpeedInner;
        wifiStandard = wifiStandardInner;
        networkStrength = networkStrengthInner;
        rssi = rssiInner;
        rsrp = rsrpInner;
        sinr = sinrInner;
        sinrType = sinrTypeInner;
    }

    /**
     * Same flow as innerGetNetworkStrength, for Q and later, but it picks the branch from
     * NetworkCapabilities transports instead of NetworkInfo types. Strength starts at 0 instead of
     * -1, and from R the level uses the WifiManager instance method and wifiStandard is filled.
     */
    public static void innerGetNetworkStrength_29() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return;
        }
        int networkTypeInner = -1;
        int wifiFrequencyInner = 0;
        int wifiLinkSpeedInner = 0;
        int wifiStandardInner = 0;
        int networkStrengthInner = 0;
        int rssiInner = 0;
        int rsrpInner = 0;
        int sinrInner = 0;
        int sinrTypeInner = 0;
        try {
            Context context = HYMedia.getInstance().getAppContext();
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (nc!=null) {
                    if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        networkTypeInner = 100;
                        if (wifiManager!=null) {
                            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                            if (wifiInfo!=null && wifiInfo.getBSSID()!=null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    // The instance method uses the platform's own level scale
                                    // instead of a fixed five levels, so the range can differ from
                                    // the else branch.
                                    networkStrengthInner = wifiManager.calculateSignalLevel(wifiInfo.getRssi());
                                    wifiStandardInner = wifiInfo.getWifiStandard();
                                } else {
                                    networkStrengthInner = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 5);
                                }
                                rssiInner = wifiInfo.getRssi();
                                wifiLinkSpeedInner = wifiInfo.getLinkSpeed();
                                wifiFrequencyInner = wifiInfo.getFrequency();
                                YCLog.info(TAG, "getNetworkStrength wifi strength:" + networkStrength + " networkType:" + networkType + " wifiInfo:" + wifiInfo);
                            }
                        }
                    } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        if (mPhoneStateListener!=null) {
                            // No API check is needed here, since this method only runs from Q and
                            // the call exists from N.
                            int defaultSubId = SubscriptionManager.getDefaultDataSubscriptionId();
                            if (defaultSubId != mPhoneStateListener.subId) {
                                mMsgHandler.sendEmptyMessage(INIT_SIGNALLISTENER);
                            }
                            networkTypeInner = mPhoneStateListener.cellNetType;
                            networkStrengthInner = mPhoneStateListener.signalLevel;
                            rssiInner = mPhoneStateListener.cellRssi;
                            rsrpInner = mPhoneStateListener.cellRsrp;
                            sinrInner = mPhoneStateListener.cellSinr;
                            sinrTypeInner = mPhoneStateListener.cellSinrType;
                        }
                    }
                }
            }

        } catch (Exception ex) {
            YCLog.error(TAG, "innerGetNetworkStrength_29 error:" + ex.toString());
        }
        networkType = networkTypeInner;
        wifiFrequency = wifiFrequencyInner;
        wifiLinkSpeed = wifiLinkSpeedInner;
        wifiStandard = wifiStandardInner;
        networkStrength = networkStrengthInner;
        rssi = rssiInner;
        rsrp = rsrpInner;
        sinr = sinrInner;
        sinrType = sinrTypeInner;
    }

    /**
     * Rescans only when networkType changed since the last successful scan, e.g. a switch from 13
     * to 100. The list is cleared first and then filled with every non-loopback IPv4 address of
     * every interface.
     */
    public static void innerGetLocalIpAddress() {
        if (networkType!=lastNetworkType) {
            try {
                localIpAddress.clear();
                Enumeration<NetworkInterface> interfaceEnumeration = SystemInfoUtils.getNetworkInterfaces();
                if (interfaceEnumeration != null) {
                    while (interfaceEnumeration.hasMoreElements()) {
                        NetworkInterface intf = interfaceEnumeration.nextElement();
                        Enumeration<InetAddress> enumeration = intf.getInetAddresses();
                        if (enumeration != null) {
                            while (enumeration.hasMoreElements()) {
                                InetAddress inetAddress = enumeration.nextElement();
                                if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                                    localIpAddress.add(inetAddress.getHostAddress());
                                    YCLog.info(TAG, "innerGetLocalIpAddress size:" + localIpAddress.size() + " host:" + inetAddress.getHostAddress());
                                }
                            }
                        }
                    }
                    // Recorded only when the interface enumeration was available, so a null
                    // enumeration or an exception makes the next cycle scan again.
                    lastNetworkType = networkType;
                }
            } catch (Exception ex) {
                YCLog.info(TAG, "innerGetLocalIpAddress get IpAddr error:" + ex.toString());
            }
        }
    }

    /**
     * Returns a copy that callers can keep while the loop rebuilds the list; it is empty until a
     * scan has run, which needs enableGetNetWorkStrength.
     */
    public static String[] getLocalIpAddress() {
        String[] local = localIpAddress.toArray(new String[0]);
        YCLog.info(TAG, "getLocalIpAddress type:" + networkType + " len:" + local.length);
        return local;
    }

    /**
     * Takes effect on the next loop cycle and the next signal callback; it neither registers nor
     * unregisters the listener.
     */
    public static void setEnableGetNetWorkStrength(boolean flag) {
        enableGetNetWorkStrength = flag;
    }

    /**
     * Creates the shared listener on first use, otherwise resets and unregisters it, and then
     * registers it again. From N, with ACCESS_NETWORK_STATE and a valid default data subscription,
     * it registers on a TelephonyManager bound to that subscription and records the id. In every
     * other case it registers on the default manager and subId stays -1. It also refreshes
     * simOperator, and does nothing if the telephony service is missing.
     */
    public static void initSignalListener() {
        Context context = HYMedia.getInstance().getAppContext();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager!=null) {
            boolean defaultSignalListener = true;
            if (mPhoneStateListener==null) {
                mPhoneStateListener = new PhoneStateListenerEx();
            } else {
                mPhoneStateListener.reset();
            }
            simOperator = SystemInfoUtils.getSimOperator(telephonyManager);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Object sm = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                if (sm!=null && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                    int checkSubId = SubscriptionManager.getDefaultDataSubscriptionId();
                    if (checkSubId!= SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                        TelephonyManager subTelephonyManager = telephonyManager.createForSubscriptionId(checkSubId);
                        mPhoneStateListener.subId = checkSubId;
                        mPhoneStateListener.register(subTelephonyManager);
                        defaultSignalListener = false;
                        YCLog.info(TAG,"initSignalListener init subId:"+checkSubId);
                    }
                }
            }
            if (defaultSignalListener) {
                mPhoneStateListener.register(telephonyManager);
                YCLog.info(TAG,"initSignalListener init default");
            }
        }
    }

    /**
     * Registers a new SimStateReceiver on the application context on every call; run calls it
     * once, before the loop starts.
     */
    public static void initSimListener() {
        Context context = HYMedia.getInstance().getAppContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction(SimStateReceiver.ACTION_SIM_STATE_CHANGED);
        SimStateReceiver simStateReceiver = new SimStateReceiver();
        context.registerReceiver(simStateReceiver, filter);
    }

    /**
     * One-time setup, then an endless loop that refreshes the cached values about every 1950 ms
     * plus the time the work takes. cpuCore and jiffyHz feed every CPU rate, and totalMemory feeds
     * getMemoryUsage, so they are set before the loop. An interrupt only cuts the current sleep
     * short; the loop never exits.
     */
    @Override
    public void run() {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            jiffyHz = Os.sysconf(OsConstants._SC_CLK_TCK);
        }
        cpuCore = countCPUCores();
        totalMemory = innerGetTotalMemory();
        initSimListener();
        while (true) {
            // Once CPU reading is disabled, cpuRate keeps its last value.
            if (!mCpuNotRead) {
                cpuRate = innerGetProcessCpuRate();
            }
            // The address scan compares the networkType just refreshed with lastNetworkType, so it
            // must run after the strength refresh.
            if (enableGetNetWorkStrength) {
                innerGetNetworkStrength();
                innerGetLocalIpAddress();
            }
            // Free memory is sampled every cycle, whatever the flags say.
            unusedMemory = innerGetUnusedMemory();

            try {
                Thread.sleep(runInterval);
            } catch (InterruptedException e) {
                e.fillInStackTrace();
            }

        }
    }

}
