/*
 * Packs files into one zip archive at a given path. The constructor wraps a single source path
 * into the files array. compress then writes each path in files, followed by each path in
 * extraFiles, as its own entry. Every entry is copied through one 2048-byte buffer.
 */
package com.duowan.base;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileCompression
{
  /**
   * These paths are zipped after files. An empty list adds no entries.
   */
  private List<String> extraFiles = new ArrayList<>();
  private String[] files;
  private String zipPath;

  /**
   * The first argument is the one source file path, and the second is the zip file to write.
   */
  public FileCompression(String paramString1, String paramString2)
  {
    String[] arrayOfString = new String[1];
    arrayOfString[0] = paramString1;
    this.files = arrayOfString;
    this.zipPath = paramString2;
  }

  /**
   * Any exception is caught and only printed, so a half-written archive can remain at zipPath.
   * Because ZipOutputStream rejects a repeated entry name with a ZipException, two sources with
   * the same base name end the archive at the second one.
   */
  public void compress()
  {
    try (FileOutputStream localFileOutputStream = new FileOutputStream(this.zipPath);
        ZipOutputStream localZipOutputStream = new ZipOutputStream(new BufferedOutputStream(localFileOutputStream)))
    {
      // The buffer is shared by every entry. Each read overwrites it, and only the first i bytes
      // are written out.
      byte[] arrayOfByte = new byte[2048];
      if (this.files != null)
      {
        for (String str2 : this.files)
        {
          Log.v("Compress", "Adding: " + str2);
          try (FileInputStream localFileInputStream2 = new FileInputStream(str2);
              BufferedInputStream localBufferedInputStream = new BufferedInputStream(localFileInputStream2, 2048))
          {
            // The entry name is the text after the last '/'. "/a/b/log.txt" becomes "log.txt", and
            // a path with no '/' gives lastIndexOf -1, so the whole string is kept.
            ZipEntry localZipEntry2 = new ZipEntry(str2.substring(1 + str2.lastIndexOf("/")));
            localZipOutputStream.putNextEntry(localZipEntry2);
            while (true)
            {
              int i = localBufferedInputStream.read(arrayOfByte, 0, 2048);
              if (i == -1)
                break;
              localZipOutputStream.write(arrayOfByte, 0, i);
            }
            localBufferedInputStream.close();
          }
        }
      }
      for (String str1 : this.extraFiles)
      {
        Log.v("Compress", "Adding: " + str1);
        try (FileInputStream localFileInputStream1 = new FileInputStream(str1);
            BufferedInputStream localBufferedInputStream2 = new BufferedInputStream(localFileInputStream1, 2048))
        {
          ZipEntry localZipEntry1 = new ZipEntry(str1.substring(1 + str1.lastIndexOf("/")));
          localZipOutputStream.putNextEntry(localZipEntry1);
          while (true)
          {
            int m = localBufferedInputStream2.read(arrayOfByte, 0, 2048);
            if (m == -1)
              break;
            localZipOutputStream.write(arrayOfByte, 0, m);
          }
          localBufferedInputStream2.close();
        }
      }
      localZipOutputStream.close();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
