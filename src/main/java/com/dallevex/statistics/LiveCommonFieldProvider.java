package com.dallevex.statistics;

import java.util.Map;

/**
 * Gives the fields of the live room that every live event carries, read again on each event.
 */
public interface LiveCommonFieldProvider {
    Map<String, String> getCommonFields();
}
