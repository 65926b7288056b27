/*
 * Finds the javac source tree of an annotation on an element and returns the resource code that
 * RScanner collected from it. The constructor tries to get a Trees instance. getResourceCode uses
 * that instance with getAnnotationMirror to locate the annotation's tree. It then reuses the
 * single scanner, cleared before each scan, and returns the code of the entry chosen by the
 * caller's index.
 */
package com.duowan.kiwi.viewcomponentannotation.rcompat;

import com.sun.source.util.Trees;
import com.sun.tools.javac.tree.JCTree;

import java.lang.annotation.Annotation;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.Element;

public class RParser {
    public final RScanner scanner = new RScanner();
    @Nullable
    public Trees trees;

    public RParser(ProcessingEnvironment env) {
        // Trees.instance throws IllegalArgumentException when the environment is not javac's;
        // trees then stays null and getResourceCode returns null.
        try {
            trees = Trees.instance(env);
        } catch (IllegalArgumentException ignore) {
        }
    }

    @Nullable
    public final AnnotationMirror getAnnotationMirror(Element element,
                                                      Class<? extends Annotation> clazz) {
        final List<? extends AnnotationMirror> mirrors = element.getAnnotationMirrors();
        for (AnnotationMirror mirror : mirrors) {
            // Compares the annotation type's string form with the canonical class name; the first
            // match wins, and null comes back when none matches.
            if (mirror.getAnnotationType().toString().equals(clazz.getCanonicalName())) {
                return mirror;
            }
        }
        return null;
    }

    public String getResourceCode(Element element,Class clazz,int index){
        if (trees == null) {
            return null;
        }
        final JCTree jcTree = (JCTree)trees.getTree(element, getAnnotationMirror(element, clazz));

        if (jcTree != null) {
            scanner.clearResourceIds();
            jcTree.accept(scanner);
            if (!scanner.resourceIds.isEmpty()) {
                // resourceIds is a Map keyed by Integer, so index is boxed and looked up as a key,
                // not as a position in insertion order.
                LayoutID onCreateLayout = scanner.resourceIds.get(index);
                return onCreateLayout.code.toString();
            } else {
                System.err.println("===== >  rScanner.resourceIds is Empty...." + element.toString());
            }
        } else {
            System.err.println("===== >  jcTree is null");
        }
        return null;
    }
}
