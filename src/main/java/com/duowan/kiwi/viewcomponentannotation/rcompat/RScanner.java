/*
 * A javac tree scanner whose resourceIds map keeps insertion order; RParser clears it before each
 * scan and reads it afterwards.
 */
package com.duowan.kiwi.viewcomponentannotation.rcompat;

import com.sun.tools.javac.tree.TreeScanner;

import java.util.LinkedHashMap;
import java.util.Map;

public class RScanner extends TreeScanner {
     public Map<Integer, LayoutID> resourceIds = new LinkedHashMap<>();
     public void clearResourceIds(){
          resourceIds.clear();
     }
}
