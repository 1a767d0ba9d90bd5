/*
 * Before each test, a new user is logged in and given one order of two units of product 2001 at
 * 219.00. The test then opens ApplyShouhouActivity and checks either the toast it shows or the
 * after-sale record stored by the server. open waits for the limits answer before the form is
 * used. pick drives a wheel dialog. photoFrom, galleryPicture and galleryPath play the camera and
 * the gallery by feeding results back through the activity shadow.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brimero.brimero.R;
import com.brimero.brimero.ShopTestSupport;
import com.brimero.brimero.ui.widget.YhButton;
import com.brimero.brimero.ui.widget.wheel.WheelView;
import com.brimero.shopserver.Shop;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Applying for after-sales: limits, wheels, refund or return, photos and the multipart submit. */
@RunWith(RobolectricTestRunner.class)
public class ApplyShouhouActivityTest {
    /**
     * Lets each submit finish inside its own test, so that a late answer cannot reach the next
     * one.
     */
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();

    /**
     * Static, so it keeps counting across tests in the JVM, and each test gets a phone number the
     * server has not seen.
     */
    private static int users;
    /**
     * Holds the gallery picture files, and deletes them after each test.
     */
    @Rule
    public TemporaryFolder pictures = new TemporaryFolder();
    private Shop shop;
    private String memberId;
    /**
     * Built from the member id, so each test's order has its own id.
     */
    private String orderId;
    private ApplyShouhouActivity activity;

    @Before
    public void loginWithAShippedOrder() {
        shop = ShopTestSupport.server().shop();
        // %04d pads the counter, so the third user logs in as 17713000003.
        Shop.User u = shop.addUser("1771300" + String.format("%04d", ++users), "pw123456");
        memberId = u.member_id;
        ShopTestSupport.logIn(shop, u);
        Shop.Order o = new Shop.Order();
        o.order_id = orderId = "13" + memberId;
        o.member_id = memberId;
        o.status = 3;
        Shop.Line l = new Shop.Line();
        l.product_id = "2001";
        l.quantity = 2;
        l.price = "219.00";
        o.lines.add(l);
        // 2 × 219.00 gives 438.00, the largest amount the form accepts; the refusal test shows
        // that 438.01 is turned down.
        o.cost_item = o.total_amount = "438.00";
        o.cost_tax = o.cost_freight = o.discount = "0.00";
        o.consignee = shop.addresses.get("1");
        shop.orders.put(o.order_id, o);
    }

    /** Opens the form with the given extras and waits for its limits. */
    private void open(Intent intent) {
        activity = Robolectric.buildActivity(ApplyShouhouActivity.class, intent).setup().get();
        // shouhouInfo is set when the limits answer arrives, so no wheel or submit is used before
        // the form knows its limits.
        ShopTestSupport.waitFor(() -> activity.shouhouInfo != null);
    }

    /** The extras the after-sales list sends for a product. */
    private void open(int type) {
        Intent intent = new Intent();
        intent.putExtra("order_id", orderId);
        // The count matches the quantity in the order line.
        intent.putExtra("pd_count", 2);
        intent.putExtra("bn", "6901234560015");
        intent.putExtra("type", type);
        open(intent);
    }

    /** Opens a wheel from its field, turns it to the row and confirms. */
    private void pick(int fieldId, int row) {
        activity.findViewById(fieldId).performClick();
        // The latest dialog is the wheel that the click just opened; the row is set directly, and
        // done confirms it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.id_country)).setCurrentItem(row);
        dialog.findViewById(R.id.done_btn).performClick();
    }

