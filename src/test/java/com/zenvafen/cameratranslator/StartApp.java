/*
 * Before any test runs, every application and activity class named in the merged manifest is
 * loaded, so a missing one fails with a plain message and not inside Robolectric's setup. The
 * single run starts the launcher intent through Launcher, lets background work settle for one
 * second, and prints the visible view tree. It then renders the decor view into a PNG file.
 */
package com.zenvafen.cameratranslator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: "starts" the app under Robolectric (`mvn -q -Pstart test`). It asks the package manager for the
 * manifest's launcher activity, runs it with the stand-in server up and lets the splash chain run to the main
 * screen (Launcher plays the device's part), prints the view tree and saves a screenshot
 * (target/start/screenshot.png, or -Dstart.screenshot=...). Its name does not match Surefire's default
 * includes, so `mvn test` skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /** Robolectric creates the manifest's Application before each test: say plainly when it cannot. */
    @BeforeClass
    public static void manifestClassesCompile() throws Exception {
        // The classpath properties file gives the merged manifest's path under
        // android_merged_manifest. If the resource is absent, getResourceAsStream returns null and
        // load fails with a NullPointerException.
        Properties config = new Properties();
        try (InputStream in = StartApp.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        String manifest = new String(Files.readAllBytes(Paths.get(config.getProperty("android_merged_manifest"))));
        // Group 1 is the tag name and group 2 the class name. Because of [^>], android:name must
        // sit inside the same opening tag. For example, <activity android:exported="true"
        // android:name=".home.MainActivity" gives group 2 ".home.MainActivity".
        Matcher m = Pattern.compile("<(application|activity)\\s[^>]*?android:name=\"([^\"]+)\"").matcher(manifest);
        while (m.find()) {
            // A leading dot is relative to the app package: ".home.MainActivity" becomes
            // "com.zenvafen.cameratranslator.home.MainActivity".
            String name = m.group(2).startsWith(".") ? "com.zenvafen.cameratranslator" + m.group(2) : m.group(2);
            try {
                // With initialize set to false, the class is only looked up and its static
                // initializers do not run, so only its presence is checked.
                Class.forName(name, false, StartApp.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new AssertionError("The manifest's " + m.group(1) + " " + name
                        + " does not compile yet: it is still in the exclude list of pom.xml.");
            }
        }
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = Launcher.launcherIntent();
        // getLaunchIntentForPackage returns null when no activity declares the MAIN action with
        // the LAUNCHER category.
        if (launch == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        // The server is started before Launcher.start, so it is already up for every step of the
        // splash chain.
        standin.StandInServer.start(app);
        System.out.println("== Application: " + app.getClass().getName());
        System.out.println("== Launching " + launch.getComponent().getClassName());
        Activity activity = Launcher.start(launch);
        System.out.println("== The splash chain opened " + activity.getClass().getName());
        // the tab icons load in the background (Glide)
        long settle = System.currentTimeMillis() + 1000;
        // await keeps idling the main looper until one second of wall-clock time has passed, which
        // gives posted work and background loads time to land.
        Launcher.await(() -> System.currentTimeMillis() > settle);

        View root = activity.getWindow().getDecorView();
        System.out.println("== View tree:");
        StringBuilder tree = new StringBuilder();
        dump(tree, root, 0);
        System.out.print(tree);

        // Under the NATIVE graphics mode, draw produces real pixels. createBitmap throws if the
        // decor view has a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory of the test run.
        File out = new File(System.getProperty("start.screenshot", "target/start/screenshot.png"));
        // getAbsoluteFile comes first so that a bare file name still has a parent folder; a folder
        // that already exists is fine.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("== Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Writes the tree depth-first, two spaces per level, as the class name, then #id, then
     * [widthxheight], then the quoted text. Returning on a view that is not VISIBLE skips its
     * whole subtree as well.
     */
    private static void dump(StringBuilder sb, View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        sb.append("  ".repeat(depth)).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            String name;
            try {
                // getResourceEntryName throws for ids that have no resource entry, such as
                // generated ones, so the raw number is printed instead.
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (Exception e) {
                name = String.valueOf(v.getId());
            }
            sb.append(" #").append(name);
        }
        sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" \"").append(((TextView) v).getText()).append('"');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(sb, g.getChildAt(i), depth + 1);
        }
    }
}
