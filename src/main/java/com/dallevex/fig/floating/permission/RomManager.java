/*
 * Detects which vendor ROM the device runs and routes floating-window permission checks and
 * requests to a matching IRom strategy. Detection is asynchronous: recordRomInfo posts a runnable
 * to FloatingWindowManager's background thread, which fills romName and, for some ROMs,
 * romVersion. Until then checkPermission reports false and requestPermission does nothing, and
 * each call triggers detection again. getRom builds the strategy once from romName, and
 * getRomRequestCode chooses the overlay window type from the API level.
 */
package com.dallevex.fig.floating.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.WindowManager;

import com.dallevex.fig.floating.FloatingWindowManager;
import com.dallevex.fig.floating.permission.rom.CommonRom;
import com.dallevex.fig.floating.permission.rom.HuaWeiRom;
import com.dallevex.fig.floating.permission.rom.IRom;
import com.dallevex.fig.floating.permission.rom.MeiZuRom;
import com.dallevex.fig.floating.permission.rom.MiUIRom;
import com.dallevex.fig.floating.permission.rom.OppoRom;
import com.dallevex.fig.floating.permission.rom.QiKuRom;
import com.dallevex.fig.floating.permission.rom.RomUtils;
import com.dallevex.fig.floating.permission.rom.VivoRom;

import org.jetbrains.annotations.NotNull;

/**
 * this is rom manager
 */
public class RomManager implements IRomManager {
    /**
     * Values written to romName by detection and matched in getRom's switch.
     */
    private static final String ROM_FlYME = "flyme";
    private static final String ROM_HUAWEI = "huawei";
    private static final String ROM_OPPO = "oppo";
    private static final String ROM_XIAOMI = "xiaomi";
    private static final String ROM_QIKU = "qiku";
    private static final String ROM_VIVO = "vivo";
    private static final String ROM_OTHER = "other";

    public String romName = null;
    public String romVersion = null;

    /**
     * Created once by getRom; later changes to romName do not replace it.
     */
    public volatile IRom rom;

    /**
     * Double-checked singleton guarded by instanceLock.
     */
    public volatile static IRomManager instance;

    public static IRomManager getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new RomManager();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean checkPermission(Context context) {
        // Detection has not finished yet, so it is started and no permission is reported rather
        // than guessing the ROM.
        if (TextUtils.isEmpty(romName)) {
            recordRomInfo();
            return false;
        }
        rom = getRom(romName);
        return rom.checkPermission(context);
    }

    @Override
    public void requestPermission(Activity activity, int requestCode) {
        if (TextUtils.isEmpty(romName)) {
            recordRomInfo();
            return;
        }
        rom = getRom(romName);
        // romVersion is passed along; it stays null for ROMs whose detection branch does not
        // record one.
        rom.requestPermission(activity, romVersion, requestCode);
    }

    /**
     * API 19 to 23 gives TYPE_TOAST, except API 23 with the one ROM name tested here. API 26 and
     * up gives TYPE_APPLICATION_OVERLAY, and everything else, including API 24 to 25 and that API
     * 23 case, gives TYPE_PHONE. Before detection finishes romName is null, so the API 23
     * exception cannot apply.
     */
    @Override
    public int getRomRequestCode() {
        // From Android Rom_Oreo, use TYPE_APPLICATION_OVERLAY instead of TYPE_PHONE etc.
        int requestCode = ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) && !(Build.VERSION.SDK_INT == Build.VERSION_CODES.M && ROM_XIAOMI.equals(romName)))
                ? WindowManager.LayoutParams.TYPE_TOAST
                : ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE);
        return requestCode;
    }

    @Override
    public void recordRomInfo() {
        // Posts only while romName is empty; once the runnable sets it, later calls do nothing.
        // getInstance here also creates FloatingWindowManager, whose constructor starts the
        // thread.
        if (TextUtils.isEmpty(romName)) {
            new Handler(FloatingWindowManager.getInstance().handlerThread.getLooper()).post(new CheckAndRecordRomInfoRunnable());
        }
    }

    public class CheckAndRecordRomInfoRunnable implements Runnable {
        private CheckAndRecordRomInfoRunnable() {
        }

        @Override
        public void run() {
            // Runs only while name or version is missing. The checks run in order and the first
            // match wins; on API 23 and above the last three vendor checks are skipped and any ROM
            // not matched earlier becomes ROM_OTHER.
            if (TextUtils.isEmpty(romName) || TextUtils.isEmpty(romVersion)) {
                if (RomUtils.isFlyme()) {
                    setRomName(ROM_FlYME);
                } else if (RomUtils.isHuawei()) {
                    setRomName(ROM_HUAWEI);
                    String emuiVersion = RomUtils.getEmuiVersion();
                    // String.valueOf turns a null version into the text "null".
                    romVersion = String.valueOf(emuiVersion);
                } else if (RomUtils.isOppo()) {
                    setRomName(ROM_OPPO);
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (RomUtils.isMiui()) {
                        setRomName(ROM_XIAOMI);
                        int miuiVersion = RomUtils.getMiuiVersionCode();
                        romVersion = String.valueOf(miuiVersion);
                    } else if (RomUtils.isQiKu()) {
                        setRomName(ROM_QIKU);
                    } else if (RomUtils.isVivo()) {
                        setRomName(ROM_VIVO);
                    } else {
                        setRomName(ROM_OTHER);
                    }
                } else {
                    setRomName(ROM_OTHER);
                }
            }
        }
    }

    public static final Object instanceLock = new Object();
    public static final Object romLock = new Object();

    /**
     * The romName argument matters only on the first call; after that the cached strategy is
     * returned whatever name is passed. The API check mirrors detection, so below API 23 three
     * more names get their own strategy and any other name gets CommonRom.
     */
    public final IRom getRom(@NotNull String romName) {
        if (this.rom == null) {
            synchronized (romLock) {
                if (this.rom == null) {
                    switch (romName) {
                        case ROM_FlYME:
                            this.rom = new MeiZuRom();
                            break;
                        case ROM_HUAWEI:
                            this.rom = new HuaWeiRom();
                            break;
                        case ROM_OPPO:
                            this.rom = new OppoRom();
                            break;
                        default:
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                switch (romName) {
                                    case ROM_XIAOMI:
                                        this.rom = new MiUIRom();
                                        break;
                                    case ROM_QIKU:
                                        this.rom = new QiKuRom();
                                        break;
                                    case ROM_VIVO:
                                        this.rom = new VivoRom();
                                        break;
                                    default:
                                        this.rom = new CommonRom();
                                }
                            } else {
                                this.rom = new CommonRom();
                            }
                    }

                }
            }
        }
        return this.rom;
    }

    /**
     * Called by the detection runnable on the background thread.
     */
    public void setRomName(String romName) {
        this.romName = romName;
    }
}
