/*
 * Reads a cached JSON text file found at rootPath joined with a relative path, and turns it into
 * an object with one shared Gson instance. exists only checks that a regular file is there.
 * loadFromFile repeats that check, reads the file one character at a time while dropping carriage
 * returns, and then parses the text. A missing file, a read error or a parse error all end in null
 * rather than a thrown exception.
 */
package com.duowan.ark.http.v2.test.tools;

import com.duowan.ark.util.KLog;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * 用于读取本地JSON数据缓存文件
 */
public class CacheAccessor {

    public static final Gson GSON = new Gson();

    /**
     * 缓存文件根目录
     * */
    public String rootPath;

    public CacheAccessor(String rootPath) {
        this.rootPath = rootPath;
    }

    public static boolean isEmpty(String string){
        return string == null || string.length() == 0;
    }

    /**
     * 确认缓存文件是否存在
     * */
    public boolean exists(String cacheFilePath){
        if(isEmpty(cacheFilePath)){
            return false;
        }

        // The path is plain string concatenation, so one of the two parts must carry the
        // separator, e.g. "/data/" + "a.json".
        File file = new File(rootPath + cacheFilePath);
        return file.exists() && !file.isDirectory();
    }

    /**
     * 加载Json string 并使用gson转换为对象
     * */
    public <T> T loadFromFile(String cacheFilePath, Class<T> clazz){
        if(isEmpty(cacheFilePath)){
            return null;
        }

        File file = new File(rootPath + cacheFilePath);
        if(!file.exists()|| file.isDirectory()){
            return null;
        }
        /**读取文件中的字符串*/
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // InputStreamReader without a charset decodes with the platform default charset.
            InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file));
            int data;
            char c;
            while ((data = inputStreamReader.read()) != -1){
                c = (char) data;
                // Dropping '\r' makes a CRLF file read the same as an LF file.
                if(c == '\r'){
                    continue;
                }
                stringBuilder.append(c);
            }
            inputStreamReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        /**use gson to get clazz Class object*/
        try {
            return GSON.fromJson(stringBuilder.toString(), clazz);
        } catch (Exception e) {
            KLog.info("gson parse error, " + e.getMessage() + e.getClass() + "json str=" + stringBuilder.toString());
            e.printStackTrace();
        }
        return null;
    }

}
