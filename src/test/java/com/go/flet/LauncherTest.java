/*
 * Checks that the manifest's launcher intent names the splash screen and that building the splash
 * from it puts exactly one root view into the content frame.
 */
package com.go.flet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;

import com.go.flet.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends BackendTest {

    @Test
    public void launcherIntentStartsSplashWithItsLayout() {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager answers null here when no activity is declared as the launcher, so
        // the next assertion fails before the component is read.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull(launch);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertNotNull(splash.findViewById(android.R.id.content));
        // One child of the content frame means one layout was set as the splash's content view.
        assertEquals(1, ((android.view.ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
    }
}
