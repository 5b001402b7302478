/*
 * Stand-in for the service's REST API, which can't be had here. A small HTTP server on 127.0.0.1
 * answering every call the app's ApiTask makes (form-encoded POSTs to {base}<method name>, JSON
 * replies with "status" and "response_msg") from data it seeds in memory at start, and changing
 * that data the way the real API would. Tests and the start run it in-process on a free port
 * (start() returns the base URL to put in the freshspin.baseUrl property); main runs it alone.
 */
package com.app.freshspin.driver.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiStandIn {

    /** Signs in straight to home. */
    public static final String DRIVER1_ID = "1";
    public static final String DRIVER1_EMAIL = "driver1@example.com";
    public static final String DRIVER1_PASSWORD = "secret1";
    /** Must change the password first (screen code "111"); has no orders. */
    public static final String DRIVER2_ID = "2";
    public static final String DRIVER2_EMAIL = "driver2@example.com";
    public static final String DRIVER2_PASSWORD = "secret2";

    public static final int PAGE_SIZE = 10;

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final List<String> STATUSES = Arrays.asList("pending", "driver_assigned_pickup",
            "out_for_pickup", "picked_up", "washed", "dry_cleaned", "driver_assigned_dropoff",
            "out_for_delivery", "completed", "cancelled");
    /** Statuses whose next stop is the customer's pickup address. */
    private static final List<String> PICKUP_PHASE = Arrays.asList("pending", "driver_assigned_pickup",
            "out_for_pickup");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Driver> drivers = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Notice> notices = new ArrayList<>();
    private HttpServer server;

    public ApiStandIn() {
        seed(LocalDateTime.now().truncatedTo(ChronoUnit.HOURS));
    }

    /** Starts on a free port; returns the base URL, e.g. http://127.0.0.1:40123/ */
    public String start() throws IOException {
        return start(0);
    }

    public synchronized String start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", this::handle);
            server.start();
        }
        return getBaseUrl();
    }

    public synchronized String getBaseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        HttpServer s;
        // The lock is let go before stop waits for the handler thread, which may need it.
        synchronized (this) {
            s = server;
            server = null;
        }
        if (s != null) {
            s.stop(0);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiStandIn standIn = new ApiStandIn();
        String url = standIn.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(standIn::stop));
        System.out.println("API stand-in listening on " + url);
        System.out.println("Run the app with -Dfreshspin.baseUrl=" + url);
        System.out.println("Drivers: " + DRIVER1_EMAIL + " / " + DRIVER1_PASSWORD + ", "
                + DRIVER2_EMAIL + " / " + DRIVER2_PASSWORD + " (must change password)");
    }

    // ---- what tests may look at ----

    /** The push token last registered for the user, or null. */
    public synchronized String tokenOf(String userId) {
        Driver d = drivers.get(userId);
        return d == null ? null : d.token;
    }

    /** A field of a stored order as the API sends it (e.g. "status", "weight", "pickup_from"). */
    public synchronized String orderField(String orderId, String field) {
        Order o = findOrder(orderId);
        return o == null ? null : o.fields.get(field);
    }

    /** A profile field of a user as the API sends it (e.g. "screen_code"). */
    public synchronized String userField(String userId, String field) {
        Driver d = drivers.get(userId);
        return d == null ? null : d.profile.get(field);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (!"POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                send(exchange, 405, fail("Only POST is served"));
                return;
            }
            Map<String, String> form = parseForm(readBody(exchange.getRequestBody()));
            Map<String, Object> reply;
            synchronized (this) {
                reply = dispatch(name, form);
            }
            if (reply == null) {
                send(exchange, 404, fail("Unknown call: " + name));
            } else {
                send(exchange, 200, reply);
            }
        } catch (RuntimeException e) {
            send(exchange, 500, fail("Server error: " + e));
        } finally {
            exchange.close();
        }
    }

    private Map<String, Object> dispatch(String name, Map<String, String> f) {
        switch (name) {
            case "login": return login(f.get("email"), f.get("password"));
            case "forgot_password": return forgotPassword(f.get("email"));
            case "change_password": return changePassword(f.get("user_id"), f.get("password"));
            case "getNotificationCount": return notificationCount(f.get("user_id"));
            case "getNotificationList": return notificationList(f.get("user_id"));
            case "get_upcoming_order": return orderPage(f.get("user_id"), f.get("offset"), "upcoming");
            case "get_past_order": return orderPage(f.get("user_id"), f.get("offset"), "past");
            case "get_cancelled_order": return orderPage(f.get("user_id"), f.get("offset"), "cancelled");
            case "get_order": return getOrder(f.get("user_id"), f.get("order_id"));
            case "change_order_status": return changeStatus(f.get("user_id"), f.get("order_id"), f.get("status"));
            case "addWeight": return addWeight(f.get("user_id"), f.get("order_id"), f.get("weight"));
            case "order_cancel": return cancel(f.get("user_id"), f.get("order_id"));
            case "order_reschedule_pickup": return reschedule(f, "pickup");
            case "order_reschedule_droppOff": return reschedule(f, "dropoff");
            case "get_order_location": return orderLocations(f.get("user_id"));
            case "registerFCMToken": return registerToken(f.get("user_id"), f.get("token"));
            default: return null;
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String body) throws UnsupportedEncodingException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            form.put(key, value);
        }
        return form;
    }

    private void send(HttpExchange exchange, int code, Object reply) throws IOException {
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, Object> ok(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", true);
        m.put("response_msg", message);
        return m;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", false);
        m.put("response_msg", message);
        return m;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- calls ----

    private Map<String, Object> userReply(Driver d, String message) {
        Map<String, Object> m = ok(message);
        m.putAll(d.profile);
        return m;
    }

    private Map<String, Object> login(String email, String password) {
        if (blank(email) || blank(password)) {
            return fail("Please enter your e-mail address and password");
        }
        Driver d = findByEmail(email);
        if (d == null || !d.password.equals(password)) {
            return fail("Invalid e-mail address or password");
        }
        return userReply(d, "Signed in successfully");
    }

    private Map<String, Object> forgotPassword(String email) {
        if (blank(email)) {
            return fail("Please enter your e-mail address");
        }
        Driver d = findByEmail(email);
        if (d == null) {
            return fail("No account is registered with this e-mail address");
        }
        return ok("A link to reset your password has been sent to " + d.profile.get("email"));
    }

    private Map<String, Object> changePassword(String userId, String password) {
        Driver d = drivers.get(userId);
        if (d == null) {
            return fail("User not found");
        }
        if (password == null || password.length() < 6) {
            return fail("Password cannot be less than 6 characters");
        }
        d.password = password;
        d.profile.put("screen_code", "");
        return userReply(d, "Your password has been changed");
    }

    private Map<String, Object> notificationCount(String userId) {
        if (!drivers.containsKey(userId)) {
            return fail("User not found");
        }
        int count = 0;
        for (Notice n : notices) {
            if (n.driverId.equals(userId) && !n.read) {
                count++;
            }
        }
        Map<String, Object> m = ok("Unread notifications");
        m.put("count", count);
        return m;
    }

    private Map<String, Object> notificationList(String userId) {
        if (!drivers.containsKey(userId)) {
            return fail("User not found");
        }
        List<Notice> mine = new ArrayList<>();
        for (Notice n : notices) {
            if (n.driverId.equals(userId)) {
                mine.add(n);
            }
        }
        if (mine.isEmpty()) {
            return fail("No notifications found");
        }
        mine.sort(Comparator.comparing((Notice n) -> n.date).reversed());
        List<Map<String, String>> list = new ArrayList<>();
        for (Notice n : mine) {
            Map<String, String> item = new LinkedHashMap<>();
            item.put("message", n.message);
            item.put("date", n.date);
            list.add(item);
            n.read = true;
        }
        Map<String, Object> m = ok("Notifications found");
        m.put("notification", list);
        return m;
    }

    private Map<String, Object> orderPage(String userId, String offsetText, String which) {
        if (!drivers.containsKey(userId)) {
            return fail("User not found");
        }
        List<Order> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.driverId.equals(userId) && which.equals(listOf(o.status()))) {
                list.add(o);
            }
        }
        Comparator<Order> byDate = Comparator.comparing(Order::shownDate).thenComparing(o -> o.fields.get("order_id"));
        list.sort("upcoming".equals(which) ? byDate : byDate.reversed());
        int offset;
        try {
            offset = Math.max(0, Integer.parseInt(offsetText == null ? "0" : offsetText.trim()));
        } catch (NumberFormatException e) {
            offset = 0;
        }
        if (offset >= list.size()) {
            return fail(list.isEmpty() ? "No " + which + " orders found" : "No more " + which + " orders");
        }
        List<Map<String, String>> page = new ArrayList<>();
        for (Order o : list.subList(offset, Math.min(offset + PAGE_SIZE, list.size()))) {
            page.add(o.fields);
        }
        Map<String, Object> m = ok("Orders found");
        m.put("order", page);
        m.put("offset", String.valueOf(offset + page.size()));
        return m;
    }

    private static String listOf(String status) {
        if ("completed".equals(status)) {
            return "past";
        }
        return "cancelled".equals(status) ? "cancelled" : "upcoming";
    }

    private Map<String, Object> getOrder(String userId, String orderId) {
        Order o = ownOrder(userId, orderId);
        if (o == null) {
            return fail("Order not found");
        }
        Map<String, Object> m = ok("Order details");
        m.put("order", o.fields);
        return m;
    }

    private Map<String, Object> changeStatus(String userId, String orderId, String status) {
        Order o = ownOrder(userId, orderId);
        if (o == null) {
            return fail("Order not found");
        }
        if (status == null || !STATUSES.contains(status)) {
            return fail("Unknown order status");
        }
        if (!"upcoming".equals(listOf(o.status()))) {
            return fail("This order is already " + o.status());
        }
        o.fields.put("status", status);
        return ok("Order status updated");
    }

    private Map<String, Object> addWeight(String userId, String orderId, String weight) {
        Order o = ownOrder(userId, orderId);
        if (o == null) {
            return fail("Order not found");
        }
        double value;
        try {
            value = Double.parseDouble(weight == null ? "" : weight.trim());
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            return fail("Please enter the weight of the clothes");
        }
        o.fields.put("weight", weight.trim());
        return ok("Weight added");
    }

    private Map<String, Object> cancel(String userId, String orderId) {
        Order o = ownOrder(userId, orderId);
        if (o == null) {
            return fail("Order not found");
        }
        if (!"upcoming".equals(listOf(o.status()))) {
            return fail("This order is already " + o.status());
        }
        o.fields.put("status", "cancelled");
        return ok("Order cancelled");
    }

    private Map<String, Object> reschedule(Map<String, String> f, String leg) {
        Order o = ownOrder(f.get("driver_id"), f.get("order_id"));
        if (o == null) {
            return fail("Order not found");
        }
        if (!"upcoming".equals(listOf(o.status()))) {
            return fail("This order is already " + o.status());
        }
        LocalDateTime from = parse(f.get("from"));
        LocalDateTime to = parse(f.get("to"));
        if (from == null || to == null) {
            return fail("Please select a valid time window");
        }
        if (to.isBefore(from)) {
            return fail("The end of the window can't be before its start");
        }
        LocalDateTime fromUtc = parse(f.get("from_utc"));
        LocalDateTime toUtc = parse(f.get("to_utc"));
        o.fields.put(leg + "_from", DATE.format(from));
        o.fields.put(leg + "_to", DATE.format(to));
        o.fields.put("utc_" + leg + "_from", DATE.format(fromUtc != null ? fromUtc : toUtc(from)));
        o.fields.put("utc_" + leg + "_to", DATE.format(toUtc != null ? toUtc : toUtc(to)));
        return ok("pickup".equals(leg) ? "Pickup rescheduled" : "Drop-off rescheduled");
    }

    private Map<String, Object> orderLocations(String userId) {
        if (!drivers.containsKey(userId)) {
            return fail("User not found");
        }
        List<Map<String, String>> list = new ArrayList<>();
        for (Order o : orders) {
            if (o.driverId.equals(userId) && "upcoming".equals(listOf(o.status()))) {
                // Where the driver heads next, as the order detail screen navigates.
                String leg = PICKUP_PHASE.contains(o.status()) || "picked_up".equals(o.status()) ? "pickup" : "dropoff";
                Map<String, String> p = new LinkedHashMap<>();
                p.put("order_id", o.fields.get("order_id"));
                p.put("address", o.fields.get(leg + "_address_line"));
                p.put("latitude", o.fields.get(leg + "_latitude"));
                p.put("longitude", o.fields.get(leg + "_longitude"));
                list.add(p);
            }
        }
        if (list.isEmpty()) {
            return fail("No orders to show on the map");
        }
        Map<String, Object> m = ok("Order locations");
        m.put("order", list);
        return m;
    }

    private Map<String, Object> registerToken(String userId, String token) {
        Driver d = drivers.get(userId);
        if (d == null) {
            return fail("User not found");
        }
        if (blank(token)) {
            return fail("Token missing");
        }
        d.token = token;
        return ok("Token registered");
    }

    // ---- data ----

    private Driver findByEmail(String email) {
        for (Driver d : drivers.values()) {
            if (d.profile.get("email").equalsIgnoreCase(email.trim())) {
                return d;
            }
        }
        return null;
    }

    private Order findOrder(String orderId) {
        for (Order o : orders) {
            if (o.fields.get("order_id").equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    private Order ownOrder(String userId, String orderId) {
        Order o = findOrder(orderId);
        return o != null && o.driverId.equals(userId) ? o : null;
    }

    private static LocalDateTime parse(String text) {
        if (blank(text)) {
            return null;
        }
        try {
            return LocalDateTime.parse(text.trim(), DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    private static LocalDateTime toUtc(LocalDateTime local) {
        return local.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime();
    }

    private void seed(LocalDateTime now) {
        addDriver(DRIVER1_ID, DRIVER1_EMAIL, DRIVER1_PASSWORD, "Sam", "Rivers", "2025550143", "");
        addDriver(DRIVER2_ID, DRIVER2_EMAIL, DRIVER2_PASSWORD, "Alex", "Morgan", "2025550178", "111");

        String[][] customers = {
                {"Jamie", "Lee", "3125550101", "14 Maple Avenue, Springfield", "40.7411", "-73.9897"},
                {"Priya", "Shah", "3125550102", "220 Oak Street, Springfield", "40.7505", "-73.9934"},
                {"Marco", "Diaz", "3125550103", "9 Birch Lane, Springfield", "40.7306", "-73.9866"},
                {"Ana", "Costa", "3125550104", "77 Cedar Road, Springfield", "40.7210", "-74.0005"},
                {"Tom", "Baker", "3125550105", "310 Elm Court, Springfield", "40.7587", "-73.9787"},
                {"Nora", "Quinn", "3125550106", "5 Willow Way, Springfield", "40.7128", "-74.0060"},
        };
        // Upcoming: every status but completed and cancelled, more than one page.
        String[] upcoming = {"driver_assigned_pickup", "out_for_pickup", "picked_up", "washed", "dry_cleaned",
                "driver_assigned_dropoff", "out_for_delivery", "pending", "driver_assigned_pickup",
                "driver_assigned_dropoff", "driver_assigned_pickup", "washed", "driver_assigned_dropoff",
                "pending"};
        int id = 1001;
        for (int i = 0; i < upcoming.length; i++) {
            String status = upcoming[i];
            LocalDateTime pickup = PICKUP_PHASE.contains(status)
                    ? now.plusHours(4 + 9L * i)          // still to be picked up
                    : now.minusDays(1).minusHours(i);   // picked up already
            LocalDateTime dropoff = PICKUP_PHASE.contains(status)
                    ? pickup.plusDays(2)
                    : now.plusHours(5 + 7L * i);
            addOrder(id++, DRIVER1_ID, status, i, customers[i % customers.length],
                    customers[(i + 1) % customers.length], pickup, dropoff);
        }
        for (int i = 0; i < 3; i++) {
            LocalDateTime pickup = now.minusDays(6 + 3L * i);
            addOrder(id++, DRIVER1_ID, "completed", i, customers[(i + 2) % customers.length],
                    customers[(i + 2) % customers.length], pickup, pickup.plusDays(2));
        }
        for (int i = 0; i < 2; i++) {
            LocalDateTime pickup = now.minusDays(4 + 5L * i);
            addOrder(id++, DRIVER1_ID, "cancelled", i + 1, customers[(i + 4) % customers.length],
                    customers[(i + 4) % customers.length], pickup, pickup.plusDays(2));
        }

        LocalDateTime utcNow = toUtc(LocalDateTime.now().withNano(0));
        addNotice(DRIVER1_ID, "Order #1001 is assigned to you for pickup.", utcNow.minusMinutes(10), false);
        addNotice(DRIVER1_ID, "Order #1006 is ready for drop-off.", utcNow.minusHours(2), false);
        addNotice(DRIVER1_ID, "The customer moved the pickup window of order #1009.", utcNow.minusDays(1), false);
        addNotice(DRIVER1_ID, "Order #1015 was delivered. Thank you!", utcNow.minusDays(3), true);
        addNotice(DRIVER1_ID, "Order #1018 was cancelled by the customer.", utcNow.minusDays(8), true);
        addNotice(DRIVER2_ID, "Welcome aboard! Please choose a new password.", utcNow.minusHours(1), false);
    }

    private void addDriver(String id, String email, String password, String first, String last,
                           String phone, String screenCode) {
        Driver d = new Driver();
        d.password = password;
        d.profile.put("user_id", id);
        d.profile.put("firstname", first);
        d.profile.put("lastname", last);
        d.profile.put("email", email);
        d.profile.put("phone_code", "1");
        d.profile.put("phone", phone);
        d.profile.put("profile_image", "");
        d.profile.put("notification_status", "1");
        d.profile.put("screen_code", screenCode);
        drivers.put(id, d);
    }

    private void addOrder(int id, String driverId, String status, int n, String[] pickupAt, String[] dropoffAt,
                          LocalDateTime pickup, LocalDateTime dropoff) {
        boolean dryClean = n % 3 == 2;
        boolean weighed = !PICKUP_PHASE.contains(status);
        Order o = new Order();
        o.driverId = driverId;
        Map<String, String> f = o.fields;
        f.put("order_id", String.valueOf(id));
        f.put("profile_image", "");
        f.put("order_type", dryClean ? "dry_clean" : "wash_and_fold");
        f.put("order_total", dryClean ? "32.00" : String.format(java.util.Locale.US, "%.2f", 1.5 * (8 + n)));
        f.put("weight", weighed ? String.valueOf(8 + n) : "");
        f.put("wash_fold_price", "1.50");
        f.put("status", status);
        f.put("pickup_address_line", pickupAt[3]);
        f.put("dropoff_address_line", dropoffAt[3]);
        f.put("pickup_from", DATE.format(pickup));
        f.put("pickup_to", DATE.format(pickup.plusHours(2)));
        f.put("dropoff_from", DATE.format(dropoff));
        f.put("dropoff_to", DATE.format(dropoff.plusHours(2)));
        f.put("utc_pickup_from", DATE.format(toUtc(pickup)));
        f.put("utc_pickup_to", DATE.format(toUtc(pickup.plusHours(2))));
        f.put("utc_dropoff_from", DATE.format(toUtc(dropoff)));
        f.put("utc_dropoff_to", DATE.format(toUtc(dropoff.plusHours(2))));
        f.put("firstname", pickupAt[0]);
        f.put("lastname", pickupAt[1]);
        f.put("phone_code", "+1");
        f.put("phone", pickupAt[2]);
        f.put("pickup_latitude", pickupAt[4]);
        f.put("pickup_longitude", pickupAt[5]);
        f.put("dropoff_latitude", dropoffAt[4]);
        f.put("dropoff_longitude", dropoffAt[5]);
        orders.add(o);
    }

    private void addNotice(String driverId, String message, LocalDateTime utc, boolean read) {
        Notice n = new Notice();
        n.driverId = driverId;
        n.message = message;
        n.date = DATE.format(utc);
        n.read = read;
        notices.add(n);
    }

    private static class Driver {
        final Map<String, String> profile = new LinkedHashMap<>();
        String password;
        String token;
    }

    private static class Order {
        String driverId;
        final Map<String, String> fields = new LinkedHashMap<>();

        String status() {
            return fields.get("status");
        }

        /** The date a list row shows: the pickup window while pickup is ahead, else drop-off. */
        String shownDate() {
            String s = status();
            boolean pickupShown = "driver_assigned_pickup".equals(s) || "out_for_pickup".equals(s);
            return fields.get(pickupShown ? "pickup_from" : "dropoff_from");
        }
    }

    private static class Notice {
        String driverId;
        String message;
        String date;
        boolean read;
    }
}
