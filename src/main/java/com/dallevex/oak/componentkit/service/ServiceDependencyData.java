package com.dallevex.oak.componentkit.service;

import java.util.ArrayList;

public class ServiceDependencyData {

    private String name = "";
    private ArrayList<ServiceDependencyData> children = new ArrayList<>();
    private int level;

    /**
     * component must not be null, because hashCode and equals call methods on it.
     */
    public ServiceDependencyData(String component, int level) {
        this.name = component;
        this.level = level;
    }

    public ArrayList<ServiceDependencyData> getChildren() {
        return children;
    }

    public void dump(String tag) {
        dumpIndented(tag, "┗━━");
    }

    /**
     * Each deeper level adds four spaces before the marker. For example, a level-2 child named Foo
     * logs as "    ┗━━2:Foo".
     */
    public void dumpIndented(String tag, String indentStr) {
        Config.getInstance().getLogApi().debug(tag, indentStr + level + ":" + name);
        for (int i = 0; i < children.size(); i++) {
            children.get(i).dumpIndented(tag, "    " + indentStr);
        }
    }


    @Override
    public int hashCode() {
        // Sum of character codes plus level: "AB" at level 1 gives 65 + 66 + 1 = 132. Equal name
        // and level give equal hashes, as equals requires.
        int hashCode = 0;
        for (int i = 0; i < name.length(); i++) {
            hashCode += name.charAt(i);
        }
        hashCode += level;
        return hashCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ServiceDependencyData other = (ServiceDependencyData) obj;
        if (!name.equals(other.name) || level != other.level) {
            return false;
        }
        return true;
    }
}
