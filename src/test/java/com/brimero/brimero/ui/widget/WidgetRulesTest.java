package com.brimero.brimero.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ui.widget.countdown.FpCdView;
import com.brimero.brimero.ui.widget.wheel.WheelView;
import com.brimero.brimero.ui.widget.wheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The widget rules that the reason/count wheels, the sort bar, the buy counter, the order menu and the countdown rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<String>();

    @Test
    public void wheelKeepsItsCurrentItemWithinTheItems() {
        WheelView wheel = new WheelView(activity);
        wheel.addChangingListener((w, oldValue, newValue) -> events.add(oldValue + ">" + newValue));
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(activity, new String[] {"a", "b", "c"}));
        wheel.setCurrentItem(2);
        wheel.setCurrentItem(3);
        wheel.setCurrentItem(-1);
        assertEquals(2, wheel.getCurrentItem());
        wheel.setViewAdapter(new ArrayWheelAdapter<String>(activity, new String[] {"x", "y"}));
        assertEquals(0, wheel.getCurrentItem());
        assertEquals("[0>2]", events.toString());
    }

    @Test
    public void sortBarTurnsTheCheckedTabAndKeepsTheDirectionOfOthers() {
        TabTopSortMenu menu = new TabTopSortMenu(activity, null);
        menu.buildMenu();
        menu.setOnTopMenuClickListener((index, up) -> events.add(index + (up ? "up" : "down")));
        tab(menu, 0).performClick();
        tab(menu, 1).performClick();
        tab(menu, 1).performClick();
        tab(menu, 0).performClick();
        assertEquals("[0up, 1down, 1up, 0up]", events.toString());
    }

    @Test
    public void counterCountsOnFromTheNumberShownAndNeverBelowOne() {
        PdCounter counter = new PdCounter(activity, null);
        counter.setOnConuntChangeListener(count -> events.add(String.valueOf(count)));
        counter.setEditextCount(3);
        counter.getAddBtn().performClick();
        assertEquals("4", counter.getCount());
        for (int i = 0; i < 4; i++) {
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
        countdown.start(100);
        countdown.stop();
        countdown.start(100);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("000139", digits(countdown));
        screen.get().finish();
        screen.pause().stop().destroy();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("000139", digits(countdown));
    }

    private static String digits(View countdown) {
        StringBuilder text = new StringBuilder();
        for (int id : new int[] {R.id.tv_tens_hr, R.id.tv_units_hr, R.id.tv_tens_min, R.id.tv_units_min,
                R.id.tv_tens_sc, R.id.tv_units_sc}) {
            text.append(((TextView) countdown.findViewById(id)).getText());
        }
        return text.toString();
    }

    private static View tab(TabTopSortMenu menu, int index) {
        return menu.getChildAt(index).findViewById(R.id.layout_menu);
    }
}
