package com.dallevex.statistics.core;

/**
 * Gives the uid of the current user; it is asked on every report, so it follows logins.
 */
public interface StatisticsUidProvider {
    long getUid();
}
