/*
 * Holds the tags of sibling fragments to treat as nodes. On binding it looks each tag up in a
 * fragment manager, records the fragments that are INode instances and hides them without
 * animation.
 */
package com.duowan.kiwi.ui.channelpage.unity;

import android.app.Fragment;
import android.app.FragmentManager;

import com.raldavex.collections.ListEx;

import java.util.LinkedList;
import java.util.List;

public class NodesHelper {

    private String[] nodeTags = null;
    private List<INode> nodes =  null;

    public NodesHelper(String[] tags) {
        nodes = new LinkedList<>();
        nodeTags = new String[tags.length];
        // The array is copied, so later changes to the caller's array do not affect binding; a
        // null array throws here.
        System.arraycopy(tags, 0, nodeTags, 0, tags.length);
    }

    public void initNodes() {
        ListEx.clear(nodes);
    }

    public void bindNodes(FragmentManager fm) {
        for (String tag : nodeTags) {
            Fragment f = fm.findFragmentByTag(tag);
            // Tags with no fragment, or with a fragment that is not a node, are skipped.
            if (f != null && f instanceof INode) {
                INode node = (INode)f;
                ListEx.add(nodes, node);
                NodeVisible.setVisible(false, false, f, node);
            }
        }
    }
}
