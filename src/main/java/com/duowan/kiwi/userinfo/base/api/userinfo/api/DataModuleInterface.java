/*
 * Events of the local history data: AddHistoryToSql is posted once a history entry has been
 * handed to the database.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.api;

public interface DataModuleInterface {

    class AddHistoryToSql {
    }
}
