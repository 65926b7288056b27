/*
 * Static helpers for patch bookkeeping: they locate the patch folder and the lock file, read app
 * version details, hand patch files to Tinker, and keep per-rule state in one private preferences
 * file named from the prefix plus the SDK's prefsName. That file holds RULE_ID, ROLLBACK, REPORTED
 * and one RESULT_ key per rule. markRollback, isRollbackMarked and saveRuleInfo hold a file lock
 * on cloudpatch.lock while they touch it. getHotFixDir and the preference helpers read the
 * HotFixSdk singleton, so HotFixSdk.init is expected to run first.
 */
package com.dallevex.mtp.hyhotfix.basic;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyhotfix.jce.UserId;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.shareutil.ShareFileLockHelper;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;
import java.io.IOException;

public class HotFixManager {
    // for preferences
    public static String prefix = "hotfix" + "_";

    /**
     * Creates a Throwable only to capture the current call stack, then checks every frame for the
     * XposedBridge class name and logs once per matching frame; the loop never stops early.
     */
    public static boolean isXposedInstalled() {
        boolean xpInstalled = false;
        Throwable ex = new Throwable();
        StackTraceElement[] stackElements = ex.getStackTrace();
        for (StackTraceElement stackElement : stackElements) {
            if (stackElement.getClassName() != null
                    && "de.robv.android.xposed.XposedBridge".equals(stackElement.getClassName())) {
                xpInstalled = true;
                MTPApi.LOGGER.info("NewHotFix", "found xp");
            }
        }

        return xpInstalled;
    }

    /**
     * Uses the SDK's configured folder unless it is null or empty; in that case it falls back to a
     * hotfix subfolder of the app's external files folder.
     */
    public static String getHotFixDir(Context context) {
        String dir = HotFixSdk.getInstance().hotFixDir;
        if (dir == null || "".equals(dir)) {
            dir = context.getExternalFilesDir("").getAbsolutePath() + File.separator
                    + "hotfix";
        }
        return dir;
    }

