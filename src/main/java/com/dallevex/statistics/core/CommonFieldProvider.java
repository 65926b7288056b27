package com.dallevex.statistics.core;

import java.util.Map;

/**
 * Gives fields that the app adds to every report.
 */
public interface CommonFieldProvider {
    Map<String, String> getCommonFields();
}
