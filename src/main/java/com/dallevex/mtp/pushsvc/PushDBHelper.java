/*
 * Keeps the push service's local state in one SQLite database: the device token, a test flag,
 * start time and count, a string key/value store, received messages and notification statistics.
 * Each public method opens the database through SQLiteOpenHelper, runs one small query or write,
 * and on an SQL error logs it, reports it through PushInfoCollector.onDbError and returns a
 * neutral value (null, false, -1 or nothing) instead of throwing. The schema is written out twice,
 * in onCreate and in rebuildDB, and the two must stay identical. Version upgrades run step methods
 * found by reflection, and any failure falls back to dropping and recreating every table. The
 * message and notification tables are trimmed to their newest 500 rows after each insert, so
 * duplicate detection only reaches back that far.
 */
package com.dallevex.mtp.pushsvc;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallevex.mtp.pushsvc.msg.PushMessage;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.lang.reflect.Method;

/**
 * Most methods call getReadableDatabase or getWritableDatabase themselves, so callers never hold a
 * database handle; the schema helpers onCreate, onUpgrade, rebuildDB and isTableExist take the
 * handle SQLiteOpenHelper passes in.
 */
public class PushDBHelper extends SQLiteOpenHelper
{
    // current database version
    public static int DB_VERSION = 12;
    /**
     * File name handed to SQLiteOpenHelper; changing it makes the helper open a different, empty
     * database and run onCreate again.
     */
    public static String DB_NAME = "com.dallevex.mtp.pushsvc.db";
    /**
     * Kept so recordMsg can read the app key through AppPackageUtil.getAppKey.
     */
    public Context context = null;

    /**
     * No database is opened here; SQLiteOpenHelper opens it lazily on the first
     * getReadableDatabase or getWritableDatabase call, and that call is what triggers onCreate or
     * onUpgrade.
     */
    public PushDBHelper(Context context)
    {
        super(context, DB_NAME, null, DB_VERSION);

        this.context = context;
    }

