package com.garvalio.zhaobiao.host;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garvalio.zhaobiao.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import standin.backend.BackendServer;

import static org.junit.Assert.assertTrue;

/**
 * The start command (README): the host's part only. It starts the backend stand-in on this
 * machine, lets Robolectric start the app as Android would (MyApp, then the launcher MainActivity),
 * prints the texts that the screen shows and, where this machine has Robolectric's native
 * graphics, saves the screen as target/start-screen.png.
 */
public class AppStart {

    @Test
    public void start() {
        String lib = "native/linux/" + ("aarch64".equals(System.getProperty("os.arch")) ? "aarch64" : "x86_64")
                + "/librobolectric-nativeruntime.so";
        boolean nativeGraphics = AppStart.class.getClassLoader().getResource(lib) != null;
        System.setProperty("robolectric.graphicsMode", nativeGraphics ? "NATIVE" : "LEGACY");
        Result result = JUnitCore.runClasses(Screen.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        assertTrue(result.wasSuccessful());
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Screen {

        @Test
        public void show() throws Exception {
            BackendServer server = BackendServer.start(0);
            try {
                Host.pointAppAt(server);
                Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
                Host.waitUntil(() -> false, 3000); // the home screen loads its data meanwhile
                View screen = activity.getWindow().getDecorView();
                System.out.println("---- the screen shows ----");
                for (String text : Host.texts(screen)) {
                    System.out.println(text);
                }
                System.out.println("--------------------------");
                // Robolectric loads this class again in its sandbox: the mode comes from the property.
                if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                    screen.draw(new Canvas(bitmap));
                    File file = new File("target/start-screen.png");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    System.out.println("Screen saved as " + file.getAbsolutePath());
                } else {
                    System.out.println("No native graphics on this machine: no PNG.");
                }
            } finally {
                server.stop();
            }
        }
    }
}
