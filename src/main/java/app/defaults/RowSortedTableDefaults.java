/*
 * Static helpers that return a Guava RowSortedTable's row key set and row map from the table's own
 * methods, typed as plain Set and Map.
 */
package app.defaults;

import com.google.common.collect.RowSortedTable;

import java.util.Map;
import java.util.Set;

/**
 * Default method implementations for Guava RowSortedTable.
 */
public final class RowSortedTableDefaults {

    public static Set rowKeySet(RowSortedTable table) {
        return table.rowKeySet();
    }

    public static Map rowMap(RowSortedTable table) {
        return table.rowMap();
    }
}