    /**
     * Runs once, when the database file has no schema yet. Every table the rest of the class reads
     * is created here. The same statements appear in rebuildDB, so a column added here must be
     * added there too, or a rebuilt database will differ from a fresh one.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {
        PushLog.getInstance().logError("PushDBHelper.onCreate ver=" + DB_VERSION);
        try
        {
            // push device info
            db.execSQL("create table push_info(token varchar(256), deviceid varchar(64), mac varchar(64));");

            // app test flag
            db.execSQL("create table push_ctl_info(test integer);");

            db.execSQL("create table push_jni_watcher(pid integer);");

            db.execSQL(
                "create table push_account_info(appid integer primary key, "
                + "account varchar(64), ticket varchar(64), multi bit, appver varchar(64), "
                + "thirdpartytoken varchar(256), umengtoken varchar(256));");

            // record received msg ids
            db.execSQL(
                "create table push_msg(id integer primary key autoincrement, "
                + "msg_id long, msg_body varchar(4096), state long, msgflag bit);");

            // record push service info, like times, first start time
            db.execSQL("create table push_start_info(start_time long, times integer);");

            db.execSQL("create table push_receivers(id integer primary key autoincrement, "
                + "pkg_name varchar(128), class_name varchar(128));");

            db.execSQL("create table push_ctl_info_from_server("
                + "version integer, stop integer, not_restart integer, no_crash_report integer);");

            db.execSQL("create table push_svc_alive_time_table(id integer primary key autoincrement, "
                    + "start long, end long);");

            db.execSQL("create table push_svc_net_time_table(id integer primary key autoincrement, "
                    + "type integer, start long, end long);");

            db.execSQL("create table push_svc_tcp_time_table(id integer primary key autoincrement, "
                    + "tcp_connected integer, start long, end long);");

            db.execSQL("create table app_running_status_table(id integer primary key autoincrement, "
                    + "status integer, start long, end long);");

            db.execSQL("create table app_net_access_table(id integer primary key autoincrement, "
                    + "status integer, time long);");

            db.execSQL("create table push_cmd_time_table(cmd varchar(64) primary key, "
                    + "cmd_key long, time long);");

            db.execSQL("create table str_2_str_table(id integer primary key autoincrement, "
                    + "key_str varchar(256), val_str varchar(256));");

            db.execSQL("create table push_account_bind_token(account varchar(64));");

            // record statistics of receving notifications
            db.execSQL("create table push_notification_state_statistics(id integer primary key autoincrement, "
                    + "pushchannel varchar(64), state long, pushid long, msgid long);");
        }
        catch(SQLException e)
        {
            // The exception is rethrown after reporting, so the open call that triggered onCreate
            // fails rather than returning a database with only some tables.
            PushLog.getInstance().logError("PushDBHelper.onCreate can not create db error: " + e.toString());

            PushInfoCollector.getInstance().onDbError();
            throw e;
        }
    }

    /*
    Only called when open db in case of current ver > new ver.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Overriding SQLiteOpenHelper's default, which throws on downgrade, lets an older build
        // open a newer file. Nothing is dropped or changed here, so the existing tables are used
        // as they are. The catch only covers the logging call.
        try
        {
            PushLog.getInstance().logError(
                    "PushDBHelper.onDowngrade oldVer=" + oldVersion
                    + ", newVer=" + newVersion);
        }
        catch (SQLException e)
        {
            PushLog.getInstance().logError("can not drop db, error=" + e.toString());

            PushInfoCollector.getInstance().onDbError();
        }
    }

    /**
     * Upgrades one version at a time by looking up a public method named onUpgrade<i>to<i+1> that
     * takes an SQLiteDatabase and returns boolean. For example, going from 10 to 12 invokes
     * onUpgrade10to11 and then onUpgrade11to12.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        PushLog.getInstance().logError(
                "PushDBHelper.onUpgrade oldVer=" + oldVersion
                        + ", newVer=" + newVersion);

        // The loop stops at newVersion, which is DB_VERSION as passed to the constructor, so
        // raising DB_VERSION requires a matching step method for each new version.
        for(int i=oldVersion; i<newVersion; i++)
        {
            String upgradeFuncName = "onUpgrade" + i + "to" + (i+1);
            try
            {
                // getMethod on this.getClass() only finds public methods, including those declared
                // by a subclass. A lookup that finds nothing throws NoSuchMethodException, which
                // lands in the catch below and rebuilds the database.
                Method m = this.getClass().getMethod(upgradeFuncName, SQLiteDatabase.class);
                boolean isUpgradeOK = (boolean)m.invoke(this, db);
                // A step that returns false means the schema can't be migrated in place. The whole
                // database is recreated empty and the remaining steps are skipped, since rebuildDB
                // already produces the current schema.
                if(!isUpgradeOK)
                {
                    rebuildDB(db);
                    break;
                }
            }
            catch(Exception e)
            {
                PushLog.getInstance().logError(
                        "PushDBHelper.onUpgrade oldVer=" + oldVersion
                                + ", newVer=" + newVersion
                                + "err=" + e.toString());

                rebuildDB(db);
                break;
            }
        }
    }

    /**
     * Drops each known table that exists, checked through isTableExist, and then recreates the
     * full current schema, so all stored data is lost. Nothing here is caught, so an SQL error
     * propagates to the caller. The create statements must match onCreate exactly.
     */
    public final void rebuildDB(SQLiteDatabase db)
    {
        PushLog.getInstance().logError("PushDBHelper.rebuildDB");

        // drop all tables
        if(isTableExist(db, "push_info"))
        {
            db.execSQL("drop table push_info;");
        }

        if(isTableExist(db, "push_ctl_info"))
        {
            db.execSQL("drop table push_ctl_info;");
        }

        if(isTableExist(db, "push_jni_watcher"))
        {
            db.execSQL("drop table push_jni_watcher;");
        }

        if(isTableExist(db, "push_account_info"))
        {
            db.execSQL("drop table push_account_info;");
        }

        if(isTableExist(db, "push_msg"))
        {
            db.execSQL("drop table push_msg;");
        }

        if(isTableExist(db, "push_start_info"))
        {
            db.execSQL("drop table push_start_info;");
        }

        if(isTableExist(db, "push_receivers"))
        {
            db.execSQL("drop table push_receivers;");
        }

        if(isTableExist(db, "push_ctl_info_from_server"))
        {
            db.execSQL("drop table push_ctl_info_from_server;");
        }

        if(isTableExist(db, "push_svc_alive_time_table"))
        {
            db.execSQL("drop table push_svc_alive_time_table;");
        }

        if(isTableExist(db, "push_svc_net_time_table"))
        {
            db.execSQL("drop table push_svc_net_time_table;");
        }

        if(isTableExist(db, "push_svc_tcp_time_table"))
        {
            db.execSQL("drop table push_svc_tcp_time_table;");
        }

        if(isTableExist(db, "app_running_status_table"))
        {
            db.execSQL("drop table app_running_status_table;");
        }

        if(isTableExist(db, "app_net_access_table"))
        {
            db.execSQL("drop table app_net_access_table;");
        }

        if(isTableExist(db, "push_cmd_time_table"))
        {
            db.execSQL("drop table push_cmd_time_table;");
        }

        if (isTableExist(db, "str_2_str_table"))
        {
            db.execSQL("drop table str_2_str_table;");
        }

        if (isTableExist(db, "push_account_bind_token"))
        {
            db.execSQL("drop table push_account_bind_token;");
        }

        if (isTableExist(db, "push_notification_state_statistics"))
        {
            db.execSQL("drop table push_notification_state_statistics;");
        }

        // create all tables
        db.execSQL("create table push_info(token varchar(256), deviceid varchar(64), mac varchar(64));");

        // app test flag
        db.execSQL("create table push_ctl_info(test integer);");

        db.execSQL("create table push_jni_watcher(pid integer);");

        db.execSQL(
                "create table push_account_info(appid integer primary key, "
                        + "account varchar(64), ticket varchar(64), multi bit, appver varchar(64), "
                        + "thirdpartytoken varchar(256), umengtoken varchar(256));");

        // record received msg ids
        db.execSQL(
                "create table push_msg(id integer primary key autoincrement, "
                        + "msg_id long, msg_body varchar(4096), state long, msgflag bit);");

        // record push service info, like times, first start time
        db.execSQL("create table push_start_info(start_time long, times integer);");

        db.execSQL("create table push_receivers(id integer primary key autoincrement, "
                + "pkg_name varchar(128), class_name varchar(128));");

        db.execSQL("create table push_ctl_info_from_server("
                + "version integer, stop integer, not_restart integer, no_crash_report integer);");

        db.execSQL("create table push_svc_alive_time_table(id integer primary key autoincrement, "
                + "start long, end long);");

        db.execSQL("create table push_svc_net_time_table(id integer primary key autoincrement, "
                + "type integer, start long, end long);");

        db.execSQL("create table push_svc_tcp_time_table(id integer primary key autoincrement, "
                + "tcp_connected integer, start long, end long);");

        db.execSQL("create table app_running_status_table(id integer primary key autoincrement, "
                + "status integer, start long, end long);");

        db.execSQL("create table app_net_access_table(id integer primary key autoincrement, "
                + "status integer, time long);");

        db.execSQL("create table push_cmd_time_table(cmd varchar(64) primary key, "
                + "cmd_key long, time long);");

        db.execSQL("create table str_2_str_table(id integer primary key autoincrement, "
                + "key_str varchar(256), val_str varchar(256));");

        db.execSQL("create table push_account_bind_token(account varchar(64));");

        // record statistics of receving notifications
        db.execSQL("create table push_notification_state_statistics(id integer primary key autoincrement, "
                + "pushchannel varchar(64), state long, pushid long, msgid long);");
    }

