/*
 * Builds the upload and download addresses for screenshots, smileys and audio clips from the
 * string that Md5.getMd5 returns for a file path. Both getUploadUrl and getCdnUrl pick a host from
 * the last characters of that string. Character 30 becomes the first host label. Character 31 is
 * read as a hex digit and taken modulo the host count to choose one of the eight numbered hosts.
 * The static tables filled in the initializer map each MediaType id to its upload script and
 * directory, so a type must be registered there before it is used. buildFileKey supplies the file
 * name used in the download address.
 */
package com.dallevex.mtp.push.ark.im.im;

import android.util.SparseArray;

import com.dallevex.mtp.push.ark.utils.BasicFileUtils;
import com.dallevex.mtp.push.ark.utils.IMLog;
import com.dallevex.mtp.push.ark.utils.Md5;

import java.io.File;

public class UploadImCommon {
    /**
     * Keyed by the reg argument of buildHostUrl; only 0 is passed in the shown code, which gives
     * ".dx".
     */
    private static final SparseArray<String> hostSuffixes = new SparseArray<>();
    private static final SparseArray<String> userUploadPaths = new SparseArray<>();
    private static final SparseArray<String> uploadPathPrefixes = new SparseArray<>();

    private static final String fallbackHost = "imscreenshot9.static.example";
    /**
     * Indexed through hexCharToIndex, so the array length sets the modulus, and changing its size
     * changes which host every existing digest maps to.
     */
    private static final String[] imscreenshotHosts = {
            "imscreenshot1.static.example",
            "imscreenshot2.static.example",
            "imscreenshot3.static.example",
            "imscreenshot4.static.example",
            "imscreenshot5.static.example",
            "imscreenshot6.static.example",
            "imscreenshot7.static.example",
            "imscreenshot8.static.example"};

    /**
     * Indexed directly by MediaType type id, so the order must stay SCREEN_SHOT 0, SMILEY 1, AUDIO
     * 2.
     */
    private static final String[] typeDirs = {
            "upl", "sml", "snd"
    };

    static {
        // 拼接在主机名中的片段
        hostSuffixes.put(0, ".dx");
        hostSuffixes.put(1, ".wt");

        // 获得文件上传地址路径
        userUploadPaths.put(MediaType.SCREEN_SHOT.getTypeId(), "/user_upl.php");
        userUploadPaths.put(MediaType.SMILEY.getTypeId(), "/user_sml.php");
        userUploadPaths.put(MediaType.AUDIO.getTypeId(), "/user_snd.php");

        // 各文件类型的路径前缀
        uploadPathPrefixes.put(MediaType.SCREEN_SHOT.getTypeId(), "/upl");
        uploadPathPrefixes.put(MediaType.SMILEY.getTypeId(), "/sml");
        uploadPathPrefixes.put(MediaType.AUDIO.getTypeId(), "/snd");
    }

    public static String getUploadUrl(String filePath,
                                      MediaType mediaType,
                                      boolean isDefaultThreeLevelDomain) {
        String md5FileName = Md5.getMd5(filePath);
        IMLog.info("UploadImCommon", "getUploadUrl: file path: %s", filePath);
        IMLog.info("UploadImCommon", "getUploadUrl: file md5 name: %s", md5FileName);
        return buildHostUrl(md5FileName, 0, isDefaultThreeLevelDomain) + userUploadPaths.get(mediaType.getTypeId());
    }

    /**
     * Reads characters 30 and 31 of the digest, so the string must be at least 32 characters long
     * or charAt throws. When the flag is false, the fallback host replaces the hashed choice, but
     * character 30 and the suffix are still prepended.
     */
    private static String buildHostUrl(String md5FileName, int reg, boolean isDefaultThreeLevelDomain) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("http://");
        stringBuilder.append(md5FileName.charAt(30));
        stringBuilder.append(hostSuffixes.get(reg));
        if (isDefaultThreeLevelDomain) {
            int index = hexCharToIndex(md5FileName.charAt(31));
            stringBuilder.append(imscreenshotHosts[index]);
        } else {
            stringBuilder.append(fallbackHost);
        }
        stringBuilder.append(":").append(80);
        return stringBuilder.toString();
    }

    /**
     * Parses one character as a hex digit and wraps it into the host array, for example 'c' is 12
     * and 12 % 8 gives index 4; a non-hex character makes Integer.valueOf throw
     * NumberFormatException.
     */
    private static int hexCharToIndex(char c) {
        return Integer.valueOf(String.valueOf(c), 16) % imscreenshotHosts.length;
    }

    /**
     * Uses the same hashed host with "static" replaced by "mirror", then three directory levels
     * from digest characters 28-29, 26-27 and 24-25, the first prefixed by the type directory. A
     * screenshot digest ending "a1b2c3d4" gives first label "d.dx", host index 4 and the path
     * "/upl_c3/b2/a1/" plus the file key.
     */
    public static String getCdnUrl(String filePath, MediaType mediaType, boolean isDefaultThreeLeveDomain) {
        String md5FileName = Md5.getMd5(filePath);
        int index = hexCharToIndex(md5FileName.charAt(31));
        String fileName = buildFileKey(filePath, md5FileName);
        String imscreenshot = imscreenshotHosts[index];
        return String.format("http://%c.dx%s/%s_%c%c/%c%c/%c%c/%s", md5FileName.charAt(30),
                imscreenshot.replace("static", "mirror"),
                typeDirs[mediaType.getTypeId()],
                md5FileName.charAt(28), md5FileName.charAt(29),
                md5FileName.charAt(26), md5FileName.charAt(27),
                md5FileName.charAt(24), md5FileName.charAt(25),
                fileName);
    }

    /**
     * Joins the file size in bytes, a dash, the digest and the lower-case extension with its dot,
     * so a 2048-byte "shot.PNG" gives "2048-" + digest + ".png"; a missing file has length 0 per
     * java.io.File.
     */
    public static String buildFileKey(String filePath, String md5FileName) {
        File file = new File(filePath);
        return file.length() + "-" + md5FileName + BasicFileUtils.getExtension(filePath);
    }

    /**
     * Type ids double as indexes into typeDirs and as keys into the static SparseArrays.
     */
    public static enum MediaType {
        SCREEN_SHOT(0),
        SMILEY(1),
        AUDIO(2);

        private int typeId;

        MediaType(int typeId) {
            this.typeId = typeId;
        }

        public int getTypeId() {
            return typeId;
        }
    }
}
