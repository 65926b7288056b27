package com.dallevex.fig.utils;

public class UriHelper {
    /**
     * Null or blank input yields null, not "". Only the literal "&amp;" is replaced, in a single
     * pass, so "&amp;amp;" becomes "&amp;".
     */
    public static String unescapeAmp(String uri) {
        if (isBlank(uri)) {
            return null;
        }
        String mUri = new String(uri);
        return replace(mUri, "&amp;", "&");
    }


    public static boolean isEmpty(final String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(final String str) {
        if (null == str || str.length() == 0) {
            return true;
        }
        if (isEmpty(str.trim())) {
            return true;
        }
        return false;
    }

    public static String replace(String camera, String exclude, String s) {
        // An empty pattern returns the input unchanged; indexOf("") is always 0, so the loop would
        // never end.
        if (null == exclude || exclude.equals("")) return camera;
        String tmp_result = "";
        String result = "";
        int len = exclude.length();
        // Non-overlapping matches are replaced left to right. Example: ("a&amp;b", "&amp;", "&")
        // gives "a&b".
        while (true) {
            int pos_of_camera = camera.indexOf(exclude);
            if (pos_of_camera == -1) {
                break;
            }
            tmp_result = result + camera.substring(0, pos_of_camera);
            result = tmp_result + s;
            camera = camera.substring(pos_of_camera + len);
        }
        result += camera;

        return result;
    }
}
