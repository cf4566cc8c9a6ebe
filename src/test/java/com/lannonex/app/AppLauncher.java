package com.lannonex.app;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: `mvn -q test -Dtest=AppLauncher` runs the server stand-in and the real SplashActivity
 * under Robolectric (the host here), follows it to MainActivity and saves each screen it reaches
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        AppRun.screenshots = true;
        Activity shown = AppRun.startApp().get();
        System.out.println("Reached " + shown.getClass().getSimpleName() + "; screens in target/screens/");
    }
}