    /**
     * Inserts or overwrites: hasStrKey picks between update and insert. Null key or value is
     * ignored without logging. Any exception, not only SQL ones, is printed and swallowed, so
     * callers can't tell whether the value was stored.
     */
    public void saveStrKey2StrVal(String key, String val)
    {
        if(key == null || val == null)
            return;

        try {
            if (hasStrKey(key))
            {
                updateStrKey2StrVal(key, val);
            }
            else
            {
                addStrKey2StrVal(key, val);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends a row even when the key already exists; the duplicate check only logs.
     * str_2_str_table has no unique constraint on key_str, so direct callers can end up with
     * several rows for one key, which is why saveStrKey2StrVal checks first.
     */
    public void addStrKey2StrVal(String key, String val)
    {
        if(key == null || val == null)
        {
            PushLog.getInstance().logError(
                    "PushDBHelper.addStrKey2StrVal invalid args, key=" + key
                    + ", value=" + val);

            return;
        }

        if (hasStrKey(key))
        {
            PushLog.getInstance().logError(
                "PushDBHelper.addStrKey2StrVal already have key=" + key);
        }

        try
        {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db)
                return;

            PushLog.getInstance().logError(
                    "PushDBHelper.addStrKey2StrVal key=" + key + ", value=" + val);

            ContentValues cv = new ContentValues();
            cv.put("key_str", key);
            cv.put("val_str", val);

            // insert returns -1 on failure instead of throwing, so a negative row id is the only
            // sign the write was rejected.
            long rowid = db.insert("str_2_str_table", null, cv);
            if(rowid < 0)
            {
                PushLog.getInstance().logError("PushDBHelper.addStrKey2StrVal failed on saving to db");
            }
        }
        catch(SQLException e)
        {
            PushLog.getInstance().logError("PushDBHelper.addStrKey2StrVal can not open db for writeable: " + e.toString());

            PushInfoCollector.getInstance().onDbError();
        }
    }

    /**
     * Returns the val_str of the first row the cursor yields for the key. It returns null for a
     * null key, an absent key, a null database or an SQLite error, so null can't tell "missing"
     * apart from "failed".
     */
    public String getStrVal(String key)
    {
        String ret = null;

        if(key == null)
            return ret;

        Cursor c = null;
        try
        {
            SQLiteDatabase db = getReadableDatabase();
            if (null == db)
                return ret;

            // The key is bound as a parameter instead of concatenated, so any characters in it are
            // matched literally.
            c = db.rawQuery(
                    "select * from str_2_str_table where key_str=?;",
                    new String[]{key});

            if (c.moveToNext())
            {
                ret = c.getString(c.getColumnIndex("val_str"));
            }
        }
        catch(SQLiteException e)
        {
            PushLog.getInstance().logError("PushDBHelper.getStrVal " + e.getMessage());

            PushInfoCollector.getInstance().onDbError();
        }
        finally
        {
            if(c != null)
            {
                c.close();
            }
        }

        return ret;
    }

    /**
     * Reports whether at least one row has the key. On an SQLite error it returns false, which
     * makes saveStrKey2StrVal take the insert path.
     */
    public boolean hasStrKey(String key)
    {
        Cursor c = null;

        try
        {
            SQLiteDatabase db = getReadableDatabase();
            if (null == db)
                return false;

            c = db.query("str_2_str_table", null, "key_str=?", new String[]{key}, null, null, null);

            if (c.moveToFirst())
            {
                // Returning inside try still runs the finally block, so the cursor is closed on
                // this path too.
                return true;
            }
        } catch (SQLiteException e) {
            PushLog.getInstance().logError(
                    "PushDBHelper.hasStrKey " + e.getMessage());

            PushInfoCollector.getInstance().onDbError();
        } finally {
            if(c != null)
            {
                c.close();
            }
        }

        return false;
    }

    /**
     * Changes val_str for every row whose key_str matches, since the update's where clause is by
     * key, not by row id. A missing key is only logged; the query below then finds no row and
     * nothing is written.
     */
    public void updateStrKey2StrVal(String key, String val)
    {
        if(key == null || val == null)
        {
            PushLog.getInstance().logError(
                    "PushDBHelper.updateStrKey2StrVal invalid args, key=" + key
                    + ", value=" + val);

            return;
        }

        if (!hasStrKey(key))
        {
            PushLog.getInstance().logError(
                    "PushDBHelper.updateStrKey2StrVal don't have key=" + key);
        }

        Cursor c = null;
        try
        {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db)
                return;

            c = db.query("str_2_str_table", null, "key_str=?", new String[]{key}, null, null, null);

            // Writes only when a matching row exists, so this method never inserts. key_str is
            // rewritten with the same value it already has.
            if (c.moveToNext())
            {
                ContentValues cv = new ContentValues();
                cv.put("key_str", key);
                cv.put("val_str", val);

                PushLog.getInstance().logError(
                        "PushDBHelper.updateStrKey2StrVal, key=" + key + ", value=" + val);

                db.update("str_2_str_table", cv, "key_str=?", new String[]{key});
            }
        } catch (SQLException e) {
            PushLog.getInstance().logError(
                    "PushDBHelper.updateStrKey2StrVal can not open db for writeable: "
                            + e.toString());

            PushInfoCollector.getInstance().onDbError();
        } finally {
            if(c != null)
            {
                c.close();
            }
        }
    }

    // get device info from db
    public PushDeviceInfo getPushDeviceInfo()
    {
        // Only the token column is copied into the result. Null is returned when push_info has no
        // row, when the database handle is null or when an SQL error occurs, so callers must check
        // for null.
        PushDeviceInfo info = new PushDeviceInfo();

        Cursor c = null;

        try
        {
            SQLiteDatabase db = getReadableDatabase();
            if (null == db)
                return null;

            c = db.query("push_info", null, null, null, null, null, null);
            // push_info is expected to hold at most one row; only the first row the cursor yields
            // is read.
            if(c.moveToFirst())
            {
                // token
                info.token = c.getString(c.getColumnIndex("token"));

                // deviceid
                int idx = c.getColumnIndex("deviceid");
                if(idx != -1)
                {
                    c.getBlob(idx);
                }
                else
                {
                    PushLog.getInstance().logError("PushDBHelper.getPushDeviceInfo invalid deviceid col=" + idx);
                }

                // mac
                idx = c.getColumnIndex("mac");
                if(idx != -1)
                {
                    c.getBlob(idx);
                }
                else
                {
                    PushLog.getInstance().logError("PushDBHelper.getPushDeviceInfo invalid mac col=" + idx);
                }

                return info;
            }

            return null;
        }
        catch(SQLException e)
        {
            PushLog.getInstance().logError("PushDBHelper.getPushDeviceInfo can not open db for readable: " + e.toString());

            PushInfoCollector.getInstance().onDbError();
        }
        finally
        {
            if(c != null)
            {
                c.close();
            }
        }

        return null;
    }

    /**
     * Clears every row of push_info, so getPushDeviceInfo returns null until a new row is written.
     */
    public void removePushDeviceInfo()
    {
        try
        {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db)
                return;

            db.delete("push_info", null, null);
        }
        catch(SQLiteException e)
        {
            PushLog.getInstance().logError("PushDBHelper.removePushDeviceInfo can not open db for writeable: " + e.toString());

            PushInfoCollector.getInstance().onDbError();
        }
    }

