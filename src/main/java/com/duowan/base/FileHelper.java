/*
 * Base class for reading a text file through subclass callbacks. A caller sets the file and then
 * calls load. load calls onOpen, then handleLine for each line, then onLoaded. It calls onMissing
 * instead when the file is null, absent, empty, or when reading throws.
 */
package com.duowan.base;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class FileHelper
{
  private File file = null;

  public abstract HandleAction handleLine(String paramString);

  public abstract HandleAction onOpen();

  public abstract void onLoaded();

  public abstract HandleAction onMissing();

  public void setFile(File paramFile)
  {
    this.file = paramFile;
  }

  // Reads the file line by line; a RETURN from onOpen or handleLine stops reading without calling onLoaded.
  public void load()
  {
    if (this.file == null)
    {
      onMissing();
      return;
    }
    // An existing but zero-length file takes the same onMissing path as an absent one.
    if ((this.file.exists()) && (this.file.length() > 0L))
    {
      FileInputStream localObject = null;
      try
      {
        localObject = new FileInputStream(this.file);
        // onOpen runs only after the stream opened. If the open fails, the catch below runs
        // onMissing instead.
        switch (onOpen())
        {
        case RETURN:
          return;
        default:
          BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(localObject));
          while (true)
          {
            String str = localBufferedReader.readLine();
            if (str == null)
              break;
            if (handleLine(str) == HandleAction.RETURN)
              return;
          }
          localBufferedReader.close();
          localObject.close();
          onLoaded();
          break;
        }
      }
      catch (Exception localException1)
      {
        // This catch also receives exceptions thrown by onOpen, handleLine or onLoaded, so each of
        // them ends in onMissing as well.
        Log.e("FileHelper", String.valueOf(localException1.getMessage()));
        onMissing();
        localException1.printStackTrace();
      }
      finally
      {
        // The stream is closed here on every path, including both early RETURN exits.
        if (localObject != null)
        {
          try
          {
            localObject.close();
          }
          catch (IOException localIOException1)
          {
            localIOException1.printStackTrace();
          }
        }
      }
    }
    else
    {
      Log.i("FileHelper", "file exist=" + this.file.exists() + ", file length=" + this.file.length());
      onMissing();
    }
  }

  /**
   * load acts only on RETURN. NOTHING, BREAK and CONTINUE all let reading go on.
   */
  public static enum HandleAction
  {
    NOTHING,
    BREAK,
    CONTINUE,
    RETURN
  }
}
