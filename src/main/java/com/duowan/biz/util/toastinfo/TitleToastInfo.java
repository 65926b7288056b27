/*
 * Toast data that adds a title to the base fields; equals and hashCode add the title to the base
 * comparison.
 */
package com.duowan.biz.util.toastinfo;

// 有标题样式
public class TitleToastInfo extends ToastInfo {
    // 标题
    public CharSequence title;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TitleToastInfo.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        TitleToastInfo that = (TitleToastInfo) o;

        return title != null ? title.equals(that.title) : that.title == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    /**
     * Passes null as content, and because content is final, every instance keeps a null content.
     */
    protected TitleToastInfo() {
        super(null);
    }
}
