/*
 * Walks an activity's view tree and reports views whose bitmaps hold more pixels than the view
 * shows. ViewUtils builds the tree from the decor view. Each node's view goes to every registered
 * processor whose key class matches it, and results above the config threshold go to the logger.
 * The processors map, config and logger are shared state on a lazily created singleton.
 */
package com.sysalio.imgchecker;

import android.app.Activity;
import android.view.View;

import com.sysalio.imgchecker.factory.IVCProcessor;
import com.sysalio.imgchecker.model.ImageCheckerConfig;
import com.sysalio.imgchecker.model.TreeNode;
import com.sysalio.imgchecker.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * 图片内存检测核心类：遍历Activity的View树，找出Bitmap尺寸超过View尺寸而额外占用的内存
 */
public class ImageChecker {

    public static ImageChecker instance;
    public static final Object lock = new Object();

    public DefaultLogger logger = new DefaultLogger();
    /**
     * Keyed by view class and empty at first, so nothing is measured until processors are
     * registered. A view matching several keys, such as an ImageView under both ImageView and View
     * keys, is measured once per key.
     */
    public Map<Class, IVCProcessor<? extends View>> processors = new HashMap<>();
    public ImageCheckerConfig config = new ImageCheckerConfig();

    public static ImageChecker getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    return instance = new ImageChecker();
                }
            }
        }

        return instance;
    }

    public void checkActivity(Activity activity) {
        TreeNode root = ViewUtils.buildTree(activity);
        // A stack, so the walk is depth-first, and children pushed in order are visited last to
        // first.
        Stack<TreeNode> queue = new Stack<>();
        queue.push(root);

        while (!queue.isEmpty()) {
            TreeNode node = queue.pop();
            View view = node.getView();

            for (Class processorKey : processors.keySet()) {
                if (processorKey.isInstance(view)) {
                    IVCProcessor processor = processors.get(processorKey);
                    if (processor != null) {
                        int memory = processor.measureOverhead(view);
                        String memoryStr = config.formatSize(memory);

                        // With the default threshold of 0, any positive overhead is reported.
                        if (memory > 0 && memory > config.getThreshold()) {
                            logger.d(Constants.TAG,
                                    String.format("%s额外占用内存: %s\n%s",
                                            node.describe(activity), memoryStr, processor.describe(view)));
                        }
                    }
                }
            }

            if (node.getChildren() != null) {
                for (TreeNode n : node.getChildren()) {
                    queue.push(n);
                }
            }
        }
    }

    public boolean isEnabled() {
        return config.getEnabled();
    }

}
