/*
 * Static helpers for building, finding, deleting and zipping files given as a directory plus a
 * file name joined with File.separator. createFile always leaves a freshly created empty file by
 * deleting any existing one first. zipFiles uses createFile to prepare the destination and then
 * hands both full paths to FileCompression.
 */
package com.duowan.base;

import android.util.Log;

import java.io.File;

public class FileUtils
{
  /**
   * Returns null for a null argument or when creating the directory or file throws. A failed
   * mkdirs or a false createNewFile is only logged, and the File is still returned.
   */
  public static File createFile(String paramString1, String paramString2)
  {
    if ((paramString1 == null) || (paramString2 == null))
      return null;
    File localFile1 = new File(paramString1);
    if (!localFile1.exists())
    {
      try
      {
        Log.i("FileUtils", "dir " + paramString1 + " not exist");
        if (!localFile1.mkdirs())
          Log.e("FileUtils", "unalble to create dir " + paramString1);
      }
      catch (Exception localException1)
      {
        Log.e("FileUtils", "error while create dir " + paramString1 + ": " + localException1.getMessage());
        return null;
      }
    }
    File localFile2 = new File(paramString1 + File.separator + paramString2);
    // Removing an existing file makes the returned file start out empty.
    if (localFile2.exists())
    {
      Log.i("FileUtils", "delete file " + paramString1 + File.separator + paramString2);
      localFile2.delete();
    }
    try
    {
      if (!localFile2.createNewFile())
        Log.e("FileUtils", "unalble to create file " + paramString1 + File.separator + paramString2);
      return localFile2;
    }
    catch (Exception localException3)
    {
      Log.e("FileUtils", "error while create file " + paramString1 + File.separator + paramString2 + ": " + localException3.getMessage());
      return null;
    }
  }

  public static void deleteFile(String paramString)
  {
    new File(paramString).delete();
  }

  public static void deleteFileIn(String paramString1, String paramString2)
  {
    new File(paramString1 + File.separator + paramString2).delete();
  }

  public static File findFile(String paramString1, String paramString2)
  {
    if (fileExists(paramString1 + File.separator + paramString2))
      return new File(paramString1 + File.separator + paramString2);
    return null;
  }

  /**
   * A null or empty path returns false, and so does any exception raised by the existence check.
   */
  public static boolean fileExists(String paramString)
  {
    if ((paramString == null) || (paramString.length() <= 0))
      return false;
    try
    {
      return new File(paramString).exists();
    }
    catch (Exception localException)
    {
      return false;
    }
  }

  /**
   * Zips the directory paramString1 plus name paramString2 into the directory paramString3 plus
   * name paramString4. For example, ("/d","a.log","/o","a.zip") writes /o/a.zip holding one entry
   * named "a.log". The method stops early if the destination cannot be prepared.
   */
  public static void zipFiles(String paramString1, String paramString2, String paramString3, String paramString4)
  {
    if (createFile(paramString3, paramString4) == null)
    {
      Log.e("FileUtils", "unable to create zip file " + paramString3 + File.separator + paramString4);
      return;
    }
    new FileCompression(paramString1 + File.separator + paramString2, paramString3 + File.separator + paramString4).compress();
  }
}
