/*
 * Base toast data. The caller supplies content, while position and width are fixed at construction
 * from defaults and the screen's short side, so every field is final. Subclasses add their own
 * fields and chain equals and hashCode through this class.
 */
package com.duowan.biz.util.toastinfo;

import android.content.res.Configuration;
import android.view.Gravity;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

// 基类ToastInfo，存放一些共用属性
public class ToastInfo {

    public final CharSequence content;  // 内容
    public final int gravity;   // 显示位置
    public final int offsetX;   // 水平偏移
    public final int offsetY;   // 垂直偏移
    public final int width;     // 宽度

    public ToastInfo(CharSequence content) {
        this.content = content;
        this.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        this.offsetX = 0;
        this.offsetY = 0;
        final boolean portrait = (BaseApp.gContext.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT);
        // Portrait and landscape both use 66% of the short side; e.g. 1080 gives 712.
        if(portrait) {
            this.width = (int)(ArkValue.gShortSide * 0.66);
        } else {
            this.width = (int)(ArkValue.gShortSide * 0.66);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses an exact class match, so a base instance never equals a subclass instance, even
        // when the base fields are equal.
        if (o == null || getClass() != o.getClass()) return false;

        ToastInfo toastInfo = (ToastInfo) o;

        if (gravity != toastInfo.gravity) return false;
        if (offsetX != toastInfo.offsetX) return false;
        if (width != toastInfo.width) return false;
        return content != null ? content.equals(toastInfo.content) : toastInfo.content == null;

    }

    @Override
    public int hashCode() {
        // Combines content, gravity, offsetX and width in the same order that equals checks them,
        // multiplying by 31 at each step.
        int result = content != null ? content.hashCode() : 0;
        result = 31 * result + gravity;
        result = 31 * result + offsetX;
        result = 31 * result + width;
        return result;
    }
}
