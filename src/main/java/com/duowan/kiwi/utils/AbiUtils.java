/*
 * Works out which native ABIs the installed APK carries by scanning its zip entries for
 * lib/<abi>/<name>.so, and turns that list into one of four int codes. getCachedAbiList reads the
 * APK once and keeps the list in a static field guarded by a lock, so getCurApkAbiType and the
 * background CacheAbiListThread share a single read. The reader stops after two distinct ABIs, and
 * the converter falls back to ABI_TYPE_ARMEABI for anything it does not recognise.
 */
package com.duowan.kiwi.utils;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AbiUtils {
    public static final int ABI_TYPE_ARMEABI = 0;
    public static final int ABI_TYPE_ARMEABI_V7A = 1;
    public static final int ABI_TYPE_ARM64_V8A = 2;
    public static final int ABI_TYPE_ARMEABI_AND_ARM64_V8A = 3;
    /**
     * Null until the first read, after which the stored list is returned for the rest of the
     * process, including an empty list from a failed read.
     */
    public static List<String> abiList;
    public static final Object lock = new Object();

    /**
     * 获取当前app的abiType
     *
     * @param context context
     * @return abiType
     */
    public static int getCurApkAbiType(Context context) {
        long st = System.currentTimeMillis();
        List<String> curAbiList = getCachedAbiList(context);
        int abiType = convertAbiListToType(curAbiList);
        long tt = System.currentTimeMillis();

        String.format("getCurApkAbiType, abiList:%s, abiType:%s timeDelta:%s ", curAbiList, abiType, tt - st);
        return abiType;
    }

    /**
     * 从apk中读取abilist
     *
     * @param context context
     * @return abi list
     */
    public static List<String> getApkAbiList(Context context) {
        return readApkAbiList(getApkSourcePath(context));
    }

    /**
     * 从缓存中获取当前的abiList
     *
     * @param context context
     * @return abi list
     */
    public static List<String> getCachedAbiList(Context context) {
        if (null != abiList) {
            return abiList;
        } else {
            synchronized (lock) {
                // Checked again under the lock so threads that waited do not read the APK a second
                // time.
                if (null == abiList) {
                    abiList = getApkAbiList(context);
                }
                return abiList; // lock avoid duplicate get!
            }
        }
    }

    public static List<String> readApkAbiList(String apkPath) {
        long st = System.currentTimeMillis();

        List<String> abiList = new ArrayList<>(2);

        // Any failure to open or read the zip is caught, and the ABIs found up to that point,
        // possibly none, are returned.
        try (ZipFile zip = new ZipFile(apkPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String zipEntryName = entry.getName();

                if (null == zipEntryName) {
                    continue;
                }

                if (zipEntryName.endsWith(".so") && zipEntryName.startsWith("lib" + File.separator)) {
                    // For example lib/arm64-v8a/libfoo.so splits into three parts and yields
                    // arm64-v8a, while deeper paths such as lib/a/b/c.so are skipped.
                    String[] split = zipEntryName.split(File.separator);
                    if (split.length != 3) {
                        continue;
                    }

                    String abi = split[1];
                    if (!abiList.contains(abi)) {
                        abiList.add(abi);
                    }

                    // Lists from this method therefore never hold more than two entries, however
                    // many ABIs the APK has.
                    if (abiList.size() >= 2) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            new StringBuilder().append("getAbiList E: ").append(e);
        }

        long tt = System.currentTimeMillis();

        String.format("getApkSupportAbiList, abiList:%s timeDelta:%s ", abiList, tt - st);
        return abiList;
    }

    public static int convertAbiListToType(List<String> abiList) {
        if (null == abiList || abiList.isEmpty()) {
            new StringBuilder().append("convertAbiList2AbiTypeVal, WTF: empty abiList: ").append(abiList);
            return ABI_TYPE_ARMEABI;
        }

        int firstAbiType = abiNameToType(abiList.get(0));
        if (abiList.size() == 1) {
            return firstAbiType;
        }

        if (abiList.size() == 2) {
            int secondAbiType = abiNameToType(abiList.get(1));
            // A pair only counts when it is armeabi-v7a plus arm64-v8a in either order, and two
            // equal types or any other name, such as x86, fall through to ABI_TYPE_ARMEABI.
            if (secondAbiType == firstAbiType || firstAbiType == ABI_TYPE_ARMEABI || secondAbiType == ABI_TYPE_ARMEABI) {
                new StringBuilder().append("convertAbiList2AbiTypeVal, WTF: may one or more dirty abi! abiList: ").append(abiList);
            } else {
                return ABI_TYPE_ARMEABI_AND_ARM64_V8A;
            }
        } else {
            new StringBuilder().append("convertAbiList2AbiTypeVal, WTF: we do NOT support more than 2 abi! curAbiList: ").append(abiList);
            // Always true here, since empty, one-entry and two-entry lists are handled above.
            if (abiList.size() > 2) {
                return abiList.contains("arm64-v8a") && abiList.contains("armeabi-v7a")
                        ? ABI_TYPE_ARMEABI_AND_ARM64_V8A : ABI_TYPE_ARMEABI;
            }
        }

        // Reached only by a two-entry list rejected above.
        new StringBuilder().append("convertAbiList2AbiTypeVal, WTF: unexpected code! curAbiList: ").append(abiList);
        return ABI_TYPE_ARMEABI;
    }

    public static int abiNameToType(String abiName) {
        if (Objects.equals(abiName, "armeabi-v7a")) {
            return ABI_TYPE_ARMEABI_V7A;
        } else if (Objects.equals(abiName, "arm64-v8a")) {
            return ABI_TYPE_ARM64_V8A;
        }
        // Any other name, null included, maps to ABI_TYPE_ARMEABI.
        return ABI_TYPE_ARMEABI;
    }

    public static String getApkSourcePath(Context context) {
        return context.getApplicationInfo().sourceDir;
    }

    /**
     * Fills the abi list cache off the calling thread.
     */
    public static final class CacheAbiListThread extends Thread {
        /**
         * Must be assigned before start(), and run only uses it when the cache is still empty.
         */
        public Context context;

        @Override
        public void run() {
            AbiUtils.getCachedAbiList(context);
        }
    }
}
