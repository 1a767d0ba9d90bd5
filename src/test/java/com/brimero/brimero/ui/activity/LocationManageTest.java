/*
 * Tests the address-book screens against the in-process shop. LocationManageActivity lists the
 * user's addresses and offers set-default and delete in a long-press menu; AddLocationActivity
 * adds or edits an address with a region wheel dialog. Each test logs in a fresh user, seeds
 * addresses straight into shop.addresses and opens the list with openList, which waits until the
 * add button shows. Results are read from shop records, toasts and, in picking mode, the broadcast
 * sent back to the order screen.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.http.resultmodel.LocationListResult;
import com.brimero.brimero.manager.UiUpdateSender;
import com.brimero.brimero.ui.widget.VListMenu;
import com.brimero.brimero.ui.widget.YhButton;
import com.brimero.brimero.ui.widget.wheel.WheelView;
import com.brimero.shopserver.Shop;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** My addresses: the list, add and edit with the region wheel, set default, delete, pick one. */
@RunWith(RobolectricTestRunner.class)
public class LocationManageTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    /**
     * Pre-incremented, so the first login is 17500000001 and each later test gets the next number.
     */
    private static int users;
    private Shop shop;
    private String memberId;

    @Before
    public void login() {
        shop = ShopTestSupport.server().shop();
        Shop.User u = shop.addUser("1750000" + String.format("%04d", ++users), "pw123456");
        memberId = u.member_id;
        ShopTestSupport.logIn(shop, u);
    }

    private Shop.Address address(String name, String def) {
        Shop.Address a = new Shop.Address();
        // The suffix is the size of the whole map, which grows with each put, so ids differ within
        // a test even for equal names.
        a.addr_id = "a" + memberId + "_" + shop.addresses.size();
        a.member_id = memberId;
        a.name = name;
        a.mobile = "13512345678";
        a.zip = "200120";
        a.province = "上海";
        a.city = "上海市";
        a.area = "浦东新区";
        a.addr = "世纪大道1号";
        a.region_id = "200120";
        a.def_addr = def;
        shop.addresses.put(a.addr_id, a);
        return a;
    }

    /**
     * Advances the main looper's clock by 400 ms and runs every task due by then, including
     * delayed posts.
     */
    private static void settle() {
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    /**
     * Settling inside the predicate lets server replies posted to the main thread run between
     * polls. A visible add button is taken as the end of loading, and the final settle lets the
     * rows lay out.
     */
    private static LocationManageActivity openList(Intent intent) {
        LocationManageActivity activity = Robolectric.buildActivity(LocationManageActivity.class, intent).setup().get();
        ShopTestSupport.waitFor(() -> {
            settle();
            return activity.addButton.getVisibility() == View.VISIBLE;
        });
        settle();
        return activity;
    }

    /** Long-presses a row and picks an entry of its menu. */
    private static void menu(LocationManageActivity activity, int row, int entry) {
        // The row's long press opens a dialog holding a VListMenu, whose inner list carries the
        // entries; the tests use entry 1 to set the default and entry 2 to delete.
        activity.locationView.getListView().getChildAt(row).performLongClick();
        ListView items = (ListView) ((VListMenu) ShadowDialog.getLatestDialog().findViewById(R.id.pop_list)).findViewById(R.id.listview);
        items.performItemClick(items.getChildAt(entry), entry, entry);
    }

    private static void type(AddLocationActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void save(AddLocationActivity activity) {
        // The title bar's right-hand text acts as save; settling lets the validation toast or the
        // request start.
        activity.findViewById(R.id.rightText).performClick();
        settle();
    }

    @Test
    public void listsAddressesWithTheDefaultChecked() {
        address("张三", "0");
        address("李四", "1");
        LocationManageActivity activity = openList(new Intent());
        ListView rows = activity.locationView.getListView();
        assertEquals(2, rows.getChildCount());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.manager_loc_isdefault).getVisibility());
        assertEquals("李四", ((TextView) rows.getChildAt(1).findViewById(R.id.name)).getText().toString());

        // Calling login() again switches to a new user with no addresses, so the second list shows
        // the none_data message in its loading view.
        login();
        LocationManageActivity empty = openList(new Intent());
        assertEquals(activity.getString(R.string.none_data),
                ((TextView) empty.locationView.getLoadPrView().findViewById(R.id.loading_message_text)).getText().toString());
    }

    @Test
    public void setsTheDefaultAddressFromTheMenu() {
        Shop.Address first = address("张三", "1");
        Shop.Address second = address("李四", "0");
        LocationManageActivity activity = openList(new Intent());
        menu(activity, 1, 1);
        ShopTestSupport.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Setting the second address as default also clears the first, leaving one default.
        assertEquals("1", second.def_addr);
        assertEquals("0", first.def_addr);
    }

    @Test
    public void deletesAnAddressFromTheMenu() {
        address("张三", "1");
        Shop.Address second = address("李四", "0");
        LocationManageActivity activity = openList(new Intent());
        menu(activity, 1, 2);
        ShopTestSupport.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shop.addresses.get(second.addr_id));
        // The adapter drops to one row without reopening the screen.
        assertEquals(1, activity.locationView.getAdapter().getCount());
    }

    @Test
    public void addsAnAddressWithTheRegionWheelAndDefaultBox() {
        address("张三", "1");
        LocationManageActivity list = openList(new Intent());
        ((YhButton) list.findViewById(R.id.add_location_but)).getButton().performClick();
        Intent add = shadowOf(list).getNextStartedActivity();
        AddLocationActivity activity = Robolectric.buildActivity(AddLocationActivity.class, add).setup().get();
        type(activity, R.id.name_edit, "王五");
        type(activity, R.id.mobile_edit, "13900001111");
        type(activity, R.id.addr_edit, "文三路8号");
        type(activity, R.id.zip_edit, "310012");
        activity.findViewById(R.id.area_edit).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelView) wheel.findViewById(R.id.province_id)).setCurrentItem(2);
        ((WheelView) wheel.findViewById(R.id.city_id)).setCurrentItem(1);
        wheel.findViewById(R.id.done_btn).performClick();
        assertEquals("浙江 宁波市 海曙区", ((TextView) activity.findViewById(R.id.area_edit)).getText().toString());
        ((ViewGroup) activity.findViewById(R.id.set_default_layout)).getChildAt(1).performClick();
        save(activity);
        ShopTestSupport.waitFor(() -> "增加地址成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The server assigns the id, so the new record is found by its name.
        Shop.Address added = null;
        for (Shop.Address a : shop.addresses.values()) {
            if ("王五".equals(a.name)) {
                added = a;
            }
        }
        assertEquals("浙江/宁波市/海曙区/315000", added.province + "/" + added.city + "/" + added.area + "/" + added.region_id);
        assertEquals("13900001111/文三路8号/310012", added.mobile + "/" + added.addr + "/" + added.zip);
        assertEquals("1", added.def_addr);
        assertTrue(activity.isFinishing());

        // The list hears update 1 and reloads.
        ShopTestSupport.waitFor(() -> {
            settle();
            return list.locationView.getAdapter().getCount() == 2;
        });
    }

    @Test
    public void editsATappedAddress() {
        Shop.Address a = address("张三", "0");
        LocationManageActivity list = openList(new Intent());
        ListView rows = list.locationView.getListView();
        // A plain tap, unlike the long press, opens AddLocationActivity filled in for editing.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Intent edit = shadowOf(list).getNextStartedActivity();
        AddLocationActivity activity = Robolectric.buildActivity(AddLocationActivity.class, edit).setup().get();
        assertEquals("上海 上海市 浦东新区", ((TextView) activity.findViewById(R.id.area_edit)).getText().toString());
        type(activity, R.id.name_edit, "张小三");
        save(activity);
        ShopTestSupport.waitFor(() -> "修改地址成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The shop record object itself is updated in place; the area stays because the wheel was
        // never touched.
        assertEquals("张小三", a.name);
        assertEquals("浦东新区", a.area);
    }

    @Test
    public void refusesEmptyFieldsAndABadPhone() {
        // Built without an intent, so it starts as an empty add form.
        AddLocationActivity activity = Robolectric.buildActivity(AddLocationActivity.class).setup().get();
        save(activity);
        assertEquals(activity.getString(R.string.cannot_empty_tips), ShadowToast.getTextOfLatestToast());

        type(activity, R.id.name_edit, "王五");
        type(activity, R.id.mobile_edit, "12345678901");
        type(activity, R.id.addr_edit, "文三路8号");
        type(activity, R.id.zip_edit, "310012");
        activity.findViewById(R.id.area_edit).performClick();
        // Accepts the wheel's initial selection so that only the mobile number is left to fail.
        ShadowDialog.getLatestDialog().findViewById(R.id.done_btn).performClick();
        save(activity);
        assertEquals(activity.getString(R.string.error_mobile), ShadowToast.getTextOfLatestToast());
        // Neither attempt may have stored an address for this user.
        for (Shop.Address a : shop.addresses.values()) {
            assertTrue(!memberId.equals(a.member_id));
        }
    }

    @Test
    public void pickingAnAddressForTheOrderSendsItBack() {
        address("张三", "1");
        Shop.Address second = address("李四", "0");
        // activity_from naming the order screen switches the list into picking mode, shown by the
        // select_location title.
        LocationManageActivity activity = openList(new Intent()
                .putExtra("activity_from", DdConternActivity.class.getName()));
        assertEquals(activity.getString(R.string.select_location), ((TextView) activity.findViewById(R.id.titleText)).getText().toString());
        ListView rows = activity.locationView.getListView();
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertTrue(activity.isFinishing());
        // The last broadcast must be update 3 carrying the picked address, the message
        // DdConternActivityTest plays back.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent update = sent.get(sent.size() - 1);
        assertEquals(3, update.getIntExtra("update_ui_which_key", 0));
        assertEquals(second.addr_id, ((LocationListResult.LocationInfo) UiUpdateSender.readUpdateData(update)).addr_id);
    }
}
