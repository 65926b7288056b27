/*
 * Starts the app as a returning user, installs a package with a signature of its own in
 * Robolectric's package manager, and builds the sign-in sharing screen with that package as its
 * caller. The test only looks at what create() leaves behind, namely the result code set on the
 * screen and that the screen is finishing, so the refusal has to happen while the screen is being
 * created.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.sydarel.activity.InnerAuthLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * An app the sign-in service doesn't know (signed by someone else) starts the sign-in sharing
 * screen for a result: the screen refuses it with the signature error and closes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.innerauth")
public class InnerAuthRefusalTest {

    @Test
    public void anUnknownCallerOfTheSignInSharingScreenIsRefused() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        StartDriver.waitForStartedActivity(app);

        // The package is installed first so that the package later named as the caller exists in
        // the package manager with its own signature.
        PackageInfo stranger = new PackageInfo();
        stranger.packageName = "com.example.stranger";
        stranger.signatures = new Signature[] {new Signature("0badc0de")};
        shadowOf(app.getPackageManager()).installPackage(stranger);
        Intent request = new Intent().setClassName(app, InnerAuthLoginActivity.class.getName()).putExtra("clientID", "stranger-client");
        // Checks that the explicit intent resolves to the sign-in sharing screen, so the screen
        // built from it is a component the package manager knows.
        assertEquals(InnerAuthLoginActivity.class.getName(), app.getPackageManager().resolveActivity(request, 0).activityInfo.name);

        ActivityController<InnerAuthLoginActivity> controller = Robolectric.buildActivity(InnerAuthLoginActivity.class, request);
        // The calling package goes on the shadow before create(), because onCreate runs inside
        // create() and would otherwise see no caller.
        shadowOf(controller.get()).setCallingPackage("com.example.stranger");
        InnerAuthLoginActivity screen = controller.create().get();

        assertEquals(InnerAuthLoginActivity.RESULT_CODE_SIGN_ERROR, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
