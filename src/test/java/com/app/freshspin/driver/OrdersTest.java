/*
 * Robolectric tests of the three order lists under home: upcoming, past and cancelled. The static
 * id arrays are indexed by the same tab position from 0 to 2. Helpers send raw touch drags, pull a
 * list to refresh it or to load its next page, and bind rows off-screen so any position can be
 * read. The tests cover paging, reloading after lifecycle steps and after offline or failed loads,
 * cancelling and rescheduling by swiping a row, row rendering for each status, and the bounds of
 * the reschedule picker. ctl holds the current home controller so the nested lambdas can reach it.
 */
package com.app.freshspin.driver;

import android.app.AlertDialog;
import android.app.Application;
import android.content.*;
import android.graphics.drawable.ColorDrawable;
import android.net.*;
import android.os.*;
import android.view.*;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.freshspin.driver.activity.*;
import com.app.freshspin.driver.adapter.OrderAdapter;
import com.app.freshspin.driver.appclass.FreshspinDriver;
import com.app.freshspin.driver.retrofit.ApiCallback;
import com.app.freshspin.driver.retrofit.model.OrderModel;
import com.app.freshspin.driver.server.ApiStandIn;
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends ServerTestBase {

    /**
     * Matches the server's date strings. OrderDetailsTest also uses it. The US locale keeps
     * parsing independent of the machine's default.
     */
    static final SimpleDateFormat API = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    /**
     * These four arrays run in parallel: entry i of each belongs to sub-tab i.
     */
    static final int[] TAB = {R.id.llUpcoming, R.id.llPast, R.id.llCancelled};
    static final int[] RV = {R.id.rv_OrdersUpcomingFragment, R.id.rv_OrdersPastFragment, R.id.rv_CancelledFragment};
    static final int[] SRL = {R.id.srl_OrdersUpcomingFragment, R.id.srl_OrdersPastFragment, R.id.srl_CancelledFragment};
    static final int[] EMPTY = {R.id.tv_OrdersUpcomingFragment_noData, R.id.tv_OrdersPastFragment_noData, R.id.tv_CancelledFragment_noData};
    /**
     * Set by home(user, tab) so listJob's and nextPage's callbacks act on the activity the current
     * test opened.
     */
    ActivityController<HomeActivity> ctl;

    /**
     * A null NetworkInfo makes the device look offline. Passing back saved info restores it.
     */
    static void online(Application app, NetworkInfo n) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(n);
    }

    /**
     * Sends a down event, five evenly spaced moves and an up event, with increasing event times.
     * For example, drag(v, 300, 100, 0, 100) moves x through 240, 180, 120, 60 and 0. The main
     * looper is idled at the end so callbacks posted by the gesture run.
     */
    static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 6, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Uses the US locale so formatted month names and AM/PM match the expected strings.
     */
    static String fmt(String pattern, Date d) {
        return new SimpleDateFormat(pattern, Locale.US).format(d);
    }

    /**
     * Returns the date the given number of days from now, with a trailing space so callers can
     * append a time. For example, day(1) + "10:00:00" is tomorrow at 10:00. The long literal keeps
     * days times 86400000 from overflowing int.
     */
    static String day(int days) {
        return fmt("yyyy-MM-dd ", new Date(System.currentTimeMillis() + days * 86400000L));
    }

    static boolean on(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /**
     * Creates a fresh holder and binds position i. This reads a row whatever the RecyclerView has
     * laid out, including positions scrolled off-screen.
     */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView rv, int i) {
        RecyclerView.ViewHolder vh = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(vh, i);
        return vh.itemView;
    }

    /**
     * Gives the count and the first row's order label, for example "10 Order #1001".
     */
    static String rows(RecyclerView rv) {
        return rv.getAdapter().getItemCount() + " " + text(row(rv, 0), R.id.tv_row_orderNo);
    }

    HomeActivity home(String user, int tab) {
        ctl = home(user);
        ctl.get().findViewById(TAB[tab]).performClick();
        settle();
        return ctl.get();
    }

    /**
     * With top set, it scrolls to the first row and drags down from y 20 to y 280, which refreshes
     * the list. Otherwise it scrolls to the last row and drags up from 280 to 20, which loads the
     * next page.
     */
    void pull(HomeActivity h, int i, boolean top) {
        RecyclerView rv = h.findViewById(RV[i]);
        rv.scrollToPosition(top ? 0 : rv.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(h.findViewById(SRL[i]), 100, top ? 20 : 280, 100, top ? 280 : 20);
        settle();
    }

    /**
     * Checks shared by every tab. The second driver has no orders, so the empty label shows and
     * the swipe layout is hidden. The first driver shows the given first page, and a refresh keeps
     * it with no snackbar. The tab-specific steps run next. Finally, a refresh while offline must
     * show the offline message and leave the swipe layout's second child GONE.
     */
    void listJob(int i, String loaded, Runnable more) {
        HomeActivity empty = home(ApiStandIn.DRIVER2_ID, i);
        assertEquals(View.VISIBLE, empty.findViewById(EMPTY[i]).getVisibility());
        assertEquals(View.GONE, empty.findViewById(SRL[i]).getVisibility());
        HomeActivity h = home("1", i);
        RecyclerView rv = h.findViewById(RV[i]);
        assertEquals(loaded, rows(rv));
        pull(h, i, true);
        assertEquals(loaded, rows(rv));
        assertNull(snackbar(h));
        more.run();
        online(app, null);
        pull(h, i, true);
        assertEquals("No internet connection", snackbar(h));
        assertEquals(View.GONE, ((ViewGroup) h.findViewById(SRL[i])).getChildAt(1).getVisibility());
    }

    @Test
    public void ordersSubTabsSwitchPageAndHighlight() {
        HomeActivity h = home("1", 0);
        // The tabs are clicked in the order 2, 1, 0, so every tab is checked right after a click,
        // including tab 0, which was already selected.
        for (int i : new int[]{2, 1, 0}) {
            h.findViewById(TAB[i]).performClick();
            settle();
            assertEquals(i, ((ViewPager) h.findViewById(R.id.viewpager_OrdersFragment)).getCurrentItem());
            for (int j = 0; j < 3; j++) {
                ViewGroup t = h.findViewById(TAB[j]);
                // Only the selected tab has the colour 0xFF00457C and a visible underline. The
                // others use 0xFF999999 and INVISIBLE, which keeps their layout space.
                assertEquals(i == j ? 0xFF00457C : 0xFF999999, ((TextView) t.getChildAt(0)).getCurrentTextColor());
                assertEquals(i == j ? View.VISIBLE : View.INVISIBLE, t.getChildAt(1).getVisibility());
            }
        }
    }

    @Test
    public void upcomingOrdersLoadPageAndReload() {
        // Upcoming starts with 10 rows. A bottom pull adds the remaining 4, and a top pull goes
        // back to the first 10. After a full stop and restart the list still holds 10, not an
        // appended page.
        listJob(0, "10 Order #1001", () -> {
            RecyclerView rv = ctl.get().findViewById(RV[0]);
            pull(ctl.get(), 0, false);
            assertEquals("14 Order #1001", rows(rv));
            pull(ctl.get(), 0, true);
            assertEquals("10 Order #1001", rows(rv));
            ctl.pause().stop().restart().start().resume();
            settle();
            assertEquals("10 Order #1001", rows(rv));
        });
    }

    /** Moves upcoming orders 1001-1009 to the given status, then shows the list's two pages. */
    void nextPage(int i, String status, String loaded) {
        // The listener is null because only the server change matters. settle() follows so the
        // changes land before the list is pulled.
        for (int id = 1001; id <= 1009; id++) {
            ((FreshspinDriver) app).getApiTask().change_order_status("1", "" + id, status, new ApiCallback<>(app, 0, null));
        }
        settle();
        RecyclerView rv = ctl.get().findViewById(RV[i]);
        pull(ctl.get(), i, true);
        // Refreshing from the top shows only the first page of 10. The bottom pull then loads the
        // rest. Past goes from 3 to 3 + 9 = 12, and cancelled from 2 + 9 = 11, with 1009 as the
        // first row.
        assertEquals(10, rv.getAdapter().getItemCount());
        pull(ctl.get(), i, false);
        assertEquals(loaded, rows(rv));
    }

    @Test
    public void pastOrdersLoadAndReload() {
        listJob(1, "3 Order #1015", () -> nextPage(1, "completed", "12 Order #1009"));
    }

    @Test
    public void cancelledOrdersLoadAndReload() {
        listJob(2, "2 Order #1018", () -> nextPage(2, "cancelled", "11 Order #1009"));
    }

    @Test
    public void listsShowAgainWhenALaterLoadSucceeds() throws Exception {
        // The port is kept so the server can come back at the same base URL the app already uses.
        int port = java.net.URI.create(server.getBaseUrl()).getPort();
        server.stop();
        // With the server down, home's loads fail, and the empty labels show for upcoming and
        // past.
        HomeActivity h = home("1", 0);
        assertTrue(on(h.findViewById(EMPTY[0])) && on(h.findViewById(EMPTY[1])));
        server.start(port);
        // After the server restarts, a pause and resume cycle is expected to load again and show
        // both lists instead of their empty labels.
        ctl.pause().resume();
        settle();
        for (int i = 0; i < 2; i++) {
            assertTrue(on(h.findViewById(SRL[i])) && !on(h.findViewById(EMPTY[i])));
        }
        assertEquals("10 Order #1001", rows(h.findViewById(RV[0])));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void swipeCancelCancelsAndReloadsTheList() {
        RecyclerView rv = home("1", 0).findViewById(RV[0]);
        View r = rv.getChildAt(0), below = rv.getChildAt(1);
        // A left drag from x 300 to 0 reveals the row's cancel and reschedule actions.
        drag(r, 300, 100, 0, 100);
        assertEquals(View.VISIBLE, r.findViewById(R.id.rl_delete).getVisibility());
        r.findViewById(R.id.txtCancel).performClick();
        // The row below is tapped before settle(), while the cancel is still pending. It must
        // still open its own order, 1002.
        below.findViewById(R.id.relative).performClick();
        assertEquals("1002", nextStarted().getStringExtra("order_id"));
        settle();
        assertEquals("cancelled", server.orderField("1001", "status"));
        assertEquals("Order cancelled", ShadowToast.getTextOfLatestToast());
        // Once settled, order 1001 is cancelled on the server, a toast confirms it, and the
        // reloaded list starts at 1002 with 10 rows.
        assertEquals("10 Order #1002", rows(rv));
    }

    @Test
    public void swipeRescheduleMovesThePickupWindow() throws Exception {
        View r = ((RecyclerView) home("1", 0).findViewById(RV[0])).getChildAt(0);
        drag(r, 300, 100, 0, 100);
        r.findViewById(R.id.txtReshedule).performClick();
        RescheduleActivity a = Robolectric.buildActivity(RescheduleActivity.class, nextStarted()).setup().get();
        View v = a.getWindow().getDecorView();
        String label = "dd MMM yyyy, hh:mm a";
        // The start label must show the order's current pickup_from in the "dd MMM yyyy, hh:mm a"
        // format.
        assertEquals(fmt(label, API.parse(server.orderField("1001", "pickup_from"))), text(v, R.id.tv_reschedule_fromTime));
        Date from = API.parse(day(1) + "10:00:00");
        // 20 times 60000 ms is 20 minutes. Choosing a start of 10:00 is expected to set the end to
        // 10:20.
        Date to = new Date(from.getTime() + 20 * 60000);
        a.findViewById(R.id.tv_reschedule_fromTime).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The date set on the dialog's picker is taken as the choice when the positive button is
        // pressed.
        find(d.getWindow().getDecorView()).setDefaultDate(from);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(fmt(label, to), text(v, R.id.tv_reschedule_toTime));
        a.findViewById(R.id.tv_reschedule_submit).performClick();
        settle();
        // Both ends are compared as one string so a failure shows both values. After the submit,
        // home opens and the screen finishes.
        assertEquals(API.format(from) + " " + API.format(to),
                server.orderField("1001", "pickup_from") + " " + server.orderField("1001", "pickup_to"));
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /**
     * A depth-first search that checks children before the view itself. It returns the first
     * SingleDateAndTimePicker found, or null.
     */
    static SingleDateAndTimePicker find(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            SingleDateAndTimePicker p = find(((ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return v instanceof SingleDateAndTimePicker ? (SingleDateAndTimePicker) v : null;
    }

    @Test
    public void listsEndWithNoMoreOrdersAfterAllPages() {
        HomeActivity h = home("1", 0);
        int[] total = {14, 3, 2};
        String[] end = {"upcoming", "past", "cancelled"};
        for (int i = 0; i < 3; i++) {
            h.findViewById(TAB[i]).performClick();
            settle();
            // Pulls from the bottom up to three times and stops as soon as a snackbar appears.
            // That leaves 14, 3 and 2 rows in the three tabs.
            for (int p = 0; p < 3 && snackbar(h) == null; p++) {
                pull(h, i, false);
            }
            assertEquals(total[i], ((RecyclerView) h.findViewById(RV[i])).getAdapter().getItemCount());
            assertEquals("No more " + end[i] + " orders", snackbar(h));
            // Five seconds lets this tab's snackbar time out, so snackbar(h) is null when the next
            // tab's loop starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
    }

    @Test
    public void orderRowsShowLabelColourSwipeAndWindowPerStatus() throws Exception {
        HomeActivity h = home("1", 0);
        String d1 = day(1), d3 = day(3);
        String p = "Pickup Date & Time|" + fmt(" MMM dd, yyyy", API.parse(d1 + "09:00:00")) + "|09:00 AM - 11:00 AM";
        String dr = "Drop-off Date & Time|" + fmt(" MMM dd, yyyy", API.parse(d3 + "14:00:00")) + "|02:00 PM - 04:00 PM";
        // Each case gives a status and the expected text in the form: top label | status text and
        // colour in hex | row background in hex | cancel actions visible after a swipe | window
        // heading | date | time. Only the two driver_assigned statuses can be swiped open. Only
        // driver_assigned_pickup and out_for_pickup show the pickup window; every other status
        // shows the drop-off window.
        String[][] cases = {
                {"pending", "-|Pending ff00457c|ffffffff|false|" + dr},
                {"driver_assigned_pickup", "Pickup|-|ffdef3ff|true|" + p},
                {"out_for_pickup", "Out for Pickup|-|ffffffff|false|" + p},
                {"picked_up", "Pickup|-|ffdef3ff|false|" + dr},
                {"washed", "Drop-off|-|fff7f7f7|false|" + dr},
                {"driver_assigned_dropoff", "Drop-off|-|fff7f7f7|true|" + dr},
                {"dry_cleaned", "Drop-off|-|fff7f7f7|false|" + dr},
                {"out_for_delivery", "Out for Delivery|-|ffffffff|false|" + dr},
                {"completed", "-|Completed ff00a405|ffffffff|false|" + dr},
                {"cancelled", "-|Cancelled ffd32f2f|ffffffff|false|" + dr}};
        ArrayList<OrderModel> list = new ArrayList<>();
        for (String[] c : cases) {
            // Gson accepts the unquoted keys and values here. Every order gets a pickup window
            // tomorrow from 09:00 to 11:00 and a drop-off window in three days from 14:00 to
            // 16:00.
            list.add(new Gson().fromJson("{order_id:7,status:" + c[0] + ",pickup_from:'" + d1 + "09:00:00',pickup_to:'" + d1
                    + "11:00:00',dropoff_from:'" + d3 + "14:00:00',dropoff_to:'" + d3 + "16:00:00'}", OrderModel.class));
        }
        OrderAdapter a = new OrderAdapter(h, list, true, false, false, null);
        // One holder is rebound for every case, so each bind must reset whatever the previous
        // status changed.
        OrderAdapter.MyViewHolder vh = a.createViewHolder(h.findViewById(RV[0]), 0);
        View v = vh.itemView;
        for (int i = 0; i < cases.length; i++) {
            a.bindViewHolder(vh, i);
            // The holder is measured at 320 px wide. A height spec of 0 is UNSPECIFIED, so the row
            // takes its natural height and the swipe drag has a real size to act on.
            v.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
            v.layout(0, 0, 320, v.getMeasuredHeight());
            drag(v, 300, 20, 0, 20);
            TextView st = v.findViewById(R.id.tv_Status);
            TextView top = v.findViewById(R.id.tv_OrderStatusTop);
            String got = (on(top) ? top.getText() : "-") + "|"
                    + (on(st) ? st.getText() + " " + Integer.toHexString(st.getCurrentTextColor()) : "-") + "|"
                    + Integer.toHexString(((ColorDrawable) v.findViewById(R.id.rl_UpComing).getBackground()).getColor()) + "|"
                    + on(v.findViewById(R.id.rl_delete)) + "|"
                    + text(v, R.id.tv_orderSatus) + "|" + text(v, R.id.tv_raw_date) + "|" + text(v, R.id.tv_raw_time);
            // The status is passed as the message so a failure names the case.
            assertEquals(cases[i][0], cases[i][1], got);
        }
    }

    @Test
    public void rescheduleEndPickerSpansFromPlusTwentyMinutesToTheDaysEnd() throws Exception {
        signIn("1");
        String d = day(1);
        Intent in = new Intent(app, RescheduleActivity.class).putExtra("user_id", "1").putExtra("order_id", "1001")
                .putExtra("status", "pickup").putExtra("pickup_from", d + "10:00:00").putExtra("pickup_to", d + "12:00:00");
        RescheduleActivity a = Robolectric.buildActivity(RescheduleActivity.class, in).setup().get();
        // Each pair is the end time picked and the end time expected. 23:30 and 10:40 stay as
        // picked. 10:05, which is less than 20 minutes after the 10:00 start, is raised to 10:20.
        String[][] picks = {{"23:30:00", "23:30:00"}, {"10:40:00", "10:40:00"}, {"10:05:00", "10:20:00"}};
        for (String[] p : picks) {
            a.findViewById(R.id.tv_reschedule_toTime).performClick();
            AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
            find(dlg.getWindow().getDecorView()).setDefaultDate(API.parse(d + p[0]));
            dlg.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(fmt("dd MMM yyyy, hh:mm a", API.parse(d + p[1])), text(a.getWindow().getDecorView(), R.id.tv_reschedule_toTime));
        }
    }

    @Test
    public void rescheduleRefusesAnEndBeforeTheStart() throws Exception {
        signIn("1");
        String from = server.orderField("1001", "pickup_from");
        String before = server.orderField("1001", "pickup_to");
        // Ends 20 minutes before, equal to and 20 minutes after the start are tried. Only the
        // earlier end is refused with the message and leaves the server's pickup_to unchanged. An
        // equal end is accepted and stored.
        for (int m : new int[]{-20, 0, 20}) {
            String to = API.format(new Date(API.parse(from).getTime() + m * 60000L));
            Intent in = new Intent(app, RescheduleActivity.class).putExtra("user_id", "1").putExtra("order_id", "1001")
                    .putExtra("status", "pickup").putExtra("pickup_from", from).putExtra("pickup_to", to);
            RescheduleActivity a = Robolectric.buildActivity(RescheduleActivity.class, in).setup().get();
            a.findViewById(R.id.tv_reschedule_submit).performClick();
            settle();
            assertEquals(m < 0 ? "The end time cannot be before the start time" : null, snackbar(a));
            assertEquals(m < 0 ? before : to, server.orderField("1001", "pickup_to"));
        }
    }
}
