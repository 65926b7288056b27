/*
 * Decides whether a filter tag or a quick tag should carry a red dot, and records when the user
 * has seen it. Each tag id maps to the last fresh time seen. A tag shows a dot while its current
 * fresh time is positive and its stored entry is missing, is 0, or is older. Clicking a tag stores
 * its current fresh time. The whole map is written as JSON to Config on every click and read back
 * once, when the singleton is built. Tree checks look at a node first, then at its children or,
 * for type 1 tags, its grandchildren.
 */
package com.duowan.kiwi.ui.widget.tag;

import android.content.Context;

import androidx.annotation.NonNull;

import com.duowan.HUYA.FilterTag;
import com.duowan.HUYA.QuickTag;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class TagRedDotHelper {

    private static final String TAG = "TagRedDotHelper";
    private static final String SP_KEY_TAG_RED_DOT = "tag_red_dot";

    /**
     * Shared by FilterTagNode and QuickTag lookups, so a filter id and a quick tag id that are
     * equal strings refer to the same entry.
     */
    private HashMap<String, Long> mTagRedDotMap = new HashMap<>();

    private TagRedDotHelper() {
        mTagRedDotMap = restoreSubIdData(BaseApp.gContext);
    }

    /**
     * SingletonHolder is initialized only on the first call, so the map is restored from storage
     * lazily and exactly once under JVM class initialization rules.
     */
    public static TagRedDotHelper getInstance() {
        return SingletonHolder.instance;
    }

    static class SingletonHolder {
        private static final TagRedDotHelper instance = new TagRedDotHelper();

        private SingletonHolder() {
        }
    }

    public boolean isContainRedDot(FilterTagNode tagNode) {
        if (null == tagNode || null == tagNode.getFilterTag()) {
            return false;
        }

        if (isNeedShowRedDot(tagNode)) {
            KLog.debug(TAG, "isContainRedDot:" + tagNode.getFilterId() + " is a red dot");
            return true;
        }

        // Type 1 nodes look two levels down, through each child's children; other nodes look only
        // at their direct children.
        if (tagNode.getFilterTag().iType == 1) {
            return isHeroTagContainRedDot(tagNode);
        } else {
            return isNormalTagContainRedDot(tagNode);
        }

    }

    /**
     * 子节点是否含有需要显示小红点
     */
    private boolean isHeroTagContainRedDot(@NonNull FilterTagNode tagNode) {

        List<FilterTagNode> filterTagNodes = tagNode.getChildFilterNode();
        for (FilterTagNode filterTagNode : filterTagNodes) {
            if (isChildContainRedDot(filterTagNode)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 子节点是否含有需要显示小红点
     */
    private boolean isNormalTagContainRedDot(@NonNull FilterTagNode tagNode) {
        return isChildContainRedDot(tagNode);
    }

    /**
     * True when any direct child of the node passes isNeedShowRedDot; the node itself is not
     * tested here.
     */
    private boolean isChildContainRedDot(FilterTagNode tagNode) {
        if (null == tagNode || FP.empty(tagNode.getChildFilterNode())) {
            return false;
        }

        FilterTagNode findNode = FP.find(new FP.Pred<FilterTagNode>() {
            @Override
            public boolean pred(FilterTagNode filterTagNode) {
                return isNodeNeedRedDot(filterTagNode);
            }

            public boolean isNodeNeedRedDot(FilterTagNode filterTagNode) {
                return isNeedShowRedDot(filterTagNode);
            }
        }, tagNode.getChildFilterNode());

        return null != findNode ? true : false;
    }
    
    /**
     * Unlike isContainRedDot, checks the node itself and its direct children regardless of tag
     * type.
     */
    public boolean needShowRedDotByDirectChildren(FilterTagNode tagNode) {
        if (isNeedShowRedDot(tagNode)) {
            return true;
        }
        if (!FP.empty(tagNode.getChildFilterNode())) {
            for (FilterTagNode n : tagNode.getChildFilterNode()) {
                if (isNeedShowRedDot(n)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    public boolean isNeedShowRedDot(QuickTag quickTag) {
        if (null == quickTag || FP.empty(quickTag.sId)) {
            return false;
        }

        if (quickTag.getITime() <= 0) {
            return false;
        }

        long freshTime = quickTag.getITime();
        Long storedTime = mTagRedDotMap.get(quickTag.sId);
        // Example: fresh 150 with no entry or a stored 0 shows a dot; a stored 150 hides it until
        // a time above 150 arrives.
        if (storedTime == null || storedTime == 0) {
            return true;
        } else {
            KLog.debug(TAG, "quickTag " + quickTag.iTime + " fresh time:" + freshTime + ",stored time:" + storedTime);
            return freshTime > storedTime;
        }
    }

    public boolean isNeedShowRedDot(List<FilterTagNode> filterTagNodes) {
        if (FP.empty(filterTagNodes)) {
            return false;
        }

        for (FilterTagNode node : filterTagNodes) {
            if (isNeedShowRedDot(node)) {
                return true;
            }
        }
        return false;
    }

    public boolean isNeedShowRedDot(FilterTagNode tagNode) {
        if (null == tagNode || FP.empty(tagNode.getFilterId())) {
            return false;
        }

        FilterTag filterTag = tagNode.getFilterTag();
        if (null == filterTag || filterTag.getFreshTime() <= 0) {
            return false;
        }

        long freshTime = filterTag.getFreshTime();
        Long storedTime = mTagRedDotMap.get(tagNode.getFilterId());
        if (storedTime == null || storedTime == 0) {
            return true;
        } else {
            KLog.debug(TAG, "node " + tagNode.getFilterId() + " fresh time:" + freshTime + ",stored time:" + storedTime);
            return freshTime > storedTime;
        }
    }

    /**
     * Stores the current fresh time, so isNeedShowRedDot returns false for this id until a larger
     * fresh time arrives. A fresh time of 0 or less is stored as is, but such tags never show a
     * dot anyway.
     */
    public void handleNodeClicked(FilterTagNode tagNode) {
        if (null == tagNode || null == tagNode.getFilterId() || null == tagNode.getFilterTag()) {
            return;
        }

        long time = tagNode.getFilterTag().getFreshTime();
        mTagRedDotMap.put(tagNode.getFilterId(), time);
        saveSubIdData(BaseApp.gContext, mTagRedDotMap);
    }

    public void handleNodeClicked(QuickTag quickTag){
        if(null == quickTag || null == quickTag.sId){
            return;
        }
        long time = quickTag.getITime();
        mTagRedDotMap.put(quickTag.sId, time);
        saveSubIdData(BaseApp.gContext, mTagRedDotMap);
    }

    @NonNull
    private HashMap<String, Long> restoreSubIdData(Context context) {
        Gson gson = new Gson();
        Type type = new TypeToken<HashMap<String, Long>>() {
        }.getType();
        // Gson yields null when nothing is stored, and that becomes an empty map, so this method
        // never returns null.
        HashMap<String, Long> map = gson.fromJson(Config.getInstance(context).getString(SP_KEY_TAG_RED_DOT, ""), type);
        return map == null ? new HashMap<String, Long>() : map;
    }

    /**
     * Rewrites the full map each time, and entries are only ever added, so it grows with every
     * distinct id clicked.
     */
    private void saveSubIdData(@NonNull Context context, @NonNull HashMap<String, Long> map) {
        Type type = new TypeToken<HashMap<String, Long>>() {
        }.getType();
        Gson gson = new Gson();
        String json = gson.toJson(map, type);
        Config.getInstance(context).setString(SP_KEY_TAG_RED_DOT, json);
    }
}
