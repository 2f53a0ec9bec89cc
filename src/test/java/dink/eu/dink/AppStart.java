package dink.eu.dink;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import dink.eu.dink.ui.login.LoginActivity;
import dink.eu.dink.ui.terms_of_use.TermsOfUseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test run): runs the app in Robolectric from the
 * launcher activity that the manifest declares, through the Application it names, then each
 * activity that the app itself starts in turn. For each screen it prints the activity's name and
 * the texts shown, and saves a screenshot under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // As on a device: Retrofit then calls back on the main thread, as the app expects.
        System.setProperty("java.vm.name", "Dalvik");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0).activityInfo.name;
        Class<? extends Activity> launcher = Class.forName(name).asSubclass(Activity.class);
        File screens = new File("target/screens");
        screens.mkdirs();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        for (int screen = 1; controller != null && screen <= 10; screen++) {
            Activity activity = controller.get();
            settle();
            show(activity, new File(screens, screen + "-" + activity.getClass().getSimpleName() + ".png"));
            actAsTheUser(activity);
            Intent next = shadowOf(activity).getNextStartedActivity();
            controller = null;
            if (next != null && next.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                controller = Robolectric.buildActivity(type, next).setup();
            }
        }
    }

    /**
     * The start's user: signs in on the login screen with the e-mail that dink.start.user gives
     * (the web view's part played by AppTestSupport) and accepts the terms of use.
     */
    private static void actAsTheUser(Activity activity) throws Exception {
        String user = System.getProperty("dink.start.user");
        if (activity instanceof LoginActivity && user != null) {
            System.out.println("   (signing in as " + user + ")");
            ((EditText) activity.findViewById(R.id.et_login_email)).setText(user);
            activity.findViewById(R.id.btn_login).performClick();
            AppTestSupport.followIdentityPage(activity.findViewById(R.id.wv_login));
        } else if (activity instanceof TermsOfUseActivity) {
            System.out.println("   (accepting the terms of use)");
            activity.findViewById(R.id.btn_terms_confirm).performClick();
        } else {
            return;
        }
        for (int i = 0; i < 200 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            settle();
        }
    }

    /** Lets the main looper and the app's background work run for a while. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("   " + text);
        }
        int width = Math.max(1, root.getWidth()), height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
