/*
 * Adds view creation and view destruction callbacks to the activity lifecycle set.
 */
package com.dallevex.hybrid.flutter.lifecycle;

public interface FragmentLifecycle extends ActivityLifecycle{

    void onCreateView();

    void onDestroyView();

}
