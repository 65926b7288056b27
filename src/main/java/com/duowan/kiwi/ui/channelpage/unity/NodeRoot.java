/*
 * Channel page fragment that, once its view exists, finds sibling fragments by the tags in its
 * arguments and binds those that are nodes as hidden nodes through NodesHelper.
 */
package com.duowan.kiwi.ui.channelpage.unity;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.ChannelPageBaseFragment;

public class NodeRoot extends ChannelPageBaseFragment {


    private static final String AttachNodeTag = "attachNodeTag";
    protected NodesHelper mHelper = null;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String[] requestTags = getAttachNodeTags();
        // A missing argument becomes an empty array, because NodesHelper reads the array's length
        // and cannot take null.
        if (requestTags == null) {
            requestTags = new String[0];
        }
        mHelper = new NodesHelper(requestTags);

        mHelper.initNodes();

        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            KLog.error("NodeRoot", "get fragment manager null");
            // Without a fragment manager the helper exists, but no node is bound or hidden.
            return;
        }
        mHelper.bindNodes(fm);
    }

    private String[] getAttachNodeTags() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            return bundle.getStringArray(AttachNodeTag);
        }
        return null;
    }

}
