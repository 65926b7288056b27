/*
 * A noble barrage event carrying chat text, empty by default, and style, -1 by default.
 */
package com.duowan.biz.pubtext;

import com.duowan.sdk.def.Event_Biz;

public class ChatText extends Event_Biz.BaseNobleBarrage {
    public String content = "";
    public int style = -1;
}
