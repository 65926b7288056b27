/*
 * Keeps fragment tags in the order they were last added and caps how many are kept. addFragment
 * keeps a single copy of each tag at the newest end. removeFragmentsIfNeeded then hands each tag
 * over maxFragmentCount to DynamicallyRecyclableFragmentHelper.removeFragmentByTag and posts an
 * OnFragmentNeedRemove event for it. All list access holds the tags lock, which is re-entered by
 * the nested call.
 */
package com.duowan.kiwi.ui.live.dynamic;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.raldavex.collections.ListEx;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

class DynamicallyRecyclableFragmentChecker {

    private volatile int maxFragmentCount = 5;
    private final List<String> tags = new LinkedList<>();

    void addFragment(String tag) {
        synchronized (tags) {
            //多次出现的，只保留一个。
            for (int i = 0; i < tags.size(); i++) {
                String item = ListEx.get(tags, i, "");
                if (Objects.equals(tag, item)) {
                    tags.remove(i);
                    i--;
                }
            }
            //添加最新到尾部
            ListEx.add(tags, tag);

            KLog.info("DynamicallyRecyclableFragmentChecker", "===addFragment===tag: %s, fragment count is:%d", tag, tags.size());
            removeFragmentsIfNeeded();
        }
    }

    private void removeFragmentsIfNeeded() {
        synchronized (tags) {
            // With the default cap of 5 and 7 tags, delta is 2 and the loop runs twice; with 5 or
            // fewer tags nothing happens.
            int delta = tags.size() - maxFragmentCount;
            if (delta > 0) {
                for (int i = 0; i < delta; i++) {
                    String tag = (String) tags.remove(0);
                    KLog.info("DynamicallyRecyclableFragmentChecker", "====removeFragmentsIfNeed, tag is :=========: %s", tag);
                    if (tag != null) {
                        DynamicallyRecyclableFragmentHelper.removeFragmentByTag(tag);
                        ArkUtils.send(new DynamicallyRecyclableFragmentEvent.OnFragmentNeedRemove(tag));
                    }
                }
            }
        }
    }
}
