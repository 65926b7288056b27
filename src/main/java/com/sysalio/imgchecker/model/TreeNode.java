/*
 * Mirrors one view in a tree with parent links built from the view hierarchy. It renders a report
 * header, then the class-name path from the root down to this view.
 */
package com.sysalio.imgchecker.model;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import java.util.LinkedList;
import java.util.Stack;

public class TreeNode {
    public TreeNode parent;
    /**
     * Stays null until the first addChild call, so a leaf returns null from getChildren.
     */
    public LinkedList<TreeNode> children;
    public View view;

    public TreeNode(TreeNode parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    public void addChild(TreeNode child) {
        if (children == null) {
            children = new LinkedList<>();
        }

        children.add(child);
    }

    public LinkedList<TreeNode> getChildren() {
        return children;
    }

    public TreeNode getParent() {
        return parent;
    }

    public View getView() {
        return view;
    }

    public String describe(Activity activity) {
        Stack<String> stack = new Stack<>();
        StringBuffer sb = new StringBuffer();

        sb.append(String.format("====================   对应Activity: %s   \n", activity.getClass().getName()));
        // Views with no id, or with an id that has no resource entry, get a placeholder name
        // instead of throwing.
        String idName = "never set Id.";
        if (view.getId() != View.NO_ID) {
            try {
                idName = activity.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                idName = "no resource entry (id " + view.getId() + ")";
            }
        }
        sb.append(String.format("====================   ViewID Name: R.id.%s  \n", idName));
        // Follows parent links up to the root. The stack reverses that order, so the root prints
        // first.
        TreeNode current = this;
        while (current != null) {
            stack.push(String.format("ViewName: %s ", current.getView().getClass().getName()));
            current = current.getParent();
        }

        // Each level adds four spaces: the decor view at 0, its child at 4, a grandchild at 8.
        int depth = 0;
        while (!stack.empty()) {
            for (int i = depth; i > 0; i--) {
                sb.append("    ");
            }

            sb.append(stack.pop());
            sb.append("\n");
            depth++;
        }

        return sb.toString();
    }

}
