/*
 * Collects schema-upgrade SQL for the app's local database as five static arrays of statements,
 * each array being one upgrade step. The static initializer passes each array to ListEx.a together
 * with updateSqlList, in a fixed order. Each step either adds columns in place with ALTER TABLE or
 * rebuilds a table under a new versioned name by creating it, copying the rows across and dropping
 * the old one. Table names contain dots, so identifiers are quoted with backticks or double
 * quotes.
 */
package com.duowan.kiwi.common.database;

import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

public class DatabaseUpdater {

    /**
     * The added columns carry no DEFAULT, so rows already in user_accounts_V3 read NULL for all
     * four afterwards.
     */
    private static final String[] accountColumnsSql = new String[]{
            "ALTER TABLE `user_accounts_V3` ADD COLUMN nickName VARCHAR",
            "ALTER TABLE `user_accounts_V3` ADD COLUMN yy BIGINT",
            "ALTER TABLE `user_accounts_V3` ADD COLUMN avatarUrl VARCHAR",
            "ALTER TABLE `user_accounts_V3` ADD COLUMN lastLoginTime BIGINT"
    };
    /**
     * DEFAULT 0 gives existing history rows a value of 0 for the new flag instead of NULL.
     */
    private static final String[] liveHistory304Sql = new String[]{
            "ALTER TABLE `live_history_version_3.0.4` ADD COLUMN lLiveCompatibleFlag BIGINT DEFAULT 0"
    };
    /**
     * Each table moves in three ordered statements: create the new table, copy every column
     * across, then drop the old one. Dropping before the copy would lose the rows. The 3.0.5 copy
     * reads lLiveCompatibleFlag, so it needs the column that the 3.0.4 step adds.
     */
    private static final String[] liveHistory305Sql = new String[]{
            "CREATE TABLE \"live_history_version_3.0.5\" (\"avatarUrl\" VARCHAR, \"cid\" VARCHAR, \"contentIntro\" VARCHAR, \"gameName\" VARCHAR, \"imageUrl\" VARCHAR, \"lLiveCompatibleFlag\" BIGINT, \"liveName\" VARCHAR, \"liveNick\" VARCHAR, \"liveUid\" VARCHAR PRIMARY KEY, \"livingType\" INTEGER, \"presenterUid\" BIGINT, \"userUid\" BIGINT, \"visitTime\" BIGINT);",
            "INSERT INTO \"live_history_version_3.0.5\" (\"avatarUrl\",\"cid\",\"contentIntro\",\"gameName\",\"imageUrl\",\"lLiveCompatibleFlag\",\"liveName\",\"liveNick\",\"liveUid\",\"livingType\",\"presenterUid\",\"userUid\",\"visitTime\") SELECT \"avatarUrl\",\"cid\",\"contentIntro\",\"gameName\",\"imageUrl\",\"lLiveCompatibleFlag\",\"liveName\",\"liveNick\",\"liveUid\",\"livingType\",\"presenterUid\",\"userUid\",\"visitTime\" FROM \"live_history_version_3.0.4\";",
            "DROP TABLE \"live_history_version_3.0.4\";",


            "CREATE TABLE \"fans_storage_info_1.1\" (\"hosts\" VARCHAR, \"lastReadMessage\" BIGINT, \"newPost\" SMALLINT, \"postsFollow\" VARCHAR, \"postsSquare\" VARCHAR, \"uid\" BIGINT PRIMARY KEY, \"unreadMessageCount\" INTEGER, \"updateAt\" BIGINT);\n",
            "INSERT INTO \"fans_storage_info_1.1\" (\"hosts\",\"lastReadMessage\",\"newPost\",\"postsFollow\",\"postsSquare\",\"uid\",\"unreadMessageCount\",\"updateAt\") SELECT \"hosts\",\"lastReadMessage\",\"newPost\",\"postsFollow\",\"postsSquare\",\"uid\",\"unreadMessageCount\",\"updateAt\" FROM \"fans_storage_info\";",
            "DROP TABLE \"fans_storage_info\";",
    };

    /**
     * INSERT OR REPLACE keys on the username primary key, so a source row whose username already
     * exists overwrites that row instead of failing. The last statement copies with select *,
     * which lines up only when the source table's columns match the nine target columns in count
     * and order.
     */
    private static final String[] userAccountsV31Sql = new String[]{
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

    private static final String[] liveHistory305ColumnsSql = new String[]{
            "ALTER TABLE `live_history_version_3.0.5` ADD COLUMN overTimeMillis BIGINT DEFAULT 0",
            "ALTER TABLE `live_history_version_3.0.5` ADD COLUMN watchDuration BIGINT DEFAULT 0",
            "ALTER TABLE `live_history_version_3.0.5` ADD COLUMN gameId BIGINT"
    };
    /**
     * Filled only in the static block below, where the calls run from the account columns to the
     * 3.0.5 history columns.
     */
    private static final List<String[]> updateSqlList = new ArrayList<>();

    static {
        ListEx.add(updateSqlList, accountColumnsSql);
        ListEx.add(updateSqlList, liveHistory304Sql);
        ListEx.add(updateSqlList, liveHistory305Sql);
        ListEx.add(updateSqlList, userAccountsV31Sql);
        ListEx.add(updateSqlList, liveHistory305ColumnsSql);
    }

    private DatabaseUpdater() {

    }
}
