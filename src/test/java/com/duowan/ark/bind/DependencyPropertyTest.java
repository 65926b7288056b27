/*
 * Checks DependencyProperty's change notices and BindingManager's binding. Recorder logs each
 * value its onPropChange receives. The first test shows four rules. Setting an equal value is
 * ignored. A paused observer gets only the latest value on resume. reset notifies the default. An
 * unsubscribed observer hears nothing. The second test shows a binder gets the current value at
 * bind time and each later value until it is unbound.
 */
package com.duowan.ark.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class DependencyPropertyTest {

    static class Recorder extends DependencyProperty.Observer<Integer> {
        final List<Integer> seen = new ArrayList<>();

        @Override
        public void onPropChange(Integer value) {
            seen.add(value);
        }
    }

    @Test
    public void observersHearRealChangesAndPausedOnesCatchUp() {
        DependencyProperty<Integer> property = new DependencyProperty<>(0);
        Recorder recorder = new Recorder();
        property.getEntity().subscribe(recorder);

        assertTrue(property.set(1));
        // Setting the same value returns false and notifies no one.
        assertFalse(property.set(1));
        recorder.pause();
        property.set(2);
        property.set(3);
        // Two changes made while paused leave a notice pending.
        assertTrue(property.needNotify());
        // Resume delivers only 3, the latest value, and never 2.
        recorder.resume();
        assertFalse(property.needNotify());
        // reset returns the property to its initial 0, which the recorder hears.
        property.reset();
        assertTrue(property.isDefault());
        property.getEntity().unsubscribe(recorder);
        // The recorder has unsubscribed, so 9 is not seen.
        property.set(9);

        List<Integer> expected = new ArrayList<>();
        expected.add(1);
        expected.add(3);
        expected.add(0);
        assertEquals(expected, recorder.seen);
    }

    @Test
    public void boundViewGetsTheValueAtOnceAndUntilUnbound() {
        DependencyProperty<String> property = new DependencyProperty<>("a");
        final List<String> shown = new ArrayList<>();
        ViewBinder<List<String>, String> binder = new ViewBinder<List<String>, String>(true) {
            @Override
            public boolean bindView(List<String> view, String value) {
                return view.add(value);
            }
        };
        BindingManager manager = new BindingManager();
        // Binding delivers the current "a" at once.
        manager.bind(shown, property.getEntity(), binder);
        property.set("b");
        manager.unbind(shown, property.getEntity());
        // After unbind, "c" is not delivered.
        property.set("c");

        List<String> expected = new ArrayList<>();
        expected.add("a");
        expected.add("b");
        assertEquals(expected, shown);
    }
}
