/*
 * Starts the app through AppRule, prints the title, server, protocol and status from the main
 * screen, and draws the window's decor view into a PNG file.
 */
package bbv.avdev.bbvpn;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

import config.AdConfig;

/**
 * The README's start example, not part of the test run: starts the app from its launcher intent,
 * prints what the main screen shows and writes it to target/bbvpn-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartExample {
    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void start() throws IOException {
        BBVActivity a = app.start();
        System.out.println("Title:    " + a.getTitle());
        System.out.println("Server:   " + AdConfig.currentServer.name + ", " + AdConfig.currentServer.country
                + " (tier " + AdConfig.currentServer.tier + ")");
        System.out.println("Protocol: " + a.protocolView.getText());
        System.out.println("Status:   " + a.statusView.getText());
        View screen = a.getWindow().getDecorView();
        // Native graphics mode makes the draw produce real pixels; the decor view's size follows
        // the qualifiers' 411 by 891 dp at xxhdpi.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create directories, so target must already exist or this
        // throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/bbvpn-start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen:   target/bbvpn-start.png");
    }
}
