package com.dallevex.oak.componentkit.service;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 依赖分析器.
 */
public class ServiceDependencyAnalyst {

    private IEnv env = Config.getInstance().getEnv();
    /**
     * Both methods act only while this flag is true and env.isSnapshot().
     */
    private boolean enabled = false;

    private Stack<ServiceDependencyData> stack = new Stack<>();
    private int depth;
    private ServiceDependencyData rootData;

    public void enterService(AbsBaseXService service) {
        if (!enabled || !env.isSnapshot()) {
            return;
        }
        if (null == service.getKey()) {
            return;
        }
        // depth counts open enterService calls. Depth 1 marks the outermost service, which becomes
        // the root of the tree.
        depth++;
        ServiceDependencyData data = new ServiceDependencyData(service.getKey().getSimpleName(), depth);
        if (1 == depth) {
            rootData = data;
        }
        if (!stack.isEmpty()) {
            try {
                ArrayList<ServiceDependencyData> children = stack.peek().getChildren();
                // The check uses equals on name and level, so a service entered twice under one
                // parent is listed once.
                if (!children.contains(data)) {
                    children.add(data);
                }
            } catch (Exception e) {
            }

        }
        stack.push(data);
    }

    public void exitService() {
        if (!enabled || !env.isSnapshot()) {
            return;
        }
        depth--;
        try {
            stack.pop();
            // depth == 0; task over
            if (0 == depth && !rootData.getChildren().isEmpty()) {// 如果根节点没有孩子就不打印
                rootData.dump(ServiceDependencyAnalyst.class.getSimpleName());
                stack.clear();
            }
        } catch (Exception e) {
        }

    }

}
