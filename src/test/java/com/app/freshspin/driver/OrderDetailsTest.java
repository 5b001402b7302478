/*
 * Robolectric tests of the order details screen for driver "1": the values shown for an order, the
 * status button moving the order through statuses on the server, the Google Maps intent from a
 * simulated location to the pickup or drop-off point, and dialling after the phone permission is
 * granted. open() builds the activity directly from extras and keeps its controller for lifecycle
 * steps. fix() reports the position at 40.5, -74.25, which maps() uses as the start address of
 * every expected route.
 */
package com.app.freshspin.driver;

import android.Manifest;
import android.content.*;
import android.content.pm.PackageManager;
import android.location.*;
import android.net.*;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.freshspin.driver.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.Date;

import static com.app.freshspin.driver.OrdersTest.API;
import static com.app.freshspin.driver.OrdersTest.fmt;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailsTest extends ServerTestBase {

    /**
     * Set by open() so tests can pause and resume the activity it built.
     */
    ActivityController<OrderDetailsActivity> ctl;

    /**
     * Builds details for the given order with the same extras a row passes. The key is spelled
     * isCacelled, as it is in the code. settle() runs before returning, so the caller reads the
     * loaded screen.
     */
    OrderDetailsActivity open(String id) {
        signIn("1");
        Intent i = new Intent(app, OrderDetailsActivity.class).putExtra("user_id", "1").putExtra("order_id", id)
                .putExtra("isPast", false).putExtra("isCacelled", false);
        ctl = Robolectric.buildActivity(OrderDetailsActivity.class, i).setup();
        settle();
        return ctl.get();
    }

    /**
     * Reports one location through the shadow LocationManager, then idles the main looper so the
     * update callbacks run.
     */
    void fix() {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(40.5);
        l.setLongitude(-74.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the expected route URL from the order's coordinates on the server. For example, with
     * leg "pickup" it reads pickup_latitude and pickup_longitude and appends them to daddr after
     * saddr=40.5,-74.25.
     */
    String maps(String id, String leg) {
        return "http://maps.google.com/maps?saddr=40.5,-74.25&daddr="
                + server.orderField(id, leg + "_latitude") + "," + server.orderField(id, leg + "_longitude");
    }

    @Test
    public void rowOpensDetailsShowingTheOrder() throws Exception {
        HomeActivity h = home("1").get();
        ((RecyclerView) h.findViewById(R.id.rv_OrdersUpcomingFragment)).getChildAt(0).findViewById(R.id.relative).performClick();
        OrderDetailsActivity a = Robolectric.buildActivity(OrderDetailsActivity.class, nextStarted()).setup().get();
        settle();
        Date from = API.parse(server.orderField("1001", "pickup_from"));
        Date to = API.parse(server.orderField("1001", "pickup_to"));
        StringBuilder got = new StringBuilder();
        for (int id : new int[]{R.id.txt_orderdetailsactivity_customerName, R.id.txt_orderdetailsactivity_phoneNo,
                R.id.txt_orderdetailsactivity_bookingid, R.id.txt_orderdetailsactivity_washType, R.id.txt_orderdetailsactivity_total,
                R.id.txt_orderdetailsactivity_pickupAddress, R.id.txt_orderdetailsactivity_pickupDate,
                R.id.txt_orderdetailsactivity_pickupTime}) {
            // The eight values are joined with '|' so a single assertion compares all of them and
            // a failure shows every field.
            got.append(text(a.getWindow().getDecorView(), id)).append('|');
        }
        // The phone is expected as "+1 | 3125550101". Date and times come from the server's pickup
        // window, formatted in US locale. The date pattern starts with a space, and the times are
        // joined as "hh:mm a-hh:mm a".
        assertEquals("Jamie Lee|+1 | 3125550101|1001|Wash & Fold|$12.00|14 Maple Avenue, Springfield|"
                + fmt(" MMM dd, yyyy", from) + "|" + fmt("hh:mm a", from) + "-" + fmt("hh:mm a", to) + "|", got.toString());
    }

    @Test
    public void statusButtonWalksThePickupAndReturnsHome() {
        OrderDetailsActivity a = open("1001");
        TextView b = a.findViewById(R.id.txt_orderdetailsactivity_pickuptheorder);
        // The first click should move the order to out_for_pickup and relabel the button. The
        // second click should set picked_up, start home and finish details.
        b.performClick();
        settle();
        assertEquals("out_for_pickup", server.orderField("1001", "status"));
        assertEquals("Order Picked Up", b.getText().toString());
        b.performClick();
        settle();
        assertEquals("picked_up", server.orderField("1001", "status"));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void navigationOpensMapsFromTheFixToThePickup() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        OrderDetailsActivity a = open("1001");
        View go = a.findViewById(R.id.txt_orderdetailsactivity_startnavigation);
        // With the permission granted but no location reported, the click starts nothing and shows
        // a toast instead.
        go.performClick();
        assertNull(nextStarted());
        assertEquals("Location is not find in google map", ShadowToast.getTextOfLatestToast());
        // The pause and resume cycle runs before the location is reported. After that, the next
        // click must start a VIEW intent for the pickup route.
        ctl.pause().resume();
        fix();
        go.performClick();
        Intent i = nextStarted();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(maps("1001", "pickup"), i.getDataString());
    }

    @Test
    public void callAsksForThePhonePermissionThenDials() {
        OrderDetailsActivity a = open("1001");
        // Without CALL_PHONE granted, the tap must request it. Robolectric records the request as
        // a started intent with the REQUEST_PERMISSIONS action, so nextStarted() consumes it.
        a.findViewById(R.id.txt_orderdetailsactivity_phoneNo).performClick();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        ShadowActivity.PermissionsRequest p = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, p.requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Answering the request as granted must start ACTION_CALL with the bare number, without
        // the "+1 | " shown on screen.
        a.onRequestPermissionsResult(p.requestCode, p.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent i = nextStarted();
        assertEquals(Intent.ACTION_CALL, i.getAction());
        assertEquals("tel:3125550101", i.getDataString());
    }

    @Test
    public void statusButtonLabelsAndStepsPerStatus() {
        // Each row holds an order id, the button label expected when the navigation row is shown
        // ("-" when it is hidden), the status expected on the server after one click, and the
        // label expected afterwards ("-" when the screen finishes). Orders 1003, 1004, 1005 and
        // 1008 have no navigation row. 1006 goes to out_for_delivery, and 1007 goes to completed
        // and closes.
        String[][] cases = {{"1003", "-"}, {"1004", "-"}, {"1005", "-"}, {"1008", "-"},
                {"1006", "Out for Drop-off", "out_for_delivery", "Order Dropped Off"},
                {"1007", "Order Dropped Off", "completed", "-"}};
        for (String[] c : cases) {
            OrderDetailsActivity a = open(c[0]);
            TextView b = a.findViewById(R.id.txt_orderdetailsactivity_pickuptheorder);
            boolean shown = a.findViewById(R.id.ll_orderDetail_navigation).getVisibility() == View.VISIBLE;
            // The order id is passed as the message so a failure names the case.
            assertEquals(c[0], c[1], shown ? b.getText().toString() : "-");
            if (c.length > 2) {
                b.performClick();
                settle();
                assertEquals(c[2], server.orderField(c[0], "status"));
                assertEquals(c[3], a.isFinishing() ? "-" : b.getText().toString());
            }
        }
        OrderDetailsActivity a = open("1013");
        // The current network info is saved so it can be restored after the offline click.
        NetworkInfo net = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network must make the click report "No internet connection". With the
        // saved info restored, the same click moves order 1013 to out_for_delivery.
        OrdersTest.online(app, null);
        a.findViewById(R.id.txt_orderdetailsactivity_pickuptheorder).performClick();
        settle();
        assertEquals("No internet connection", snackbar(a));
        OrdersTest.online(app, net);
        a.findViewById(R.id.txt_orderdetailsactivity_pickuptheorder).performClick();
        settle();
        assertEquals("out_for_delivery", server.orderField("1013", "status"));
    }

    @Test
    public void navigationHeadsToPickupBeforePickUpAndDropOffAfter() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The destination depends on the status: order 1002 still heads to the pickup, while 1006
        // and 1007 head to the drop-off.
        String[][] cases = {{"1002", "pickup"}, {"1006", "dropoff"}, {"1007", "dropoff"}};
        for (String[] c : cases) {
            OrderDetailsActivity a = open(c[0]);
            fix();
            a.findViewById(R.id.txt_orderdetailsactivity_startnavigation).performClick();
            assertEquals(c[0], maps(c[0], c[1]), nextStarted().getDataString());
        }
    }
}
