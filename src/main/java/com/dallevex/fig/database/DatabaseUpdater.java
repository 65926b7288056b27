/*
 * Holds raw SQL statements for schema upgrades, grouped into one array per step and collected in
 * order in allMigrations. Adding a column is a single ALTER; renaming a versioned table is done by
 * creating the new table, copying rows into it and dropping the old one. How and when the
 * statements run is decided by the caller.
 */
package com.dallevex.fig.database;

import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

public class DatabaseUpdater {

    /**
     * Adds the four profile columns to the V3 accounts table; existing rows get NULL in them.
     */
    public static final String[] userAccountsV3Migrations = new String[]{
        "ALTER TABLE `user_accounts_V3` ADD COLUMN nickName VARCHAR",
        "ALTER TABLE `user_accounts_V3` ADD COLUMN yy BIGINT",
        "ALTER TABLE `user_accounts_V3` ADD COLUMN avatarUrl VARCHAR",
        "ALTER TABLE `user_accounts_V3` ADD COLUMN lastLoginTime BIGINT",
    };

    /**
     * DEFAULT 0 gives existing history rows 0 instead of NULL for the new flag.
     */
    public static final String[] liveHistoryV304Migrations = new String[]{
        "ALTER TABLE `live_history_version_3.0.4` ADD COLUMN lLiveCompatibleFlag BIGINT DEFAULT 0",
    };

    /**
     * Rebuilds two tables under new names, with liveUid and uid as primary keys. Each INSERT must
     * run before its DROP or the rows are lost.
     */
    public static final String[] liveHistoryV305Migrations = new String[]{
        "CREATE TABLE \"live_history_version_3.0.5\" (\"avatarUrl\" VARCHAR, \"cid\" VARCHAR, \"contentIntro\" VARCHAR, \"gameName\" VARCHAR, \"imageUrl\" VARCHAR, \"lLiveCompatibleFlag\" BIGINT, \"liveName\" VARCHAR, \"liveNick\" VARCHAR, \"liveUid\" VARCHAR PRIMARY KEY, \"livingType\" INTEGER, \"presenterUid\" BIGINT, \"userUid\" BIGINT, \"visitTime\" BIGINT);",
        "INSERT INTO \"live_history_version_3.0.5\" (\"avatarUrl\",\"cid\",\"contentIntro\",\"gameName\",\"imageUrl\",\"lLiveCompatibleFlag\",\"liveName\",\"liveNick\",\"liveUid\",\"livingType\",\"presenterUid\",\"userUid\",\"visitTime\") SELECT \"avatarUrl\",\"cid\",\"contentIntro\",\"gameName\",\"imageUrl\",\"lLiveCompatibleFlag\",\"liveName\",\"liveNick\",\"liveUid\",\"livingType\",\"presenterUid\",\"userUid\",\"visitTime\" FROM \"live_history_version_3.0.4\";",
        "DROP TABLE \"live_history_version_3.0.4\";",
        "CREATE TABLE \"fans_storage_info_1.1\" (\"hosts\" VARCHAR, \"lastReadMessage\" BIGINT, \"newPost\" SMALLINT, \"postsFollow\" VARCHAR, \"postsSquare\" VARCHAR, \"uid\" BIGINT PRIMARY KEY, \"unreadMessageCount\" INTEGER, \"updateAt\" BIGINT);\n",
        "INSERT INTO \"fans_storage_info_1.1\" (\"hosts\",\"lastReadMessage\",\"newPost\",\"postsFollow\",\"postsSquare\",\"uid\",\"unreadMessageCount\",\"updateAt\") SELECT \"hosts\",\"lastReadMessage\",\"newPost\",\"postsFollow\",\"postsSquare\",\"uid\",\"unreadMessageCount\",\"updateAt\" FROM \"fans_storage_info\";",
        "DROP TABLE \"fans_storage_info\";"
    };

    /**
     * Creates the V3.1 accounts table keyed by username; INSERT OR REPLACE keeps one row per
     * username, so a username copied twice ends up with the last copied values.
     */
    public static final String[] userAccountsV31Migrations = new String[]{
        "CREATE TABLE IF NOT EXISTS \"user_accounts_V3.1\" (\n" +
            "\t \"username\" VARCHAR NOT NULL,\n" +
            "\t \"password\" VARCHAR NOT NULL,\n" +
            "\t \"token\" VARCHAR,\n" +
            "\t \"type\" integer NOT NULL,\n" +
            "\t \"login_type\" integer NOT NULL,\n" +
            "\t \"avatarUrl\" VARCHAR,\n" +
            "\t \"nickName\" VARCHAR,\n" +
            "\t \"yy\" BIGINT,\n" +
            "\t \"lastLoginTime\" BIGINT,\n" +
            "\tPRIMARY KEY(\"username\")\n" +
            ");",
        "INSERT OR REPLACE INTO \"user_accounts_V3.1\" (username,password,token,type,login_type,avatarUrl,nickName,yy,lastLoginTime)\n" +
            "   SELECT d,e,f,g,h,i,j,k,l\n" +
            "   FROM \"user_accounts_V3\"",
        "INSERT OR REPLACE INTO \"user_accounts_V3.1\" select * from \"user_accounts_V3\"",
    };

    /**
     * Existing rows get 0 for the two time columns but NULL for gameId, which has no default.
     */
    public static final String[] liveHistoryV305ColumnMigrations = new String[]{
        "ALTER TABLE `live_history_version_3.0.5` ADD COLUMN overTimeMillis BIGINT DEFAULT 0",
        "ALTER TABLE `live_history_version_3.0.5` ADD COLUMN watchDuration BIGINT DEFAULT 0",
        "ALTER TABLE `live_history_version_3.0.5` ADD COLUMN gameId BIGINT",
    };

    /**
     * Each element is one migration step's statement array, in the order registered below.
     */
    public static final List<String[]> allMigrations = new ArrayList<>();

    static {
        // Column additions are registered before the rebuilds that copy those columns, for example
        // lLiveCompatibleFlag before the 3.0.5 copy and the V3 profile columns before the V3.1
        // copy.
        ListEx.add(allMigrations, userAccountsV3Migrations);
        ListEx.add(allMigrations, liveHistoryV304Migrations);
        ListEx.add(allMigrations, liveHistoryV305Migrations);
        ListEx.add(allMigrations, userAccountsV31Migrations);
        ListEx.add(allMigrations, liveHistoryV305ColumnMigrations);
    }

}
