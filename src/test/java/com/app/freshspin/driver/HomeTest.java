/*
 * Robolectric tests of the home screen for the first driver: the bottom tabs switch pager pages,
 * toolbar visibility and label colours, the notification badge follows the server's unread count,
 * the map button waits for permission and a reported location, and push messages refresh the
 * badge, the order lists and the stored token. Each test gets its activity through home(), which
 * signs the driver in before the activity is created. Results are read back both from the views
 * and from the server object the tests share, so that server-side changes made through the app's
 * API task show up in the lists.
 */
package com.app.freshspin.driver;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.freshspin.driver.activity.DriverLocationPointerActivity;
import com.app.freshspin.driver.activity.HomeActivity;
import com.app.freshspin.driver.activity.NotificationsActivity;
import com.app.freshspin.driver.appclass.FreshspinDriver;
import com.app.freshspin.driver.fcm.MyFirebaseMessagingService;
import com.app.freshspin.driver.fragments.MoreFragment;
import com.app.freshspin.driver.fragments.OrdersFragment;
import com.app.freshspin.driver.fragments.ProfileFragment;
import com.app.freshspin.driver.retrofit.ApiCallback;
import com.app.freshspin.driver.retrofit.OnApiCallListerner;
import com.app.freshspin.driver.utils.BottomSheetPermissionFragment;
import com.app.freshspin.driver.utils.MyPref;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static android.os.Looper.getMainLooper;
import static com.app.freshspin.driver.server.ApiStandIn.DRIVER1_ID;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ServerTestBase {

    /**
     * Signing in comes before setup so that the activity's create, start and resume already see a
     * stored driver.
     */
    private ActivityController<HomeActivity> home() {
        signIn(DRIVER1_ID);
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    /**
     * Idling the main looper runs the work the click queued, such as the page change, so the
     * asserts that follow see its result.
     */
    private void click(HomeActivity h, int id) {
        h.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchPageHighlightAndToolbarAndBellOpensNotifications() {
        HomeActivity h = home().get();
        ViewPager pager = h.findViewById(R.id.viewPagernew_HomeActivity);
        int[] tabs = {R.id.linear_HomeActivity_order, R.id.linear_HomeActivity_profile, R.id.linear_HomeActivity_more};
        int[] labels = {R.id.tv_HomeActivity_orders, R.id.tv_HomeActivity_profile, R.id.tv_HomeActivity_more};
        Class<?>[] pages = {OrdersFragment.class, ProfileFragment.class, MoreFragment.class};
        // The order 0, 1, 2, 0 checks the first tab once in its start state, with no click when k
        // is 0, and once again after coming back to it from another tab.
        int[] order = {0, 1, 2, 0};
        for (int k = 0; k < order.length; k++) {
            int t = order[k];
            if (k > 0) click(h, tabs[t]);
            assertEquals(pages[t], ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getClass());
            // The toolbar is expected to be hidden only on the profile tab, which is index 1.
            assertEquals(t == 1 ? View.GONE : View.VISIBLE, h.findViewById(R.id.toolbar_HomeActivity).getVisibility());
            for (int j = 0; j < 3; j++) {
                // Exactly one label, the selected one, must carry color_00A8CB, and the other two
                // must carry color_fifty_000000.
                assertEquals(h.getColor(j == t ? R.color.color_00A8CB : R.color.color_fifty_000000),
                        ((TextView) h.findViewById(labels[j])).getCurrentTextColor());
            }
        }
        click(h, R.id.img_FilterActivity_notify);
        assertEquals(NotificationsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Driver 1 starts with 3 unread notifications. Opening the notifications list should leave
     * none unread, so the badge is expected to hide after home resumes. Home is paused before the
     * other screen is built, which gives the same lifecycle order as a real switch between
     * screens.
     */
    @Test
    public void badgeShowsUnreadCountOnResume() {
        ActivityController<HomeActivity> c = home();
        TextView badge = c.get().findViewById(R.id.tv_HomeActivity_notiCount);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("3", badge.getText().toString());
        click(c.get(), R.id.img_FilterActivity_notify);
        c.pause();
        NotificationsActivity n = Robolectric.buildActivity(NotificationsActivity.class, nextStarted()).setup().get();
        // Waiting for all 5 rows makes sure the list request has finished before home resumes, so
        // the count fetched on resume reflects it.
        waitUntil(() -> ((RecyclerView) n.findViewById(R.id.rv_NotificationsActivity)).getAdapter().getItemCount() == 5);
        c.resume();
        waitUntil(() -> badge.getVisibility() == View.GONE);
    }

    @Test
    public void permissionSheetThenOneFixLetsTheMapOpen() {
        HomeActivity h = home().get();
        BottomSheetPermissionFragment sheet = (BottomSheetPermissionFragment) h.getSupportFragmentManager().findFragmentByTag("");
        sheet.requireView().findViewById(R.id.btn_BottomSheetPermission_allow).performClick();
        // The allow button is expected to raise a runtime permission request. The shadow records
        // that request so the test can answer it with the same code and permissions.
        ShadowActivity.PermissionsRequest ask = shadowOf(h).getLastRequestedPermission();
        // Clearing the started activities means the later nextStarted() calls only see what the
        // map button starts.
        shadowOf(app).clearNextStartedActivities();
        shadowOf(app).grantPermissions(ask.requestedPermissions);
        // A fresh int array is all zeros, and PERMISSION_GRANTED is 0, so every requested
        // permission is reported as granted.
        h.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        click(h, R.id.img_FilterActivity_map);
        // Permission alone is not enough: with no location reported yet, the map button starts
        // nothing.
        assertNull(nextStarted());
        LocationManager lm = (LocationManager) h.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.5);
        fix.setLongitude(-73.5);
        // The first location is a copy at 40.5, -73.5, so setting latitude 1 on the original
        // cannot change it. The final asserts then require the map to be opened with the first
        // position reported, not the later one.
        shadowOf(lm).simulateLocation(new Location(fix));
        fix.setLatitude(1);
        shadowOf(lm).simulateLocation(fix);
        // Location updates are delivered on the main looper, so it is idled before the map button
        // is clicked again.
        shadowOf(getMainLooper()).idle();
        click(h, R.id.img_FilterActivity_map);
        Intent map = nextStarted();
        assertEquals(DriverLocationPointerActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("40.5", map.getStringExtra("lat"));
        assertEquals("-73.5", map.getStringExtra("lng"));
    }

    /**
     * findViewHolderForAdapterPosition returns null while no row is laid out. Returning an empty
     * string then keeps the waitUntil conditions false, so they do not throw.
     */
    private static String firstOrder(RecyclerView rv) {
        RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(0);
        return row == null ? "" : ((TextView) row.itemView.findViewById(R.id.tv_row_orderNo)).getText().toString();
    }

    /**
     * Server state is changed directly through the app's API task: the notification list is
     * fetched and order 1001 is completed. Only after that does a push arrive. The push should
     * make the app reload everything, so the badge hides, upcoming then starts at 1002 and past
     * grows from 3 to 4.
     */
    @Test
    public void pushRefreshesBadgeAndOrderLists() {
        HomeActivity h = home().get();
        TextView badge = h.findViewById(R.id.tv_HomeActivity_notiCount);
        RecyclerView upcoming = h.findViewById(R.id.rv_OrdersUpcomingFragment), past = h.findViewById(R.id.rv_OrdersPastFragment);
        waitUntil(() -> "3".equals(badge.getText().toString()) && firstOrder(upcoming).endsWith("1001")
                && past.getAdapter().getItemCount() == 3);
        // A one-element array lets the anonymous listener count replies. Success and error both
        // count, so the wait ends either way.
        int[] replies = {0};
        OnApiCallListerner count = new OnApiCallListerner() {
            public void onSuccess(int r, int c, Object m) { replies[0]++; }
            public void onError(int r, int c, String m) { replies[0]++; }
        };
        ((FreshspinDriver) app).getApiTask().getNotificationList(DRIVER1_ID, new ApiCallback<>(app, 0, count));
        ((FreshspinDriver) app).getApiTask().change_order_status(DRIVER1_ID, "1001", "completed", new ApiCallback<>(app, 0, count));
        // Waiting for both replies makes sure the server has changed before the push triggers the
        // reloads.
        waitUntil(() -> replies[0] == 2);
        // The message carries an empty bundle, so the test depends only on a push arriving, not on
        // anything it contains.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(new Bundle()));
        // The wait only requires the past count to move away from 3. The exact value is then
        // asserted separately, so a wrong count fails with a clear message rather than a timeout.
        waitUntil(() -> badge.getVisibility() == View.GONE && firstOrder(upcoming).endsWith("1002")
                && past.getAdapter().getItemCount() != 3);
        assertEquals(4, past.getAdapter().getItemCount());
    }

    @Test
    public void pushTokenIsRegisteredFromHomeAndWhenRenewed() {
        home();
        waitUntil(() -> server.tokenOf(DRIVER1_ID) != null);
        // The token the server holds for the driver must equal the one stored in preferences under
        // FCM_TOKEN.
        assertEquals(new MyPref(app).getData(MyPref.Keys.FCM_TOKEN), server.tokenOf(DRIVER1_ID));
        // onNewToken is called directly, and the renewed value must reach the server without any
        // screen being opened.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("renewed");
        waitUntil(() -> "renewed".equals(server.tokenOf(DRIVER1_ID)));
    }
}
