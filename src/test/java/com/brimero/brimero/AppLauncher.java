/*
 * Drives the app the way a device would under Robolectric, with native graphics and a 480x800
 * screen qualifier. start builds MainActivity, rebuilds each activity it or the welcome screen
 * asks to start from the recorded intent, and then clicks the five tabs of MainActivity in order.
 * After each screen, show pumps the paused main looper so that answers and images arrive. It then
 * renders the decor view into a numbered PNG, and printTexts walks the view tree for the texts
 * that are on screen.
 */
package com.brimero.brimero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimero.brimero.ui.activity.GuideActivity;
import com.brimero.brimero.ui.activity.MainActivity;
import com.brimero.brimero.ui.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host of the app: starts the stand-in shop server, launches MainActivity as a device would,
 * follows the screens it opens (welcome, guide, the five tabs), writes target/screens/NN-name.png
 * of each and prints their visible texts. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class AppLauncher {
    /**
     * After start returns, the rule waits until the HTTP executor is idle, so that answers still
     * in flight are delivered during this run.
     */
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    /**
     * Pre-incremented in show, so the first screen is number 01.
     */
    private int screen;

    @Test
    public void start() throws Exception {
        // server() starts the server on first use and sets shop.base.url, so it must run before
        // any activity sends a request.
        System.out.println("shop server: " + ShopTestSupport.server().baseUrl());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Robolectric records started activities instead of launching them, so the welcome screen
        // is built by hand from MainActivity's recorded intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        show(welcome, "welcome");

        // Advances the main looper clock by three seconds so that delayed work posted by the
        // welcome screen runs. If that work starts nothing, the guide step is skipped.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        next = shadowOf(welcome).getNextStartedActivity();
        if (next != null) {
            Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
            show(guide, "guide");
            // The activity the guide then starts is not followed; the tabs are driven on
            // MainActivity itself.
            guide.findViewById(R.id.go_to_firstpage_btn).performClick();
        }

        String[] tabs = { "home", "category", "cart", "user-center", "settings" };
        // The tab items are the second child of tab_menu, and their order must match the tabs
        // array for the file names to be right.
        ViewGroup menu = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_menu)).getChildAt(1);
        for (int i = 0; i < tabs.length; i++) {
            menu.getChildAt(i).findViewById(R.id.item_menu_click).performClick();
            show(main, tabs[i]);
        }
    }

    /** Lets the HTTP answers and images arrive, then draws the screen at 480x800 and prints it. */
    private void show(Activity activity, String name) throws Exception {
        // Forty rounds of idling with 50 ms sleeps give background threads about two seconds to
        // post results, which the next idle then runs.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView().getRootView();
        // Exact measure specs force the 480x800 size whatever the window reports, so the layout
        // matches the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // %02d zero-pads the counter: with a guide screen, the third screen is saved as
        // 03-home.png.
        File file = new File(dir, String.format("%02d-%s.png", ++screen, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + file + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(root);
    }

    private void printTexts(View view) {
        // Returning here also skips the children, so nothing inside a hidden or off-screen group
        // is printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are dropped, and newlines are turned into spaces so that each text
            // prints on one indented line.
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println("  " + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