    /**
     * Returns null when the context has no ApplicationInfo; callers pass the result straight to
     * the lock helper inside their try blocks.
     */
    public static File getLockFile(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo == null) {
            return null;
        }
        return new File(applicationInfo.dataDir, "cloudpatch.lock");
    }

    /**
     * Any failure of the package lookup is swallowed and yields "unknown"; a version code such as
     * 42 comes back as "42".
     */
    public static String getVersionCode(Context context) {
        String version = "unknown";
        try {
            version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (Throwable ignored) {
        }
        return version;
    }

    public static String getVersionName(Context context) {
        String version = "unknown";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable ignored) {
        }
        return version;
    }

    public static void installPatch(Context context, String path) {
        TinkerInstaller.onReceiveUpgradePatch(context, path);
    }

    /**
     * Any exception while opening the preferences is swallowed and reads as not reported.
     */
    public static boolean isReported(Context context) {
        boolean reported = false;
        try {
            SharedPreferences sp = context.getSharedPreferences(prefix + HotFixSdk.getInstance().prefsName, Context.MODE_PRIVATE);
            reported = sp.getBoolean("REPORTED", false);
        } catch (Exception e) {
        }

        return reported;
    }

    /**
     * Maps the patch file path to a version folder name and a version file name, then checks for
     * that file under Tinker's patch folder; a path with no version folder counts as absent.
     */
    public static boolean hasPatch(Context context, String path) {
        String checkDir = SharePatchFileUtil.getPatchVersionDirectory(path);
        if (checkDir == null) {
            return false;
        }
        String srcFPath = SharePatchFileUtil.getPatchDirectory(context).getAbsolutePath() + "/" + checkDir;
        File checkFile = new File(srcFPath, SharePatchFileUtil.getPatchVersionFile(path));
        return checkFile.exists();
    }

    /**
     * If taking the lock throws, the write is skipped too, because both steps share one try; a
     * lock that was taken is released in finally.
     */
    public static void markRollback(Context context) {
        MTPApi.LOGGER.info("NewHotFix", "patch rollback mark");
        ShareFileLockHelper fileLock = null;
        try {
            fileLock = ShareFileLockHelper.getFileLock(HotFixManager.getLockFile(context));
            SharedPreferences sp = context.getSharedPreferences(prefix + HotFixSdk.getInstance().prefsName, Context.MODE_PRIVATE);
            sp.edit().putBoolean("ROLLBACK", true).commit();
        } catch (Exception ignored) {
            // ignored
        } finally {
            if (fileLock != null) {
                try {
                    fileLock.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Takes the same lock as the writers before it reads; any failure reads as false.
     */
    public static boolean isRollbackMarked(Context context) {
        boolean rb = false;
        ShareFileLockHelper fileLock = null;
        try {
            fileLock = ShareFileLockHelper.getFileLock(HotFixManager.getLockFile(context));
            SharedPreferences sp = context.getSharedPreferences(prefix + HotFixSdk.getInstance().prefsName, Context.MODE_PRIVATE);
            rb = sp.getBoolean("ROLLBACK", false);
        } catch (Exception ignored) {
            // ignored
        } finally {
            if (fileLock != null) {
                try {
                    fileLock.close();
                } catch (IOException ignored) {
                }
            }
        }
        return rb;
    }

    /**
     * Returns -1 when no rule has been saved or when the preferences cannot be opened.
     */
    public static int getRuleId(Context context) {
        int ruleId = -1;
        try {
            SharedPreferences sp = context.getSharedPreferences(prefix + HotFixSdk.getInstance().prefsName, Context.MODE_PRIVATE);
            ruleId = sp.getInt("RULE_ID", -1);
        } catch (Exception e) {
        }

        return ruleId;
    }

    /**
     * Looks up RESULT_ followed by the rule id, so rule 7 reads RESULT_7; -1 means nothing is
     * stored for that rule, either because it was never written or because a successful report
     * reset it.
     */
    public static int getResult(Context context, int ruleId) {
        int result = -1;
        try {
            SharedPreferences sp = context.getSharedPreferences(prefix + HotFixSdk.getInstance().prefsName, Context.MODE_PRIVATE);
            String resultKey = "RESULT_" + ruleId;
            result = sp.getInt(resultKey, -1);
        } catch (Exception e) {
        }

        return result;
    }

    public static void saveRuleId(Context context, int ruleId) {
        saveRuleInfo(context, ruleId, false);
    }

    /**
     * Stores the rule id, clears any rollback mark and sets REPORTED to rTag in a single commit,
     * so saving a rule also discards an earlier rollback request.
     */
    public static void saveRuleInfo(Context context, int ruleId, boolean rTag) {
        ShareFileLockHelper fileLock = null;
        try {
            fileLock = ShareFileLockHelper.getFileLock(HotFixManager.getLockFile(context));
            SharedPreferences sp = context.getSharedPreferences(prefix + HotFixSdk.getInstance().prefsName, Context.MODE_PRIVATE);
            sp.edit().putInt("RULE_ID", ruleId)
                    .putBoolean("ROLLBACK", false)
                    .putBoolean("REPORTED", rTag).commit();
        } catch (Exception e) {
        } finally {
            if (fileLock != null) {
                try {
                    fileLock.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Reports asynchronously, and only the callbacks store the outcome. With rule 7 and event 3, a
     * failed call leaves RESULT_7 = 3, while a successful one marks the rule reported and resets
     * RESULT_7 to -1. A cancelled call stores nothing.
     */
    public static void reportResult(final Context context, UserId user, final int ruleId, final int event) {
        MTPApi.LOGGER.debug("NewHotFix", "report:%d,rule:%d", event, ruleId);
        NS.get(HotFixWupApi.class).reportMobileUpdateResult(
                HotFixWupHelper.buildMobileUpdateReq(context.getApplicationContext(), user, ruleId, event))
                .enqueue(new NSCallback<Object>() {
                    @Override
                    public void onError(NSException e) {
                        MTPApi.LOGGER.debug("HotFixReportService", "reportMobileUpdateResult.onError", e);
                        // 如果返回错误，则记录状态
                        saveReportEvent(context, ruleId, event);
                    }

                    @Override
                    public void onResponse(NSResponse<Object> response) {
                        MTPApi.LOGGER.debug("HotFixReportService", "reportMobileUpdateResult.onResponse");
                        saveRuleInfo(context, ruleId, true); // 如果上传成功了 就清空缓存
                        saveReportEvent(context, ruleId, -1);
                    }

                    @Override
                    public void onCancelled() {
                        MTPApi.LOGGER.debug("HotFixReportService", "reportMobileUpdateResult.onCancelled");
                    }
                });
    }

    /**
     * Clears the mark before asking Tinker to roll back, so each mark leads to one rollback
     * request; this write does not take the file lock that markRollback uses.
     */
    public static boolean rollbackPatchIfMarked(Context context) {
        if (isRollbackMarked(context)) {
            MTPApi.LOGGER.info("NewHotFix", "real rollback patch");
            SharedPreferences sp = context.getSharedPreferences(
                    prefix + HotFixSdk.getInstance().prefsName, Context.MODE_PRIVATE);
            sp.edit().putBoolean("ROLLBACK", false).commit();
            Tinker.with(context).rollbackPatch();
            return true;
        }
        return false;
    }

    /**
     * Failures are swallowed, so a lost write leaves the previous value for that rule in place.
     */
    public static void saveReportEvent(Context context, int ruleId, int event) {
        MTPApi.LOGGER.debug("NewHotFix", "save report ev:%d,rule:%d", event, ruleId);
        try {
            SharedPreferences sp = context.getSharedPreferences(prefix + HotFixSdk.getInstance().prefsName, Context.MODE_PRIVATE);
            String resultKey = "RESULT_" + ruleId;
            sp.edit().putInt(resultKey, event).commit();
        } catch (Exception ignored) {
        }
    }
}
