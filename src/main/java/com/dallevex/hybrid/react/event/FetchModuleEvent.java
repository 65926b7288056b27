/*
 * Result event for a module fetch. It records whether the fetch succeeded and the module and entry
 * names, all as public mutable fields.
 */
package com.dallevex.hybrid.react.event;

/**
 * 拉取module的结果事件
 *
 */
public class FetchModuleEvent {

    public boolean success = false;

    public String moduleName = null;

    public String entryName = null;

    public FetchModuleEvent(boolean success, String moduleName, String entryName) {
        this.success = success;
        this.moduleName = moduleName;
        this.entryName = entryName;
    }

    @Override
    public String toString() {
        // Null names print as the text null through string concatenation, for example
        // success=false,moduleName=null,entryName=null.
        return "success=" + success + ",moduleName=" + moduleName + ",entryName=" + entryName;
    }

}