    /** Photo button, then camera (1) or gallery (2) in the bottom dialog. */
    private Intent photoFrom(int button) {
        activity.photoButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        // The activity's request is recorded, not launched, and the returned intent is used later
        // to send the result back.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Picks a picture from the gallery; the media store answers its file path. */
    private void galleryPicture(byte[] bytes) throws Exception {
        // newFile picks a unique name, so several pictures in one test do not overwrite each
        // other.
        File file = pictures.newFile();
        Files.write(file.toPath(), bytes);
        galleryPath(file.getAbsolutePath());
    }

    /** Picks a gallery picture for which the media store answers the path given; true once its cursor is closed. */
    private boolean galleryPath(String path) {
        boolean[] closed = {false};
        Intent pick = photoFrom(R.id.take_photo_btn2_id);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The cursor returns the same path for every column. close only records that it ran, so
        // the caller can check that the activity closed the cursor, even when the path is null.
        shadowOf(activity.getContentResolver()).setCursor(new BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public int getColumnIndex(String column) { return 0; }
            @Override public String getString(int index) { return path; }
            @Override public void close() { closed[0] = true; }
        });
        // receiveResult calls the activity's onActivityResult with the request code of the pick
        // intent.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery/picture")));
        // Read after the result has been handled, so it tells whether the activity closed the
        // cursor.
        return closed[0];
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void appliesForAReturnWithPhotos() throws Exception {
        // The form is reached from the order page's button, so its extras come from the app and
        // are not made by hand.
        DdDescActivity order = Robolectric.buildActivity(DdDescActivity.class, new Intent().putExtra("order_id", orderId))
                .setup().get();
        ShopTestSupport.waitFor(() -> order.detail != null);
        ((YhButton) order.findViewById(R.id.rightButton)).getButton().performClick();
        open(shadowOf(order).getNextStartedActivity());
        // The status text shows the order total with a yuan sign in front.
        assertEquals("￥438.00", text(R.id.status_text));
        // Row 1 of the reason wheel is str_goods_unwant, and row 1 of the count wheel shows "2".
        pick(R.id.title_edit, 1);
        pick(R.id.num_edit, 1);
        assertEquals(activity.getString(R.string.str_goods_unwant), text(R.id.title_edit));
        assertEquals("2", text(R.id.num_edit));
        // Choosing this layout clears the refund box, and the stored type becomes "2".
        activity.findViewById(R.id.exchange_layout).performClick();
        assertFalse(((CheckBox) activity.findViewById(R.id.refund_ck)).isChecked());
        ((TextView) activity.findViewById(R.id.amount_edit)).setText("400");
        ((TextView) activity.findViewById(R.id.content_edit)).setText("不合适");
        // The two pictures have different contents, so each file can be matched to its copy on the
        // server.
        byte[] first = "picture-1".getBytes(StandardCharsets.UTF_8);
        byte[] second = "picture-2".getBytes(StandardCharsets.UTF_8);
        galleryPicture(first);
        galleryPicture(second);
        assertEquals(2, activity.imagesView.getImagesCount());

        // The submit is a multipart request; the activity finishes once it succeeds.
        activity.findViewById(R.id.contern_btn_id).performClick();
        ShopTestSupport.waitFor(activity::isFinishing);
        assertEquals("申请提交成功", ShadowToast.getTextOfLatestToast());
        Shop.AfterSale held = null;
        // Keeps the last record whose order id matches, since records of other tests stay on the
        // server.
        for (Shop.AfterSale a : shop.afterSales.values()) {
            if (orderId.equals(a.order_id)) {
                held = a;
            }
        }
        assertEquals("2", held.type);
        assertEquals(2, held.product_nums);
        // The amount 400 is stored as 400.00.
        assertEquals("400.00", held.product_account);
        assertEquals(activity.getString(R.string.str_goods_unwant), held.title);
        assertEquals(2, held.photos.size());
        assertTrue(held.photos.values().stream().anyMatch(p -> java.util.Arrays.equals(first, p)));
        assertTrue(held.photos.values().stream().anyMatch(p -> java.util.Arrays.equals(second, p)));
    }

    @Test
    public void refusesAnIncompleteFormAndTooHighAnAmount() {
        // Type 0 is the one the after-sales list sends for goods not yet sent.
        open(0);
        // Type 0 (goods not sent) allows a refund only.
        assertEquals(View.GONE, activity.findViewById(R.id.exchange_layout).getVisibility());
        assertTrue(((CheckBox) activity.findViewById(R.id.refund_ck)).isChecked());
        // Nothing has been picked yet, so the incomplete-form toast appears.
        activity.findViewById(R.id.contern_btn_id).performClick();
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());

        pick(R.id.title_edit, 0);
        pick(R.id.num_edit, 0);
        ((TextView) activity.findViewById(R.id.amount_edit)).setText("438.01");
        activity.findViewById(R.id.contern_btn_id).performClick();
        assertEquals("退款金额不能大于最大金额", ShadowToast.getTextOfLatestToast());
        ((TextView) activity.findViewById(R.id.amount_edit)).setText(".");
        activity.findViewById(R.id.contern_btn_id).performClick();
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // No refused submit left a record for this order.
        assertTrue(shop.afterSales.values().stream().noneMatch(a -> orderId.equals(a.order_id)));
    }

