package app.defaults;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

/**
 * A {@link NodeVisitor} that writes visited nodes into a shared buffer through {@link Element}.
 */
public final class JsoupOuterNodeVisitor implements NodeVisitor {

    /**
     * Held by reference, so output lands in the caller's builder.
     */
    public final StringBuilder buffer;

    public JsoupOuterNodeVisitor(StringBuilder buffer) {
        this.buffer = buffer;
    }

    @Override
    public void a(Node node, int depth) {
        // The entry callback is delegated to NodeVisitorDefaults.
        NodeVisitorDefaults.visit(this, node, depth);
    }

    @Override
    public final void b(Node node, int depth) {
        // Writes into the shared buffer at the given depth.
        Element.w0(buffer, node, depth);
    }
}
