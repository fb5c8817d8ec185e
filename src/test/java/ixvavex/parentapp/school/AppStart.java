/*
 * Runs either as a plain program or as a test. main starts the shared school API server, runs this
 * class through JUnit and exits with 0 on success and 1 on failure. The test prepares the
 * simulated device, optionally grants permissions and launches the launcher intent. It then dumps
 * the window that comes up as a text tree and as a PNG picture.
 */
package ixvavex.parentapp.school;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import ixvavex.parentapp.school.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import schoolapi.SchoolApiServer;

/**
 * The app's start: the school API stand-in comes up, the launcher activity (LoginActivity) is
 * started as the launcher starts it, and the first screen the app shows is printed as a view tree
 * and saved as target/start-screen.png. With -Dgrant=true the permissions are granted first, as a
 * user does in the system settings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class AppStart {
    public static void main(String[] args) throws Exception {
        // The server is started before JUnit runs, so the launched app has an API to reach.
        SchoolApiServer.startShared();
        Result result = JUnitCore.runClasses(AppStart.class);
        // runClasses only collects failures, so their traces are printed here; otherwise a failed
        // run would show only the exit code.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        TestSupport.startDevice();
        // Boolean.getBoolean reads the system property "grant", so only -Dgrant=true (any letter
        // case) grants; a missing property counts as false.
        if (Boolean.getBoolean("grant")) TestSupport.grantPermissions();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LoginActivity.class);
        Activity activity = TestSupport.launch(launcher);
        // The decor view spans the whole window, so the tree and the picture include everything
        // drawn in it.
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.print(TestSupport.viewTree(root));
        // Uses the decor view's laid-out size. The class qualifiers fix the screen at 411x891 dp
        // at xhdpi (2 px per dp), which is 822x1782 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes draw render real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory, and the target directory must
        // already exist or the stream fails to open.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
