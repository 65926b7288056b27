/*
 * Picks an IRom implementation that matches the device's system build and forwards
 * overlay-permission checks and requests to it. Detection is lazy: recordRomInfo schedules a
 * background runnable that fills romName, and for some builds romVersion, using RomUtils. Until
 * that finishes, checkPermission reports false and requestPermission does nothing except schedule
 * detection again. Once a name is known, the first check or request builds the IRom from it and
 * stores it in rom, and later calls reuse it. getRequestCode separately picks a window layout type
 * from the API level.
 */
package com.duowan.kiwi.basefloating.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.kiwi.basefloating.permission.rom.CommonRom;
import com.duowan.kiwi.basefloating.permission.rom.HuaWeiRom;
import com.duowan.kiwi.basefloating.permission.rom.IRom;
import com.duowan.kiwi.basefloating.permission.rom.MeiZuRom;
import com.duowan.kiwi.basefloating.permission.rom.MiUIRom;
import com.duowan.kiwi.basefloating.permission.rom.OppoRom;
import com.duowan.kiwi.basefloating.permission.rom.QiKuRom;
import com.duowan.kiwi.basefloating.permission.rom.RomUtils;
import com.duowan.kiwi.basefloating.permission.rom.VivoRom;

import org.jetbrains.annotations.NotNull;

public class RomManager implements IRomManager {

    /**
     * Process-wide singleton created on the first getInstance call with double-checked locking;
     * being volatile, other threads see the fully constructed object.
     */
    private volatile static IRomManager instance;
    private static final Object instanceLock = new Object();
    private static final Object romLock = new Object();
    /**
     * Stays null until checkPermission or requestPermission stores what getRom returns; after
     * that, a later change to romName no longer changes it.
     */
    private volatile IRom rom;
    private String romName = null;
    /**
     * Set only by Huawei and Xiaomi detection, and passed unchanged to IRom.requestPermission.
     */
    private String romVersion = null;
    private RomManager(){
    }

    public static IRomManager getInstance(){
        if (instance == null){
            synchronized (instanceLock){
                if (instance == null){
                    instance = new RomManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the stored strategy if there is one, otherwise builds a new one from the name; it
     * never assigns rom itself. Flyme, Huawei and Oppo get their own class on every API level,
     * while Xiaomi, Qiku and Vivo get theirs only below API 23. For example, "vivo" on API 26 and
     * "other" on any level fall through to CommonRom.
     */
    private IRom getRom(@NotNull final String romName){
        if (rom == null){
            synchronized (romLock){
                if (rom == null){
                    switch (romName) {
                        case "flyme":
                            return new MeiZuRom();
                        case "huawei":
                            return new HuaWeiRom();
                        case "oppo":
                            return new OppoRom();
                    }

                    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        switch (romName) {
                            case "xiaomi":
                                return new MiUIRom();

                            case "qiku":
                                return new QiKuRom();

                            case "vivo":
                                return new VivoRom();
                            default: return new CommonRom();
                        }
                    }else {
                        return new CommonRom();
                    }
                }
            }
        }
        return rom;

    }

    @Override
    public boolean checkPermission(Context context) {
        // An empty name means detection has not run or not finished, so the check answers false
        // instead of guessing.
        if (TextUtils.isEmpty(romName)){
            recordRomInfo();
            return false;
        }
        rom = getRom(romName);
        return rom.checkPermission(context);
    }

    @Override
    public void requestPermission(Activity activity, int requestCode) {
        // Same guard as checkPermission: no settings screen is opened until a name is known.
        if (TextUtils.isEmpty(romName)){
            recordRomInfo();
            return;
        }
        rom = getRom(romName);
        rom.requestPermission(activity, romVersion,requestCode);
    }

    @Override
    public void recordRomInfo() {
        if (TextUtils.isEmpty(romName)){
            // Detection runs off the calling thread because it spawns getprop processes, so its
            // result only shows up on a later call.
            KHandlerThread.runAsync(new CheckAndRecordRomInfoRunnable());
        }
    }

    public void setRomName(String val){
        romName = val;
    }

    // Window layout types: 2002 TYPE_PHONE, 2005 TYPE_TOAST, 2038 TYPE_APPLICATION_OVERLAY
    @Override
    public int getRequestCode() {
        // Traced by API level: below 19 the value stays 2002; 19 to 22 gives 2005; 23 gives 2002
        // for "xiaomi" and 2005 otherwise; 24 and 25 match neither branch and keep 2002; 26 and
        // above give 2038.
        int code = 2002;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                if (Build.VERSION_CODES.M == android.os.Build.VERSION.SDK_INT && "xiaomi".equals(romName)) {
                    code = 2002;
                } else {
                    code = 2005;
                }

            }else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                code = 2038;
            }
        }
        return code;
    }

    class CheckAndRecordRomInfoRunnable implements  Runnable{
        private CheckAndRecordRomInfoRunnable() {
        }

        @Override
        public void run() {
            // Names that never get a version keep romVersion null, so for them this guard never
            // returns early.
            if (!TextUtils.isEmpty(romName) && !TextUtils.isEmpty(romVersion)) return;
            // The checks run in the same order as getRom's cases, so the name set here selects the
            // matching strategy there.
            if (RomUtils.isFlyme()) {
                setRomName("flyme");
            } else if (RomUtils.isHuawei()) {
                setRomName("huawei");

                String emuiVer = RomUtils.getEmuiVersion();
                // String.valueOf on a null version stores the text "null", not a null reference.
                romVersion = String.valueOf(emuiVer);
            } else if (RomUtils.isOppo()) {
                setRomName("oppo");
            } else if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (RomUtils.isMiui()) {
                    setRomName("xiaomi");
                    // A failed MIUI lookup gives -1, which is stored as "-1".
                    romVersion = String.valueOf(RomUtils.getMiuiVersionCode());
                } else if (RomUtils.isQiku()) {
                    setRomName("qiku");
                } else if (RomUtils.isVivo()) {
                    setRomName("vivo");
                } else {
                    setRomName("other");
                }
            } else {
                setRomName("other");
            }
        }
    }





}
