/*
 * Drives the driver app's screens under Robolectric against the local API server that the base
 * class starts for each test, checking what each screen shows and which activity it starts next.
 * Most tests begin with home("1"), which signs in driver 1 and waits for pending API replies, then
 * click a tab or icon and either read the resulting views or pop the next started Intent. The map
 * test replaces the Google Maps delegates with dynamic proxies built by proxy(), recording every
 * marker the activity adds so that positions, tags and info windows can be checked without a real
 * map.
 */
package com.app.freshspin.driver;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.freshspin.driver.activity.DriverLocationPointerActivity;
import com.app.freshspin.driver.activity.HomeActivity;
import com.app.freshspin.driver.activity.LoginActivity;
import com.app.freshspin.driver.activity.NotificationsActivity;
import com.app.freshspin.driver.activity.WebViewActivity;
import com.app.freshspin.driver.utils.MyPref;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzh;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BiFunction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends ServerTestBase {

    @Test
    public void profileTabShowsStoredUser() {
        HomeActivity home = home("1").get();
        home.findViewById(R.id.linear_HomeActivity_profile).performClick();
        // Running the main looper's pending work lets the tab switch commit its fragment before
        // the profile views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View root = home.getWindow().getDecorView();
        assertEquals("Dana Reyes", text(root, R.id.tvName));
        assertEquals("driver1@example.com", text(root, R.id.et_ProfileFragment_email));
        // The mobile field joins the stored phone_code "1" and phone "5550100" with " | ", both
        // written by signIn.
        assertEquals("+1 | 5550100", text(root, R.id.et_ProfileFragment_mobile));
    }

    @Test
    public void moreTabOpensPagesAndLogsOut() {
        HomeActivity home = home("1").get();
        home.findViewById(R.id.linear_HomeActivity_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // rows and pages are parallel arrays: clicking rows[i] must open WebViewActivity with
        // openfrom set to pages[i].
        int[] rows = {R.id.tv_MoreFragment_aboutUs, R.id.tv_MoreFragment_terms, R.id.tv_MoreFragment_privacy};
        String[] pages = {"aboutus", "terms", "privacy"};
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            // nextStarted pops started intents in order, so each click is checked against its own
            // intent.
            Intent page = nextStarted();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i], page.getStringExtra("openfrom"));
        }
        home.findViewById(R.id.tv_MoreFragment_logout).performClick();
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK must be set so that logging out leaves no earlier screen on the back stack.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Logging out clears the stored user, so a fresh MyPref reads a null user id.
        assertNull(new MyPref(app).getUserData().getUser_id());
    }

    @Test
    public void webPageChosenByOpenfrom() {
        // Each row holds the openfrom value, the expected header text and the path segment
        // appended to the page URL.
        String[][] cases = {{"aboutus", "About the App", "about_us"}, {"terms", "Terms and Conditions", "term_and_conditions"},
                {"privacy", "Privacy Policy", "privacy_policy"}};
        for (String[] c : cases) {
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                    new Intent(app, WebViewActivity.class).putExtra("openfrom", c[0])).setup().get();
            assertEquals(c[1], text(page.getWindow().getDecorView(), R.id.tv_WebViewActivity_header));
            WebView web = page.findViewById(R.id.webview_WebViewActivity);
            // The WebView shadow records the last URL passed to loadUrl, so this checks which page
            // was chosen without loading anything.
            assertEquals("https://app-host.example/ws/v3/apid/" + c[2], shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void notificationsListWithRelativeTimes() {
        TimeZone saved = TimeZone.getDefault();
        // Both the java.util and ICU default zones are set because times may be formatted through
        // either one; the finally block restores both from the saved zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            home("1").get().findViewById(R.id.img_FilterActivity_notify).performClick();
            // The bell click only records an intent, so the activity is built here from that
            // intent.
            NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class, nextStarted()).setup().get();
            RecyclerView rv = list.findViewById(R.id.rv_NotificationsActivity);
            // Replies arrive on OkHttp threads, so the loop idles until all five items have
            // arrived and at least three rows are laid out to read.
            waitUntil(() -> rv.getAdapter().getItemCount() == 5 && rv.getChildCount() >= 3);
            assertEquals("Order #1001 is assigned to you for pickup.", text(rv.getChildAt(0), R.id.tv_msg));
            String newest = text(rv.getChildAt(0), R.id.tv_time);
            // The newest item's age is measured from the real clock, so the pattern accepts any
            // value from 10 to 19 minutes.
            assertTrue(newest, newest.matches("1\\d minutes ago"));
            assertEquals("2 hours ago", text(rv.getChildAt(1), R.id.tv_time));
            assertEquals("1 day ago", text(rv.getChildAt(2), R.id.tv_time));
        } finally {
            TimeZone.setDefault(saved);
            android.icu.util.TimeZone.setDefault(android.icu.util.TimeZone.getTimeZone(saved.getID()));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, BiFunction<Method, Object[], Object> answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : "proxy";
            }
            Object r = answer.apply(m, a);
            Class<?> t = m.getReturnType();
            // A null answer for a primitive return type would fail on unboxing, so the default is
            // read from a one-element array of that type, e.g. false for boolean or 0 for int.
            return r == null && t.isPrimitive() && t != void.class ? Array.get(Array.newInstance(t, 1), 0) : r;
        });
    }

    @Test
    public void mapShowsDriverAndOrderMarkers() throws Exception {
        HomeActivity home = home("1").get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.7);
        fix.setLongitude(-73.9);
        // The GPS fix is simulated and delivered before the map opens, so the first marker has a
        // known position.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.img_FilterActivity_map).performClick();
        DriverLocationPointerActivity map = Robolectric.buildActivity(DriverLocationPointerActivity.class, nextStarted()).setup().get();
        List<MarkerOptions> added = new ArrayList<>();
        List<zzt> markers = new ArrayList<>();
        // One-element arrays let the lambdas below hand values back to the test body.
        zzh[] adapter = new zzh[1];
        // The factory proxy answers each call with its argument array wrapped by ObjectWrapper, so
        // camera updates built while the map is set up come back non-null.
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (m, a) -> ObjectWrapper.wrap(a)));
        map.onMapReady(new GoogleMap(proxy(IGoogleMapDelegate.class, (m, a) -> {
            if (m.getName().equals("addMarker")) {
                Object[] tag = new Object[1];
                added.add((MarkerOptions) a[0]);
                // Each marker proxy owns one tag slot: a zze call stores its argument there and
                // returns it, zzk returns the stored value, and any other call gets null or a
                // primitive default.
                markers.add(proxy(zzt.class, (mm, aa) -> mm.getName().equals("zze") ? tag[0] = aa[0] : mm.getName().equals("zzk") ? tag[0] : null));
                return markers.get(markers.size() - 1);
            }
            if (m.getName().equals("setInfoWindowAdapter")) {
                adapter[0] = (zzh) a[0];
            }
            return null;
        })));
        // The markers depend on an API reply, so the test waits until the activity has also
        // installed its info window adapter.
        waitUntil(() -> adapter[0] != null);
        assertEquals(new LatLng(40.7, -73.9), added.get(0).getPosition());
        // 15 markers in all: the driver at the simulated fix comes first, and the second one is
        // checked for its position, its tag "1001" and its info window.
        assertEquals(15, added.size());
        assertEquals(new LatLng(40.7411, -73.9897), added.get(1).getPosition());
        assertEquals("1001", ObjectWrapper.unwrap(markers.get(1).zzk()));
        // Asking the adapter for the second marker's window inflates the view the activity would
        // show, whose title carries the order's address.
        View window = (View) ObjectWrapper.unwrap(adapter[0].zzh(markers.get(1)));
        assertEquals("14 Maple Avenue, Springfield", text(window, R.id.tv_title));
    }
}
