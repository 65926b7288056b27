/*
 * Event object that holds one boolean flag, fixed at construction and readable through the public
 * field or the getter.
 */
package com.dallevex.fig.event;

public class PostedFromEditor {
    public boolean fromEditor;

    public PostedFromEditor(boolean fromEditor) {
        this.fromEditor = fromEditor;
    }

    public boolean getFromEditor() {
        return fromEditor;
    }
}
