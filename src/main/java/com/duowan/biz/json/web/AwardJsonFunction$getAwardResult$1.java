/*
 * An empty HashMap from string keys to string values, adding no members.
 */
package com.duowan.biz.json.web;

import java.util.HashMap;

class AwardJsonFunction$getAwardResult$1
        extends HashMap<String, String> {
}