    @Test
    public void sendsACameraPhoto() throws Exception {
        open(1);
        // The camera is only started when external storage is mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Remembered so that the folders are removed afterwards only when this test created them.
        boolean hadSdcard = new File("/sdcard").exists();
        File photo = null;
        try {
            Intent camera = photoFrom(R.id.take_photo_btn1_id);
            // The activity chooses the file the camera should write, and the test puts bytes there
            // as a camera would.
            photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            Files.write(photo.toPath(), "camera".getBytes(StandardCharsets.UTF_8));
            // A camera result carries no data intent; the activity uses the path it chose itself.
            shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
            pick(R.id.title_edit, 0);
            pick(R.id.num_edit, 0);
            ((TextView) activity.findViewById(R.id.amount_edit)).setText("100");
            activity.findViewById(R.id.contern_btn_id).performClick();
            ShopTestSupport.waitFor(activity::isFinishing);
        } finally {
            if (photo != null) {
                photo.delete();
            }
            // File.delete does not remove a non-empty folder, so anything else stored there is
            // kept.
            if (!hadSdcard) {
                new File("/sdcard/brimero").delete();
                new File("/sdcard").delete();
            }
        }
        Shop.AfterSale held = shop.afterSales.values().stream().filter(a -> orderId.equals(a.order_id)).findFirst().get();
        // The single stored photo holds the bytes written at the camera's path.
        assertEquals("camera", new String(held.photos.values().iterator().next(), StandardCharsets.UTF_8));
    }

    @Test
    public void takesPhotosUpToTheLimit() throws Exception {
        open(1);
        // Without external storage the camera is not started.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        activity.photoButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.take_photo_btn1_id).performClick();
        assertEquals(activity.getString(R.string.error_no_sdcard), ShadowToast.getTextOfLatestToast());

        boolean hadSdcard = new File("/sdcard").exists();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            Intent camera = photoFrom(R.id.take_photo_btn1_id);
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // The result is sent without writing a file, and it still counts as the first image.
            shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        } finally {
            if (!hadSdcard) {
                new File("/sdcard/brimero").delete();
                new File("/sdcard").delete();
            }
        }
        // A gallery picture with no file path is not added.
        assertTrue(galleryPath(null));
        // Still one image, because the gallery answer with a null path was dropped.
        assertEquals(1, activity.imagesView.getImagesCount());
        // Four more pictures make five, and the fifth hides the photo button.
        for (int i = 0; i < 4; i++) {
            galleryPicture(new byte[] {(byte) i});
        }
        assertEquals(5, activity.imagesView.getImagesCount());
        assertEquals(View.GONE, activity.photoButton.getVisibility());

        // performClick runs the handler even on a hidden button; it shows the limit toast and adds
        // nothing.
        activity.photoButton.performClick();
        assertEquals(activity.getString(R.string.not_more_three_images), ShadowToast.getTextOfLatestToast());
        assertEquals(5, activity.imagesView.getImagesCount());
        // The camera picture comes first, and its URL points to a file in the app's /sdcard
        // folder.
        assertTrue(activity.imagesView.getPicLocationUrls().get(0).startsWith("file:///sdcard/brimero/"));
    }
}
