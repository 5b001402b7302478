/*
 * Tests the app's utility classes one at a time: photo decoding with size capping and EXIF
 * rotation, phone number formatting while typing and for display, view animations, device identity
 * and permission checks, GPS availability, stored preferences, API callback routing, date
 * conversions with relative times, and empty-string detection. Photo files come from photo(),
 * which writes a blank JPEG and stamps an orientation tag; Robolectric's bitmap descriptions then
 * reveal which sampling and rotation steps ran. The tests that change the default time zone or the
 * base URL property set it back before they finish.
 */
package com.app.freshspin.driver;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.exifinterface.media.ExifInterface;

import com.app.freshspin.driver.retrofit.ApiCallback;
import com.app.freshspin.driver.retrofit.ApiTask;
import com.app.freshspin.driver.retrofit.OnApiCallListerner;
import com.app.freshspin.driver.retrofit.model.CountPojo;
import com.app.freshspin.driver.utils.DateUtils;
import com.app.freshspin.driver.utils.DeviceInfo;
import com.app.freshspin.driver.utils.DeviceUtils;
import com.app.freshspin.driver.utils.ImageUtils;
import com.app.freshspin.driver.utils.MyPref;
import com.app.freshspin.driver.utils.PermissionData;
import com.app.freshspin.driver.utils.PhoneNumberFormatCountryWiseTextView;
import com.app.freshspin.driver.utils.PhoneNumberUSFormateEdittext;
import com.app.freshspin.driver.utils.StringUtils;
import com.app.freshspin.driver.utils.ViewAnimateUtils;
import com.app.freshspin.driver.utils.map.CheckGPSAndLocationServiceAvailable;
import com.app.freshspin.driver.utils.map.GPSUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UtilsTest extends ServerTestBase {

    /**
     * Writes a blank w by h bitmap as a JPEG to a temp file deleted at exit, then stores
     * orientation as the EXIF orientation tag, where "1" is upright and "3", "6" and "8" ask for
     * 180, 90 and 270 degree turns.
     */
    private static String photo(int w, int h, String orientation) throws Exception {
        File f = File.createTempFile("photo", ".jpg");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(f.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
        exif.saveAttributes();
        return f.getPath();
    }

    @Test
    public void photoCappedAndUpright() throws Exception {
        // 2400 by 1800 is 4,320,000 pixels, more than the 2,800,000 the assertion allows, so the
        // bitmap comes back scaled to about 2.8 megapixels.
        Bitmap b = ImageUtils.getBitmap(photo(2400, 1800, "6"));
        assertEquals(2_800_000, b.getWidth() * b.getHeight(), 20_000);
        // Orientation 6 turns the picture 90 degrees and swaps its sides, so the 4:3 landscape
        // source returns as 3:4, a ratio of 0.75.
        assertEquals(0.75, b.getWidth() / (double) b.getHeight(), 0.01);
        assertTrue(shadowOf(b).getDescription().contains("rotate 90.0"));
    }

    @Test
    public void imageSampleSizeAndExifRotation() throws Exception {
        // 4000 by 3000 is 12,000,000 pixels; a sample size of 2 halves each side to 2000 by 1500,
        // still 3,000,000 pixels, so the result is scaled further to about 2.8 megapixels, and the
        // 180 degree turn keeps the 4:3 ratio of 1.333.
        Bitmap b = ImageUtils.getBitmap(photo(4000, 3000, "3"));
        String made = shadowOf(b).getDescription();
        assertTrue(made, made.contains("inSampleSize=2") && made.contains("rotate 180.0"));
        assertEquals(1.333, b.getWidth() / (double) b.getHeight(), 0.01);
        assertEquals(2_800_000, b.getWidth() * b.getHeight(), 20_000);
        made = shadowOf(ImageUtils.getBitmap(photo(2400, 1800, "1"))).getDescription();
        // An upright 2400 by 1800 photo is decoded at full size with no sample size and no
        // rotation step.
        assertTrue(made, made.contains("2400, 1800)") && !made.contains("inSampleSize") && !made.contains("rotate"));
        assertTrue(shadowOf(ImageUtils.getBitmap(photo(2400, 1800, "8"))).getDescription().contains("rotate 270.0"));
    }

    @Test
    public void phoneNumberFormattedWhileTyping() {
        EditText et = new EditText(app);
        et.addTextChangedListener(new PhoneNumberUSFormateEdittext(et));
        // Each digit is inserted at the cursor one at a time, as a keyboard would, so the watcher
        // reformats after every keystroke.
        for (char c : "5551234567".toCharArray()) {
            et.getText().insert(et.getSelectionEnd(), String.valueOf(c));
        }
        assertEquals("555-123-4567", et.getText().toString());
        // The display formatter puts parentheses around the area code instead of the dashes the
        // watcher inserts.
        assertEquals("(555) 123-4567", PhoneNumberFormatCountryWiseTextView.changeNumberInCountryNumberFormat("5551234567"));
        assertEquals("(555) 987-6543", PhoneNumberFormatCountryWiseTextView.changeNumberInCountryNumberFormat("5559876543"));
    }

    @Test
    public void phoneFormatterRules() {
        EditText et = new EditText(app);
        et.addTextChangedListener(new PhoneNumberUSFormateEdittext(et));
        String typed = "55512345";
        // shown[i] is the field after the first i+1 digits are typed: a dash is appended as soon
        // as the third and the sixth digits arrive.
        String[] shown = {"5", "55", "555-", "555-1", "555-12", "555-123-", "555-123-4", "555-123-45"};
        for (int i = 0; i < shown.length; i++) {
            et.getText().insert(et.getSelectionEnd(), typed.substring(i, i + 1));
            assertEquals(shown[i], et.getText().toString());
        }
        et.setSelection(1);
        // Inserting 9 after the first digit regroups the nine digits 595512345 into 595-512-345,
        // and the cursor ends just after the new digit, at index 2.
        et.getText().insert(1, "9");
        assertEquals("595-512-345", et.getText().toString());
        assertEquals(2, et.getSelectionEnd());
        // Deletes one character at a time from the end: indices 10, 9, 8 and 7 remove 345 and the
        // dash before it, leaving 595-512.
        for (int end = 11; end > 7; end--) {
            et.getText().delete(end - 1, end);
        }
        assertEquals("595-512", et.getText().toString());
        // Up to three digits come back as typed; from the fourth digit on, the area code gets
        // parentheses, and input already in that form comes back unchanged.
        assertEquals("55", PhoneNumberFormatCountryWiseTextView.changeNumberInCountryNumberFormat("55"));
        assertEquals("(555) 1", PhoneNumberFormatCountryWiseTextView.changeNumberInCountryNumberFormat("5551"));
        assertEquals("(555) 1", PhoneNumberFormatCountryWiseTextView.changeNumberInCountryNumberFormat("(555) 1"));
        assertEquals("(555) 123-4", PhoneNumberFormatCountryWiseTextView.changeNumberInCountryNumberFormat("5551234"));
    }

    @Test
    public void viewAnimations() {
        Activity a = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(a);
        EditText v = new EditText(a);
        v.setVisibility(View.GONE);
        root.addView(v);
        a.setContentView(root);
        // expand shows the view at once, and after its animation has run the height is left as
        // WRAP_CONTENT rather than a fixed pixel value.
        ViewAnimateUtils.expand(v);
        assertEquals(View.VISIBLE, v.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, v.getLayoutParams().height);
        ViewAnimateUtils.collapse(v);
        // Advancing the clock two seconds lets the collapse animation finish, after which the view
        // is GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, v.getVisibility());
        // With a 1000 ms duration and false as the last argument, the rotation stands at 360
        // degrees after two seconds.
        ViewAnimateUtils.continuouslyRotateViewAnimation(v, 1000, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(360f, v.getRotation(), 0.01f);
    }

    @Test
    public void deviceDetails() {
        ShadowBuild.setManufacturer("google");
        ShadowBuild.setModel("Pixel 8");
        // The manufacturer is capitalised and placed before the model; the Samsung model already
        // starts with the manufacturer, so the name is not repeated there.
        assertEquals("Google Pixel 8", DeviceUtils.getDeviceName());
        // DeviceInfo reports the bare model, without the manufacturer.
        assertEquals("Pixel 8", new DeviceInfo(app).getDevice_name());
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("samsung SM-G960F");
        assertEquals("Samsung SM-G960F", DeviceUtils.getDeviceName());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", new DeviceInfo(app).getDevice_id());
        assertEquals("android", DeviceUtils.getDeviceType());
        // Without READ_PHONE_STATE, DeviceId returns an empty string; once the permission is
        // granted it falls back to ANDROID_ID until the telephony manager reports its own id,
        // which then takes precedence.
        assertEquals("", DeviceUtils.DeviceId(app));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("a1b2c3", DeviceUtils.DeviceId(app));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("358240051111110");
        assertEquals("358240051111110", DeviceUtils.DeviceId(app));
        // isNetworkPermission stays false until coarse location is granted.
        assertFalse(PermissionData.isNetworkPermission(app));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(PermissionData.isNetworkPermission(app));
    }

    @Test
    public void gpsAvailabilityCheck() {
        Activity a = Robolectric.setupActivity(Activity.class);
        GPSUtils gps = new GPSUtils(a, location -> { });
        // checkBoth is true only in the middle case, with fine location granted and the GPS
        // provider still enabled; it is false before the grant and again once GPS is turned off.
        assertFalse(CheckGPSAndLocationServiceAvailable.checkBoth(a, gps));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(CheckGPSAndLocationServiceAvailable.checkBoth(a, gps));
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertFalse(CheckGPSAndLocationServiceAvailable.checkBoth(a, gps));
    }

    @Test
    public void storedAppState() {
        // With nothing stored, getUserData still returns an object, whose user id is null.
        assertNull(new MyPref(app).getUserData().getUser_id());
        signIn("1");
        new MyPref(app).setData(MyPref.Keys.FCM_TOKEN, "tok");
        new MyPref(app).setData(MyPref.Keys.IsLogin, true);
        // A new MyPref instance reads values written through earlier instances, so the stored data
        // is shared rather than held per object.
        MyPref pref = new MyPref(app);
        assertEquals("Dana", pref.getUserData().getFirstname());
        assertEquals("tok", pref.getData(MyPref.Keys.FCM_TOKEN));
        assertTrue(pref.getData(MyPref.Keys.IsLogin, false));
        pref.clearPrefs();
        pref = new MyPref(app);
        assertNull(pref.getUserData().getUser_id());
        // After clearPrefs a missing string key reads as "" and a missing boolean reads as the
        // default passed in.
        assertEquals("", pref.getData(MyPref.Keys.FCM_TOKEN));
        assertFalse(pref.getData(MyPref.Keys.IsLogin, false));
    }

    /**
     * Calls the notification count endpoint with request code 7 and blocks until a callback fires,
     * folding the request code, the HTTP code and either "ok" plus the count or the error message
     * into one string.
     */
    private String count(String userId) {
        String[] out = new String[1];
        new ApiTask(app).getNotificationCount(userId, new ApiCallback<>(app, 7, new OnApiCallListerner() {
            public void onSuccess(int request, int code, Object reply) {
                out[0] = request + " " + code + " ok " + ((CountPojo) reply).getCount();
            }

            public void onError(int request, int code, String message) {
                out[0] = request + " " + code + " " + message;
            }
        }));
        waitUntil(() -> out[0] != null);
        return out[0];
    }

    @Test
    public void apiCallbackRouting() throws Exception {
        // User 1 gets a count of 3; user 9 gets HTTP 200 with a body reporting an error, so
        // onError receives the server's message with code 200.
        assertEquals("7 200 ok 3", count("1"));
        assertEquals("7 200 User not found", count("9"));
        String standIn = System.getProperty(ApiTask.BASE_URL_PROPERTY);
        // Port 0 lets the system pick a free loopback port, and a response length of -1 sends the
        // 404 with no body.
        HttpServer notFound = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        notFound.createContext("/", e -> { e.sendResponseHeaders(404, -1); e.close(); });
        notFound.start();
        // Each count call builds a new ApiTask after the property has changed, so this call goes
        // to the 404 server.
        System.setProperty(ApiTask.BASE_URL_PROPERTY, "http://127.0.0.1:" + notFound.getAddress().getPort() + "/");
        String reply = count("1");
        notFound.stop(0);
        // A non-2xx reply reaches onError with its status code and the generic message.
        assertEquals("7 404 Something went wrong. Please try again.", reply);
        System.setProperty(ApiTask.BASE_URL_PROPERTY, standIn);
        // With the property restored but the server stopped, the connection fails and onError gets
        // code 0 with the same generic message.
        server.stop();
        assertEquals("7 0 Something went wrong. Please try again.", count("1"));
    }

    @Test
    public void dateConversionsAndQuarterRounding() {
        TimeZone saved = TimeZone.getDefault();
        // Asia/Kolkata is UTC+5:30, so 14:30 local is 09:00 UTC in the conversions below.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            String p = "yyyy-MM-dd HH:mm:ss";
            assertEquals("05 Mar 2024, 02:30 PM", DateUtils.changeDateFormat(p, "dd MMM yyyy, hh:mm a", "2024-03-05 14:30:00"));
            assertEquals("2024-03-05 09:00:00", DateUtils.convertLocalTimeZoneToUTC(p, "2024-03-05 14:30:00"));
            assertEquals("2024-03-05 14:30:00", DateUtils.convertUTCtoLocalTimeZone("2024-03-05 09:00:00", p));
            // Eastern time is UTC-5 in January but UTC-4 under daylight saving in July, so 17:00
            // GMT becomes 12:00 and 13:00 respectively.
            assertEquals("2024-01-15 12:00:00", DateUtils.changeDateGMTtoESTtimeZone(p, p, "2024-01-15 17:00:00"));
            assertEquals("2024-07-15 13:00:00", DateUtils.changeDateGMTtoESTtimeZone(p, p, "2024-07-15 17:00:00"));
            // Empty or unparseable input gives an empty string instead of an exception.
            assertEquals("", DateUtils.changeDateFormat(p, p, ""));
            assertEquals("", DateUtils.convertUTCtoLocalTimeZone("soon", p));
            // Each start time is measured against 14:30:00: 29 seconds earlier and one minute
            // later both read "just now", exactly 60 seconds reads "1 minute ago", and 121 minutes
            // rounds down to "2 hours ago".
            String[][] ago = {{"14:29:31", "just now"}, {"14:31:00", "just now"}, {"14:29:00", "1 minute ago"},
                    {"14:25:00", "5 minutes ago"}, {"13:30:00", "1 hour ago"}, {"12:29:00", "2 hours ago"}};
            for (String[] c : ago) {
                assertEquals(c[1], DateUtils.calculateTimeBetweenTwoDates("2024-03-05 " + c[0], "2024-03-05 14:30:00", false));
            }
            assertEquals("1 day ago", DateUtils.calculateTimeBetweenTwoDates("2024-03-04 14:30:00", "2024-03-05 14:30:00", false));
            // 3 days and 4.5 hours apart rounds down to "3 days ago".
            assertEquals("3 days ago", DateUtils.calculateTimeBetweenTwoDates("2024-03-02 10:00:00", "2024-03-05 14:30:00", false));
            assertEquals("", DateUtils.calculateTimeBetweenTwoDates("bad", "2024-03-05 14:30:00", false));
            long before = System.currentTimeMillis();
            Date r = DateUtils.getCurrentDateTimeWithQuarterRounding();
            long after = System.currentTimeMillis();
            Calendar c = Calendar.getInstance();
            c.setTime(r);
            // The result lies on a quarter hour: its minute is divisible by 15 and its seconds and
            // milliseconds are zero.
            assertEquals(0, c.get(Calendar.MINUTE) % 15 + c.get(Calendar.SECOND) + c.get(Calendar.MILLISECOND));
            // The result is never earlier than the call and at most 15 minutes after it, so the
            // time is rounded forward, not back.
            assertTrue(r.getTime() >= before && r.getTime() <= after + 15 * 60_000);
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void isNotEmptyTreatsEmptyForms() {
        // isNotEmpty rejects null, the empty string, a single space and the literal words null,
        // none and (null).
        for (String s : new String[]{null, "", " ", "null", "none", "(null)"}) {
            assertFalse(s, StringUtils.isNotEmpty(s));
        }
        // Matching is exact: two spaces, a capitalised Null and 0 all count as text.
        for (String s : new String[]{"a", "  ", "Null", "0"}) {
            assertTrue(s, StringUtils.isNotEmpty(s));
        }
    }
}
