/*
 * Holds a private list of arbitrary objects, created empty with each instance.
 */
package com.duowan.biz.json.web;

import java.util.ArrayList;
import java.util.List;

public class MixedResult {

    private List<Object> items = new ArrayList<>();

}
