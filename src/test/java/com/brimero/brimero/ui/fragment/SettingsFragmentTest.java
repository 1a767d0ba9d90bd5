/*
 * Robolectric tests of the settings tab. Before each test, MainActivity is started without its
 * welcome screen, the fifth button of the bottom tab menu is clicked, and the SettingsFragment at
 * pager index 4 is kept. Its rows sit in two menus, settings_menu_1 and settings_menu_2, each
 * holding a ListView. clickRow clicks a row and idles the main looper so that posted work, dialogs
 * and started activities are recorded. Text checks gather every visible TextView under a row or a
 * dialog's decor view into one space-separated string, so assertions use contains rather than
 * exact equality.
 */
package com.brimero.brimero.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.ui.activity.GuideActivity;
import com.brimero.brimero.ui.activity.MainActivity;
import com.brimero.brimero.ui.activity.WebActivity;
import com.brimero.brimero.ui.widget.TabBottomViewPager;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.fb.ConversationActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The settings tab's rows, reached through MainActivity's fifth tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    private MainActivity main;
    private SettingsFragment settings;

    @Before
    public void openSettingsTab() {
        ShopTestSupport.server();
        // As in a new process, no update listener is set before MainActivity sets its own.
        com.umeng.update.UmengUpdateAgent.setUpdateListener(null);
        Intent intent = new Intent().putExtra("open_welecom_activity", false);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ViewGroup menu = (ViewGroup) main.findViewById(R.id.tab_menu);
        ((ViewGroup) menu.getChildAt(1)).getChildAt(4).performClick();
        ShadowLooper.idleMainLooper();
        TabBottomViewPager pager = (TabBottomViewPager) main.findViewById(R.id.view_pager);
        settings = (SettingsFragment) pager.getViews().get(4);
    }

    private ListView rows(int menuId) {
        // Each menu id names a container whose rows are in its inner R.id.listview.
        return (ListView) settings.findViewById(menuId).findViewById(R.id.listview);
    }

    private void clickRow(int menuId, int position) {
        // No row view is passed, and the position doubles as the row id.
        rows(menuId).performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    private Intent nextStarted() {
        return shadowOf(main).getNextStartedActivity();
    }

    /** The texts of one row as the menu shows it. */
    private String rowText(int menuId, int position) {
        ListView list = rows(menuId);
        // A fresh row from the adapter reflects current data without waiting for the list to lay
        // itself out.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            collect(row.getChildAt(i), texts);
        }
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden TextViews are skipped, so a row's text holds only what the user sees.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static String dialogText(Dialog dialog) {
        StringBuilder texts = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    @Test
    public void versionCheckSaysThisIsTheNewestVersion() {
        // This click is made without clickRow so the looper is not idled first. That is why the
        // progress dialog can still be seen showing before the idle replaces it with the answer
        // dialog.
        rows(R.id.settings_menu_1).performItemClick(null, 0, 0);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        ShadowLooper.idleMainLooper();
        assertFalse(loading.isShowing());
        Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(answer.isShowing());
        assertTrue(dialogText(answer).contains("您当前的版本已是最新版本"));
    }

    @Test
    public void guideRowOpensTheGuide() {
        clickRow(R.id.settings_menu_1, 1);
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void webRowsOpenTheAboutPagesAndTheFeedbackRowOpensFeedback() {
        clickRow(R.id.settings_menu_1, 2);
        Intent about = nextStarted();
        assertEquals(WebActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(1, about.getIntExtra("web_type", -1));
        assertTrue(about.getStringExtra("web_url").endsWith("/about/?type=2"));

        clickRow(R.id.settings_menu_1, 3);
        Intent second = nextStarted();
        assertEquals(0, second.getIntExtra("web_type", -1));
        assertTrue(second.getStringExtra("web_url").endsWith("/about/?type=6"));

        clickRow(R.id.settings_menu_1, 4);
        assertEquals(ConversationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void callRowConfirmsThenCallsTheServiceNumber() {
        clickRow(R.id.settings_menu_1, 5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirm dialog shows the service number. Its ok button starts an ACTION_CALL intent
        // with a tel: URI.
        assertTrue(dialogText(dialog).contains("400-000-1234"));
        dialog.findViewById(R.id.text_ok).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-1234", call.getData().toString());
    }

    @Test
    public void clearCacheEmptiesTheImageCacheAndShowsTheNewSize() throws Exception {
        File cache = StorageUtils.getCacheDirectory(main);
        File cached = new File(cache, "image-0");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 * 1024 * 1024 bytes are shown as "3.00M", so one M is 1024 * 1024 bytes, printed
            // with two decimals.
            out.write(new byte[3 * 1024 * 1024]);
        }
        // The size is measured when the tab is shown again.
        settings.ensureLoaded(4);
        assertTrue(rowText(R.id.settings_menu_2, 0).contains("3.00M"));

        clickRow(R.id.settings_menu_2, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(dialogText(confirm).contains("确定要清除缓存吗？"));
        // The cache is cleared asynchronously, so the test polls the rebuilt row until it reads
        // 0.00M. Only then does it check that the file is gone and the toast is shown.
        confirm.findViewById(R.id.text_ok).performClick();

        ShopTestSupport.waitFor(() -> rowText(R.id.settings_menu_2, 0).contains("0.00M"));
        assertFalse(cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }
}
