package com.app.freshspin.driver;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.app.freshspin.driver.activity.HomeActivity;
import com.app.freshspin.driver.appclass.FreshspinDriver;
import com.app.freshspin.driver.retrofit.ApiTask;
import com.app.freshspin.driver.retrofit.model.User;
import com.app.freshspin.driver.server.ApiStandIn;
import com.app.freshspin.driver.utils.MyPref;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh API stand-in on a free local port, with the app's base URL pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected ApiStandIn server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        // Robolectric's clock starts near 1970; the app compares it with the stand-in's real dates.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        server = new ApiStandIn();
        System.setProperty("freshspin.baseUrl", server.start());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        // Lets delayed work (click debouncing, snackbar timeouts) finish before the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        server.stop();
    }

    /** Stores a signed-in driver the way LoginActivity does. */
    protected void signIn(String userId) {
        new MyPref(app).setUserData(new Gson().fromJson("{\"status\":true,\"user_id\":\"" + userId
                + "\",\"firstname\":\"Dana\",\"lastname\":\"Reyes\",\"email\":\"driver" + userId
                + "@example.com\",\"phone_code\":\"1\",\"phone\":\"5550100\",\"screen_code\":\"\"}", User.class));
    }

    /** Starts the home screen for a signed-in driver who has granted its permissions. */
    protected ActivityController<HomeActivity> home(String userId) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn(userId);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        return home;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Idles the main looper until the condition holds; replies arrive from OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Idles the main looper until every API call has been answered and handled. */
    protected void settle() {
        try {
            Field f = ApiTask.class.getDeclaredField("service");
            f.setAccessible(true);
            Object h = Proxy.getInvocationHandler(f.get(((FreshspinDriver) app).getApiTask()));
            f = h.getClass().getDeclaredField("this$0");
            f.setAccessible(true);
            Dispatcher d = ((OkHttpClient) ((Retrofit) f.get(h)).callFactory()).dispatcher();
            waitUntil(() -> d.runningCallsCount() + d.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the snackbar shown in the activity's window, or null. */
    protected static String snackbar(Activity activity) {
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }
}