    /**
     * Runs the same delete as removePushDeviceInfo but reports the outcome: true after the delete,
     * false for a null database or an SQLite error.
     */
    public boolean removeTokenId()
    {
        try
        {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db)
                return false;

            db.delete("push_info", null, null);
        }
        catch(SQLiteException e)
        {
            PushLog.getInstance().logError("PushDBHelper.removeTokenIDFromDB can not open db for writeable: " + e.toString());

            PushInfoCollector.getInstance().onDbError();
            return false;
        }

        return true;
    }

    /**
     * Keeps exactly one row by deleting all rows before inserting, storing true as 1 and false as
     * 0. Returns true only when the insert succeeds.
     */
    public boolean saveTestFlag(boolean isMilitaryTestEnv)
    {
        try
        {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db)
                return false;

            PushLog.getInstance().logError("PushService saveTestFlagToDB save=" + isMilitaryTestEnv);

            // only has one flag
            db.delete("push_ctl_info", null, null);

            ContentValues cv = new ContentValues();
            cv.put("test", isMilitaryTestEnv ? 1 : 0);

            long rowid = db.insert("push_ctl_info", null, cv);
            if(rowid < 0)
            {
                PushLog.getInstance().logError("PushDBHelper.saveTestFlagToDB failed on saving to db");
                return false;
            }

            PushLog.getInstance().logError("PushDBHelper.saveTestFlagToDB successfully save to db");

            return true;
        }
        catch(SQLiteException e)
        {
            PushLog.getInstance().logError("PushDBHelper.saveTestFlagToDB can not open db for writeable: " + e.toString());

            PushInfoCollector.getInstance().onDbError();
        }

        return false;
    }

    /**
     * Returns true only when the first row's test column is exactly 1. An empty table, any other
     * value, a null database and every error give false.
     */
    public boolean getTestFlag()
    {
        Cursor c = null;
        try
        {
            SQLiteDatabase db = getReadableDatabase();
            if (null == db)
                return false;

            c = db.query("push_ctl_info", null, null, null, null, null, null);
            if(c.moveToFirst())
            {
                // get flag
                int flag = c.getInt(c.getColumnIndex("test"));

                if(flag == 1)
                {
                    return true;
                }
            }
        }
        catch(SQLException e)
        {
            PushLog.getInstance().logError("PushDBHelper.getTestFlagFromDB can not open db for readable: " + e.toString());

            PushInfoCollector.getInstance().onDbError();
        }
        catch(Throwable e)
        {
            // any other failure means the flag is not set
            return false;
        }
        finally
        {
            if(c != null)
            {
                c.close();
            }
        }

        return  false;
    }

    /**
     * Replaces the single push_start_info row with the given start time and count. It returns
     * false only for a null database, a rejected insert or an SQLite error.
     */
    public boolean setStartTimeInfo(long startTime, int times)
    {
        try
        {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db)
                return false;

            PushLog.getInstance().logError(
                    "PushService setStartTimeInfo startTime=" + startTime
                            + ", times=" + times);

            // only has one info
            db.delete("push_start_info", null, null);

            ContentValues cv = new ContentValues();
            cv.put("start_time", startTime);
            cv.put("times", times);

            long rowid = db.insert("push_start_info", null, cv);
            if(rowid < 0)
            {
                PushLog.getInstance().logError("PushDBHelper.setStartTimeInfo failed on saving to db");
                return false;
            }

            PushLog.getInstance().logError("PushDBHelper.setStartTimeInfo successfully save to db");
        }
        catch(SQLiteException e)
        {
            PushLog.getInstance().logError("PushDBHelper.setStartTimeInfo can not open db for writeable: " + e.toString());

            PushInfoCollector.getInstance().onDbError();
            return false;
        }

        return true;
    }

    /**
     * Empties push_start_info, after which getStartTime and getStartCount both return -1.
     */
    public void clearStartTimeInfo()
    {
        try
        {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db)
                return;

            PushLog.getInstance().logError("PushService.clearStartTimeInfo");

            // only has one info
            db.delete("push_start_info", null, null);
        }
        catch(SQLiteException e)
        {
            PushLog.getInstance().logError("PushDBHelper.setStartTimeInfo can not open db for writeable: " + e.toString());

            PushInfoCollector.getInstance().onDbError();
        }
    }

    /**
     * Returns start_time from the first row, or -1 when there is no row, no database handle or an
     * SQL error.
     */
    public long getStartTime()
    {
        Cursor c = null;
        try
        {
            SQLiteDatabase db = getReadableDatabase();
            if (null == db)
                return -1;

            c = db.query("push_start_info", null, null, null, null, null, null);
            if(c.moveToFirst())
            {
                // get time
                int idx = c.getColumnIndex("start_time");
                return c.getLong(idx);
            }
        }
        catch(SQLException e)
        {
            PushLog.getInstance().logError("PushDBHelper.getStartTimes can not open db for readable: " + e.toString());

            PushInfoCollector.getInstance().onDbError();
        }
        finally
        {
            if(c != null)
            {
                c.close();
            }
        }

        return -1;
    }

    /**
     * Reads the times column the same way getStartTime reads start_time, with the same -1 result
     * for no row, no handle or an error.
     */
    public int getStartCount()
    {
        Cursor c = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (null == db)
                return -1;

            c = db.query("push_start_info", null, null, null, null, null, null);
            if (c.moveToFirst())
            {
                // get count
                int idx = c.getColumnIndex("times");
                return c.getInt(idx);
            }
        } catch (SQLException e) {
            PushLog.getInstance().logError("PushDBHelper.getLastStartTime can not open db for readable: " + e.toString());

            PushInfoCollector.getInstance().onDbError();
        } finally {
            if(c != null)
            {
                c.close();
            }
        }

        return -1;
    }

    /*!
    @brief record msgid to db
    @param msg - message from push server
    @param fromThirdParty - if true, this msg is from third party service
     */
    public boolean recordMsg(PushMessage msg, boolean fromThirdParty)
    {
        // Returns true once the row is stored. It returns false when the app key check rejects the
        // message, the insert fails or an SQL error occurs.
        try
        {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db)
                return false;

            // Messages from the push server itself must carry this app's key in msg.type. With an
            // app key of 7, msg.type 7 or 0 is accepted and 3 is rejected. An app key of 0 turns
            // the check off, and third-party messages always skip it.
            if(!fromThirdParty)
            {
                int buildPushAppKey = AppPackageUtil.getAppKey(context);
                if (buildPushAppKey != 0) {
                    try {
                        if (msg.type != buildPushAppKey && msg.type != 0) {
                            PushLog.getInstance().logError("PushDBhelper.recordMsg, msg.appkey is not same with the appkey from androidmanifest.xml");
                            return false;
                        }

                    } catch (NumberFormatException e) {
                        PushLog.getInstance().logError("PushDBhelper.recordMsg" + e.toString());
                    }
                }
            }

            // data
            ContentValues cv = new ContentValues();
            cv.put("msg_id", msg.msgId);
            cv.put("msg_body", msg.payload);
            // New messages start with state 1; addMsgState later ORs more bits into this value.
            cv.put("state", 1L);
            cv.put("msgflag", fromThirdParty);

            long rowid = db.insert("push_msg", null, cv);
            if(rowid < 0)
            {
                PushLog.getInstance().logError("PushDBHelper.recordMsg failed on saving msgid to db");
                return false;
            }
            else
            {
                PushLog.getInstance().logError(
                        "PushDBHelper.recordMsg successfully save msgid to db, msg from thirdparty = " + fromThirdParty);

                // only keep the newest 500 items
                db.execSQL("delete from push_msg "
                        + "where (select count(id) from push_msg) > 500 and id in (select id from push_msg "
                        + "order by id desc limit (select count(id) "
                        + "from push_msg) offset 500)");
            }
        }
        catch(SQLException e)
        {
            PushLog.getInstance().logError("PushDBHelper.recordMsg can not open db for writeable: " + e.toString());

            PushInfoCollector.getInstance().onDbError();
            return false;
        }

        return true;
    }

    /**
     * Stores one notification event under a numeric channel code and returns false, without
     * writing, when the channel name is not recognized. Only SQLiteException is caught here.
     */
    public boolean recordNotification(String pushChannel, long state, long pushId, long msgId){
        PushLog.getInstance().logError("PushDBHelper.recordNotification, pushchannel " + pushChannel + ", state:" + state);

        try {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db) {
                PushLog.getInstance().logError("PushDBHelper.recordNotification, db is null");
            }

            // getChannelCode returns a boxed Short that is unboxed here; -1 is the value it uses
            // for unknown names.
            short channeldID = getChannelCode(pushChannel);
            if(channeldID == -1) {
                return false;
            }

            ContentValues notification = new ContentValues();
            notification.put("pushchannel", channeldID);
            notification.put("state", state);
            notification.put("pushid", pushId);
            notification.put("msgid", msgId);

            long rowId = db.insert("push_notification_state_statistics", null, notification);
            if(rowId<0){
                PushLog.getInstance().logError("PushDBHelper.recordNotification, failed insert notification to db");
                return false;
            }else{
                PushLog.getInstance().logError("PushDBHelper.recordNotification, succeed insert notification to db");

                //only record 500 items most
                db.execSQL("delete from push_notification_state_statistics "
                        + "where (select count(id) from push_notification_state_statistics) > 500 and id in (select id from push_notification_state_statistics "
                        + "order by id desc limit(select count(id) "
                        + "from push_notification_state_statistics) offset 500)");
            }
        } catch (SQLiteException e) {
            PushLog.getInstance().logError("PushDBHelper.recordNotification, exception:"+e.getMessage());

            PushInfoCollector.getInstance().onDbError();
            return false;
        }

        return true;
    }

    /**
     * Maps a channel name to its code by exact, case-sensitive equals. Most codes are single bits
     * (0x1, 0x2, 0x4, 0x10, 0x20, 0x40), one name maps to 0, and any other name gives -1.
     */
    public final Short getChannelCode(String pushChannelName){
        if(pushChannelName.equals("Xiaomi")){
            return 0x1;
        }else if(pushChannelName.equals("HUAWEI")){
            return 0x2;
        }else if(pushChannelName.equals("Umeng")){
            return 0x4;
        }else if(pushChannelName.equals("OPPO")){
            return 0x20;
        }else if(pushChannelName.equals("Meizu")){
            return 0x10;
        }else if(pushChannelName.equals("Yypush")){
            return 0x0;
        }else if(pushChannelName.equals("Vivo")){
            return 0x40;
        }else {
            return -1;
        }
    }

    /**
     * Rejects a message id already present in push_msg and logs every stored row when it does.
     * Because push_msg is trimmed to 500 rows, an id older than that is accepted again, and a
     * database error also results in acceptance.
     */
    public boolean acceptNewMsg(long msgId)
    {
        if(isReduplicateMsg(msgId))
        {
            printReceivedMsgs();

            return false;
        }

        return true;
    }

    /**
     * ORs the given bits into the stored state. For example, a stored state of 1 with state 4
     * becomes 5. The value is computed from the first matching row only, then written to every row
     * with that msg_id. An absent msgId changes nothing.
     */
    public void addMsgState(long msgId, long state)
    {
        Cursor c = null;
        try
        {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db)
                return;

            // msgId is a long, so concatenating it into the where clause only ever inserts digits
            // and an optional minus sign.
            c = db.query("push_msg", null, "msg_id=" + msgId, null, null, null, null);

            while(c.moveToNext())
            {
                // data
                ContentValues cv = new ContentValues();

                //state field is a 8byte
                long curState = c.getLong(c.getColumnIndex("state"))|state;
                cv.put("state", curState);

                PushLog.getInstance().logError(
                        "PushDBHelper.addMsgState, msgid=" + msgId
                        + " updating state to " + cv.getAsLong("state"));

                db.update("push_msg", cv, "msg_id=" + msgId, null);
                break;
            }
        } catch (SQLException e) {
            PushLog.getInstance().logError("PushDBHelper.addMsgState can not open db for writeable: " + e.toString());

            PushInfoCollector.getInstance().onDbError();
        } finally {
            if(c != null)
            {
                c.close();
            }
        }
    }

    /**
     * Returns true when any push_msg row has this msg_id. It returns false for no match, a null
     * database or an SQLite error.
     */
    public boolean isReduplicateMsg(long msgId)
    {
        Cursor c = null;
        try
        {
            SQLiteDatabase db = getReadableDatabase();
            if (null == db)
                return false;

            c = db.query("push_msg", null, "msg_id=" + msgId, null, null, null, null);
            if(c.moveToFirst())
            {
                return true;
            }
        }
        catch(SQLiteException e)
        {
            PushLog.getInstance().logError("PushDBHelper.isReduplicateMsg " + e.getMessage());

            PushInfoCollector.getInstance().onDbError();
        }
        finally
        {
            if(c != null)
            {
                c.close();
            }
        }

        return false;
    }

    /**
     * Logs one line listing every stored message as "id - msg_id - state;". Because push_msg is
     * trimmed after each insert, the list normally holds at most 500 entries.
     */
    public void printReceivedMsgs()
    {
        Cursor c = null;
        try
        {
            SQLiteDatabase db = getWritableDatabase();
            if (null == db)
                return;

            c = db.query("push_msg", null, null, null, null, null, null);

            String msgTup = "";
            while(c.moveToNext())
            {
                msgTup += c.getString(c.getColumnIndex("id")) + " - ";

                msgTup += c.getString(c.getColumnIndex("msg_id")) + " - ";

                // Note: state column is long
                msgTup += c.getLong(c.getColumnIndex("state")) + "; ";
            }

            PushLog.getInstance().logError("PushDBHelper.printReceivedMsgs tuple id - msg_id - state: " + msgTup);
        }
        catch(SQLException e)
        {
            PushLog.getInstance().logError("PushDBHelper.printReceivedMsgs can not open db for writeable: " + e.toString());

            PushInfoCollector.getInstance().onDbError();
        }
        finally
        {
            if(c != null)
            {
                c.close();
            }
        }
    }

    /*
    test if a table exists
     */
    public boolean isTableExist(SQLiteDatabase db, String name)
    {
        // Counts sqlite_master entries of type table with the trimmed name, so " push_msg "
        // matches push_msg. A null name, no match and any error all give false, and errors are
        // also reported to PushInfoCollector.
        if (name == null)
            return false;

        boolean result = false;

        Cursor c = null;
        try
        {
            String sql = "select count(*) as c from sqlite_master where type ='table' and name =? ";
            c = db.rawQuery(sql, new String[]{name.trim()});
            if (c.moveToNext())
            {
                int count = c.getInt(0);
                if (count > 0)
                {
                    result = true;
                }
            }
        }
        catch(Exception e)
        {
            PushLog.getInstance().logError("PushDBHelper.isTableExist... error" + e.getMessage());

            PushInfoCollector.getInstance().onDbError();
        }
        finally
        {
            // The isClosed check keeps a cursor that is already closed from being closed twice.
            if (null != c && !c.isClosed())
            {
                c.close();
            }
        }

        return result;
    }

    /*!
    @class push device info
     */
    public static class PushDeviceInfo
    {
        /**
         * The only field getPushDeviceInfo fills in, taken from the token column of push_info.
         */
        public String token = null;      // device token
    }

    /*!
    @class push account info
     */
    public class PushAccountInfo
    {
    }

    /*!
    @class ctl info from server
     */
    public static class PushCtlMsgFromServer
    {
    }

    /*!
    @class push cmd time
     */
    public static class PushCmdTime
    {

    }
}
