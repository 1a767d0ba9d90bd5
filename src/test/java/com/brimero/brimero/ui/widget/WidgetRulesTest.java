/*
 * Checks small behaviour rules of custom widgets one at a time: each test builds a widget on a
 * plain Activity, drives it through taps or setters, and records listener callbacks as strings in
 * events so the order and values of calls can be compared at once. The tests share only the
 * activity and the events list, which JUnit creates again for each test. pages and tab build and
 * find the views these checks use.
 */
package com.brimero.brimero.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.widget.countdown.FpCdView;
import com.brimero.brimero.ui.widget.wheel.WheelView;
import com.brimero.brimero.ui.widget.wheel.adapters.ArrayWheelAdapter;
import com.brimero.brimero.util.ImageUtils;
import com.brimero.brimero.utils.ImageSetHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The widget rules that the reason/count wheels, the sort bar, the buy counter, the order menu, the
 * countdown, the tab menus and pagers and network images rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    /**
     * JUnit makes a new instance for each test, so this activity and events start fresh every
     * time.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<String>();

    @Test
    public void wheelKeepsItsCurrentItemWithinTheItems() {
        WheelView wheel = new WheelView(activity);
        // The listener logs each change as old>new, so the list also shows changes that did not
        // happen.
        wheel.addChangingListener((w, oldValue, newValue) -> events.add(oldValue + ">" + newValue));
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(activity, new String[] {"a", "b", "c"}));
        wheel.setCurrentItem(2);
        // Positions 3 and -1 are outside three items and are ignored: the item stays at 2 and no
        // change is logged.
        wheel.setCurrentItem(3);
        wheel.setCurrentItem(-1);
        assertEquals(2, wheel.getCurrentItem());
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(activity, new String[] {"x", "y"}));
        // A new adapter resets the item to 0 without telling the listener, so events still holds
        // only the first change.
        assertEquals(0, wheel.getCurrentItem());
        assertEquals("[0>2]", events.toString());
    }

    @Test
    public void sortBarTurnsTheCheckedTabAndKeepsTheDirectionOfOthers() {
        TabTopSortMenu menu = new TabTopSortMenu(activity, null);
        menu.buildMenu();
        menu.setOnTopMenuClickListener((index, up) -> events.add(index + (up ? "up" : "down")));
        // Tapping tab 0 reports it ascending; tapping tab 1 for the first time reports it
        // descending, and tapping it again turns it to ascending.
        tab(menu, 0).performClick();
        tab(menu, 1).performClick();
        tab(menu, 1).performClick();
        // Back on tab 0 it reports up again, the direction it had when last checked.
        tab(menu, 0).performClick();
        assertEquals("[0up, 1down, 1up, 0up]", events.toString());
    }

    @Test
    public void counterCountsOnFromTheNumberShownAndNeverBelowOne() {
        PdCounter counter = new PdCounter(activity, null);
        counter.setOnConuntChangeListener(count -> events.add(String.valueOf(count)));
        // The count starts from the number shown, 3, so the plus tap gives 4.
        counter.setEditextCount(3);
        counter.getAddBtn().performClick();
        assertEquals("4", counter.getCount());
        for (int i = 0; i < 4; i++) {
            // Four minus taps go 3, 2, 1, and the last tap stays at 1 but still calls the listener
            // with 1.
            counter.getDesBtn().performClick();
        }
        assertEquals("1", counter.getCount());
        assertEquals("[4, 3, 2, 1, 1]", events.toString());
    }

    @Test
    public void orderMenuReportsThePositionOfTheTappedItem() {
        MyBrimeRoHMenu menu = new MyBrimeRoHMenu(activity, null);
        menu.setOnHMenusListener(position -> events.add(String.valueOf(position)));
        ((ViewGroup) menu.getChildAt(2)).findViewById(R.id.item_menu_click).performClick();
        menu.getChildAt(0).findViewById(R.id.item_menu_click).performClick();
        assertEquals("[2, 0]", events.toString());
    }

    @Test
    public void countdownRestartedKeepsOneTickerAndStopsWithItsScreen() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        FpCdView countdown = new FpCdView(screen.get());
        screen.get().setContentView(countdown);
        // 100 seconds, then stop and restart. If both tickers ran, one second would take off two.
        countdown.start(100);
        countdown.stop();
        countdown.start(100);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // After one second 100 becomes 99 s = 1 min 39 s, shown as hours 00, minutes 01, seconds
        // 39.
        assertEquals("000139", digits(countdown));
        screen.get().finish();
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Five more seconds after the screen is destroyed leave the display unchanged, so the
        // ticker has stopped.
        assertEquals("000139", digits(countdown));
    }

    private static String digits(View countdown) {
        StringBuilder text = new StringBuilder();
        // Reads the six digit views in the order hours, minutes, seconds, tens before units.
        for (int id : new int[] {R.id.tv_tens_hr, R.id.tv_units_hr, R.id.tv_tens_min, R.id.tv_units_min,
                R.id.tv_tens_sc, R.id.tv_units_sc}) {
            text.append(((TextView) countdown.findViewById(id)).getText());
        }
        return text.toString();
    }

    @Test
    public void tabMenusShowTheTitlesSetLast() {
        TabTopMenu2 menu2 = new TabTopMenu2(activity, null);
        menu2.setTitles(new String[] {"a", "b", "c"});
        // The second title list replaces the first, leaving two tabs rather than adding to three.
        menu2.setTitles(new String[] {"x", "y"});
        assertEquals(2, menu2.getChildCount());
        assertEquals("y", ((TextView) menu2.getChildAt(1).findViewById(R.id.text)).getText().toString());

        TabTopMenu menu = new TabTopMenu(activity, null);
        menu.setTitleResIds(new int[] {R.string.pd_pics, R.string.pd_params});
        // Titles set after resource ids win: three tabs, the last showing "z".
        menu.setTitles(new String[] {"x", "y", "z"});
        assertEquals(3, menu.getChildCount());
        assertEquals("z", ((TextView) menu.getChildAt(2).findViewById(R.id.title_text)).getText().toString());
    }

    @Test
    public void tabPagersTakeAShorterPageList() {
        TabTopViewPager pager = new TabTopViewPager(activity, null);
        TabTopViewPager2 pager2 = new TabTopViewPager2(activity, null);
        LinearLayout root = new LinearLayout(activity);
        // A real size and a content view give the pagers a layout pass, so their pages get
        // attached.
        root.addView(pager, 480, 400);
        root.addView(pager2, 480, 400);
        activity.setContentView(root);
        pager.setData(new int[] {R.string.pd_pics, R.string.pd_params}, pages(2));
        pager2.setData(new String[] {"a", "b", "c"}, pages(3));
        ShadowLooper.idleMainLooper();
        ArrayList<View> one = pages(1), one2 = pages(1);
        // The one-page lists replace the longer ones; each pager then holds exactly the new page
        // view.
        pager.setData(new int[] {R.string.pd_pics}, one);
        pager2.setData(new String[] {"x"}, one2);
        ShadowLooper.idleMainLooper();
        assertEquals(1, pager.getViewPager().getChildCount());
        assertEquals(pager.getViewPager(), one.get(0).getParent());
        assertEquals(1, pager2.viewPager.getChildCount());
        assertEquals(pager2.viewPager, one2.get(0).getParent());
    }

    @Test
    public void networkImagesLoadOverHttpsAsOverHttp() {
        ImageView view = new ImageView(activity), view2 = new ImageView(activity);
        // Port 1 on localhost is only an address; the checks only ask whether the loader took each
        // https URI as a load task.
        ImageUtils.loadNetworkImage("https://localhost:1/a.png", view);
        ImageSetHelper.displayImage("https://localhost:1/b.png", view2);
        assertNotNull(ImageLoader.getInstance().getLoadingUriForView(view));
        assertNotNull(ImageLoader.getInstance().getLoadingUriForView(view2));
    }

    private ArrayList<View> pages(int count) {
        ArrayList<View> list = new ArrayList<View>();
        for (int i = 0; i < count; i++) {
            list.add(new TextView(activity));
        }
        return list;
    }

    private static View tab(TabTopSortMenu menu, int index) {
        return menu.getChildAt(index).findViewById(R.id.layout_menu);
    }
}
