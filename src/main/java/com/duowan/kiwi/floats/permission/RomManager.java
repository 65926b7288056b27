/*
 * Answers the floating-window permission check by choosing a rom-specific IRom from the rom name
 * stored in RomPreference and delegating to it. A background runnable that probes RomUtils writes
 * that name. So the first check on a device with nothing recorded schedules the probe and returns
 * false. The chosen IRom is kept in mRom and reused for every later check, and RomManager itself
 * is a lazily created process-wide singleton.
 */
package com.duowan.kiwi.floats.permission;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.duowan.kiwi.common.RomPreference;
import com.duowan.kiwi.common.RomUtils;
import com.duowan.kiwi.floats.permission.rom.CommonRom;
import com.duowan.kiwi.floats.permission.rom.HuaWeiRom;
import com.duowan.kiwi.floats.permission.rom.IRom;
import com.duowan.kiwi.floats.permission.rom.MeiZuRom;
import com.duowan.kiwi.floats.permission.rom.MiUIRom;
import com.duowan.kiwi.floats.permission.rom.OppoRom;
import com.duowan.kiwi.floats.permission.rom.QiKuRom;
import com.duowan.kiwi.floats.permission.rom.VivoRom;
import com.dallevex.mtp.utils.ThreadUtils;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("WeakerAccess")
public class RomManager implements IRomManager {

    /**
     * Created with double-checked locking; volatile makes the published instance visible to other
     * threads.
     */
    private static volatile IRomManager sInstance;
    private static final Object sInstanceLock = new Object();
    private static final Object sRomLock = new Object();
    /**
     * Set by hasFloatPermission and never cleared, so the first choice sticks for the life of the
     * process.
     */
    private volatile IRom mRom;

    private RomManager() {
    }

    public static IRomManager getInstance() {
        if (sInstance == null) {
            synchronized (sInstanceLock) {
                if (sInstance == null) {
                    sInstance = new RomManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * Once mRom is set, its value is returned and the rom argument is ignored. flyme, huawei and
     * oppo always get their own IRom. On API 23 and above every other name gets CommonRom; below
     * it, xiaomi, qiku and vivo get their own. For example, vivo gives CommonRom on API 23 and
     * VivoRom on API 22, and other gives CommonRom at every level. The new instance is not stored
     * here; the caller assigns it.
     */
    private IRom selectRom(@NotNull String rom) {
        if (mRom == null) {
            synchronized (sRomLock) {
                if (mRom == null) {
                    switch (rom) {
                        case "flyme":
                            return new MeiZuRom();
                        case "huawei":
                            return new HuaWeiRom();
                        case "oppo":
                            return new OppoRom();
                        default:
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                return new CommonRom();
                            }

                            switch (rom) {
                                case "xiaomi":
                                    return new MiUIRom();
                                case "qiku":
                                    return new QiKuRom();
                                case "vivo":
                                    return new VivoRom();
                                default:
                                    return new CommonRom();
                            }
                    }
                }
            }
        }

        return mRom;
    }

    @Override
    public boolean hasFloatPermission(Context context) {
        String rom = RomPreference.getRom();
        // Nothing is recorded yet, so detection starts and the check denies for now; a later call
        // can then pick the rom.
        if (TextUtils.isEmpty(rom)) {
            recordRomInfo();
            return false;
        }

        mRom = selectRom(rom);
        return mRom.hasFloatPermission(context);
    }

    public void recordRomInfo() {
        ThreadUtils.runAsync(new CheckAndRecordRomInfoRunnable());
    }

    /**
     * Checks roms in the same order as selectRom: flyme, huawei and oppo first, then the roms
     * handled below API 23, and otherwise other.
     */
    class CheckAndRecordRomInfoRunnable implements Runnable {

        private CheckAndRecordRomInfoRunnable() {
        }

        @Override
        public void run() {
            String rom = RomPreference.getRom();
            String verCode = RomPreference.getRomVersion();
            // Skips only when both a name and a version are stored. Only huawei and xiaomi write a
            // version, so for every other rom detection runs again each time it is scheduled.
            if (!TextUtils.isEmpty(rom) && !TextUtils.isEmpty(verCode)) {
                return;
            }

            if (RomUtils.isFlyme()) {
                RomPreference.setRom("flyme");
            } else if (RomUtils.isHuawei()) {
                RomPreference.setRom("huawei");
                RomPreference.setRomVersion(RomUtils.getEmuiVersion());
            } else if (RomUtils.isOppo()) {
                RomPreference.setRom("oppo");
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (RomUtils.isMiui()) {
                    RomPreference.setRom("xiaomi");
                    RomPreference.setRomVersion(String.valueOf(RomUtils.getMiuiVersion()));
                } else if (RomUtils.isQiku()) {
                    RomPreference.setRom("qiku");
                } else if (RomUtils.isVivo()) {
                    RomPreference.setRom("vivo");
                } else {
                    RomPreference.setRom("other");
                }
            } else {
                RomPreference.setRom("other");
            }
        }
    }
}
