// Stand-in for the app's server (not served here): answers every call of network/LoginService and network/BbService from in-memory state seeded by seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Replies use the app's envelope: code 0 with success and result, 204 when there is nothing to
 * give, 260 for a message the app shows as it is, 1 for other refusals, each with error text.
 * Times are epoch seconds. Calls other than login, create_guest and buildings need the token
 * header that login gave.
 */
public class BackendServer implements HttpHandler {

    private static final Gson GSON = new Gson();
    private static final Gson NULLS = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final JsonObject db;
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String[]> files = new HashMap<>();
    private long nextId = 1000;
    private String host;

    private BackendServer(int port) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
        db = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        in.close();
        long midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        for (Map.Entry<String, JsonElement> e : db.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                JsonObject o = x.getAsJsonObject();
                JsonElement at = o.remove("at");
                if (at == null) continue;
                JsonArray a = at.getAsJsonArray();
                long s = midnight + a.get(0).getAsLong() * 86400 + (long) (a.get(1).getAsDouble() * 3600);
                o.addProperty("start", s);
                o.addProperty("end", s + (long) (a.get(2).getAsDouble() * 3600));
            }
        }
        for (JsonObject t : all("timeline")) t.addProperty("id", nextId++);
        JsonArray desks = new JsonArray();
        for (JsonObject r : all("rooms")) {
            if (!r.has("desks")) continue;
            for (JsonElement d : r.getAsJsonArray("desks")) {
                d.getAsJsonObject().add("room_id", r.get("room_id"));
                desks.add(d);
            }
        }
        db.add("desks", desks);
        db.add("invites", new JsonArray());
        db.add("calibrations", new JsonArray());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            host = "http://" + ex.getRequestHeaders().getFirst("Host");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            byte[] body = bytes.toByteArray();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, List<String>> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), p);
            }
            if (path.startsWith("img/")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                int size = path.startsWith("img/map/") ? 0 : path.startsWith("img/room/") ? 1 : 2;
                send(ex, 200, "image/png", Png.solid(new int[]{800, 320, 96}[size], new int[]{600, 200, 96}[size],
                        size == 0 ? 0xDDE6EE : 0x808080 | (name.hashCode() & 0x7F7F7F)));
                return;
            }
            String[] file = files.get("/" + path);
            if (file != null) {
                send(ex, 200, file[0], file[1].getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            JsonObject reply;
            if (path.equals("account/login")) {
                reply = login(q(p, "email"), q(p, "password"));
            } else if (path.equals("account/create_guest")) {
                reply = register(p);
            } else if (path.equals("buildings/list")) {
                reply = ok(db.get("buildings"));
            } else {
                Long uid = tokens.get(ex.getRequestHeaders().getFirst("token"));
                if (uid == null) {
                    send(ex, 401, "application/json", json(err(401, "Please log in")));
                    return;
                }
                JsonObject u = find("users", "id", uid);
                if (path.equals("terms_conditions")) {
                    send(ex, 200, "text/plain; charset=utf-8", db.get("terms").getAsString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
                if (path.equals("account/upload_logo")) {
                    reply = upload(u, type, body);
                } else {
                    reply = call(path, u, uid, p);
                }
                if (reply == null) {
                    send(ex, 404, "application/json", json(err(404, "Unknown call " + path)));
                    return;
                }
            }
            send(ex, 200, "application/json", json(reply));
        } catch (Exception e) {
            send(ex, 500, "application/json", json(err(1, String.valueOf(e))));
        }
    }

    private JsonObject call(String path, JsonObject u, long uid, Map<String, List<String>> p) {
        JsonArray a = new JsonArray();
        long start = ql(p, "booking_start");
        long end = ql(p, "booking_end");
        switch (path) {
            case "account/my_profile": {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"name", "second_name", "position", "email", "address", "additional_emails", "phones"}) {
                    o.add(k, u.get(k));
                }
                o.addProperty("avatar", avatar(u));
                return ok(o);
            }
            case "account/update_profile":
                for (String k : new String[]{"name", "second_name", "address", "position"}) {
                    if (p.containsKey(k)) u.addProperty(k, q(p, k));
                }
                u.add("additional_emails", GSON.toJsonTree(values(p, "additional_emails[]")));
                u.add("phones", GSON.toJsonTree(values(p, "phones[]")));
                return ok(null);
            case "rooms/my_list":
                for (JsonObject r : rooms(u)) a.add(room(r, u));
                return ok(a);
            case "rooms/set_visibility": {
                JsonArray hidden = u.has("hidden") ? u.getAsJsonArray("hidden") : new JsonArray();
                JsonPrimitive id = new JsonPrimitive(ql(p, "room_id"));
                hidden.remove(id);
                if (ql(p, "visible") == 0) hidden.add(id);
                u.add("hidden", hidden);
                return ok(null);
            }
            case "rooms/list_floors":
                for (JsonObject f : all("floors")) {
                    if (n(f, "building_id") != n(u, "building_id")) continue;
                    JsonObject o = new JsonObject();
                    o.add("planID", f.get("planID"));
                    o.add("level", f.get("level"));
                    o.addProperty("mapUrl", img("map", s(f, "planID")));
                    a.add(o);
                }
                return ok(a);
            case "devices/list_permissible": {
                JsonObject r = find("rooms", "room_id", ql(p, "room_id"));
                if (r == null) return err(1, "Unknown room");
                JsonObject o = ok(r.get("devices"));
                o.add("room", room(r, u));
                return o;
            }
            case "problems/device_list":
                for (JsonObject r : sorted("reports", true)) {
                    if (n(r, "device_id") != ql(p, "device_id")) continue;
                    JsonObject by = find("users", "id", n(r, "user_id"));
                    JsonObject o = new JsonObject();
                    o.add("text", r.get("text"));
                    o.add("date", r.get("start"));
                    o.add("second_name", by.get("second_name"));
                    o.addProperty("avatar", avatar(by));
                    a.add(o);
                }
                return ok(a);
            case "devices/send_report":
            case "problems/report_issue": {
                long roomId = ql(p, "room_id");
                long deviceId = ql(p, "device_id");
                for (JsonObject r : all("rooms")) {
                    for (JsonElement d : r.getAsJsonArray("devices")) {
                        if (n(d.getAsJsonObject(), "id_device") == deviceId) roomId = n(r, "room_id");
                    }
                }
                if (find("rooms", "room_id", roomId) == null) return err(1, "Unknown device or room");
                String text = q(p, "text");
                if (text == null || text.trim().isEmpty()) return err(1, "Please describe the issue");
                JsonObject o = new JsonObject();
                o.addProperty("device_id", deviceId);
                o.addProperty("room_id", roomId);
                o.addProperty("user_id", uid);
                o.addProperty("text", text);
                o.addProperty("start", now());
                db.getAsJsonArray("reports").add(o);
                return ok(null);
            }
            case "rooms/available_rooms":
                if (end <= start) return err(1, "The end must be after the start");
                for (JsonObject r : rooms(u)) {
                    if (!b(r, "bookable") || !roomFree(n(r, "room_id"), start, end)) continue;
                    JsonObject o = room(r, u);
                    o.addProperty("cost", String.valueOf(price(r, start, end, q(p, "booking_period"))));
                    a.add(o);
                }
                return ok(a);
            case "rooms/book":
                return book(u, uid, ql(p, "room_id"), start, end, q(p, "booking_period"));
            case "rooms/get_price": {
                JsonObject r = find("rooms", "room_id", ql(p, "room_id"));
                if (r == null || !b(r, "bookable")) return err(1, "This space can't be booked");
                return ok(new JsonPrimitive(price(r, start, end, null)));
            }
            case "rooms/booked_rooms": {
                long from = ql(p, "start_date");
                long to = from + ql(p, "days_count") * 86400;
                JsonArray other = new JsonArray();
                for (JsonObject bk : sorted("bookings", false)) {
                    if (n(bk, "start") < to && from < n(bk, "end")) (n(bk, "user_id") == uid ? a : other).add(bookedRoom(bk));
                }
                JsonObject o = new JsonObject();
                o.add("my", a);
                o.add("other", other);
                return ok(o);
            }
            case "rooms/my_booked_rooms":
                for (JsonObject bk : sorted("bookings", false)) {
                    if (n(bk, "user_id") == uid) a.add(bookedRoom(bk));
                }
                return ok(a);
            case "rooms/cancel_book":
                return remove("bookings", "booking_room_id", ql(p, "booking_room_id"), uid) ? ok(null) : err(1, "No such booking");
            case "rooms/pay": {
                JsonObject bk = find("bookings", "booking_room_id", ql(p, "booking_room_id"));
                if (bk == null || n(bk, "user_id") != uid) return err(1, "No such booking");
                if (b(bk, "paid")) return err(260, "This booking is already paid");
                String number = String.valueOf(q(p, "cardNumber")).replaceAll("[ -]", "");
                if (!number.matches("\\d{12,19}") || !String.valueOf(q(p, "cardMonth")).matches("0?[1-9]|1[0-2]")
                        || !String.valueOf(q(p, "cardYear")).matches("\\d{2}|\\d{4}") || !String.valueOf(q(p, "cardSec")).matches("\\d{3,4}")) {
                    return err(1, "Please check the card details");
                }
                bk.addProperty("paid", true);
                return ok(null);
            }
            case "reservations/list_meetings":
                for (JsonObject m : sorted("meetings", false)) {
                    if (n(m, "user_id") != uid && !has(m.getAsJsonArray("users"), uid)) continue;
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"meeting_id", "title", "room_id", "booking_room_id", "remote"}) o.add(k, m.get(k));
                    o.add("start_date", m.get("start"));
                    o.add("end_date", m.get("end"));
                    JsonObject r = find("rooms", "room_id", n(m, "room_id"));
                    o.addProperty("name_room", r == null ? "" : s(r, "name_room"));
                    JsonArray users = new JsonArray();
                    for (JsonElement id : m.getAsJsonArray("users")) users.add(contact(find("users", "id", id.getAsLong())));
                    o.add("users", users);
                    a.add(o);
                }
                return ok(a);
            case "reservations/add_meeting":
            case "reservations/edit_meeting": {
                JsonObject m = new JsonObject();
                if (path.endsWith("edit_meeting")) {
                    m = find("meetings", "meeting_id", ql(p, "meeting_id"));
                    if (m == null || n(m, "user_id") != uid) return err(1, "Only the organiser can change this meeting");
                    long old = n(m, "booking_room_id");
                    if (old != ql(p, "booking_room_id")) remove("bookings", "booking_room_id", old, uid);
                } else {
                    m.addProperty("meeting_id", nextId++);
                    m.addProperty("user_id", uid);
                    db.getAsJsonArray("meetings").add(m);
                }
                String title = q(p, "title");
                m.addProperty("title", title == null ? "" : title);
                m.addProperty("start", ql(p, "start_date"));
                m.addProperty("end", ql(p, "end_date"));
                m.addProperty("room_id", ql(p, "room_id"));
                m.addProperty("booking_room_id", ql(p, "booking_room_id"));
                String remote = q(p, "remote");
                m.addProperty("remote", remote == null ? "" : remote);
                JsonArray users = new JsonArray();
                for (String id : values(p, "users[]")) {
                    if (find("users", "id", Long.parseLong(id)) != null) users.add(new JsonPrimitive(Long.parseLong(id)));
                }
                m.add("users", users);
                return ok(null);
            }
            case "reservations/delete_meeting": {
                JsonObject m = find("meetings", "meeting_id", ql(p, "meet_id"));
                if (m == null || n(m, "user_id") != uid) return err(1, "Only the organiser can cancel this meeting");
                remove("meetings", "meeting_id", n(m, "meeting_id"), uid);
                remove("bookings", "booking_room_id", ql(p, "book_room_id"), uid);
                return ok(null);
            }
            case "hot_desk/available_desks":
                if (end <= start) return err(1, "The end must be after the start");
                for (JsonObject r : rooms(u)) {
                    if (!r.has("desks")) continue;
                    JsonArray free = new JsonArray();
                    for (JsonElement d : r.getAsJsonArray("desks")) {
                        if (deskFree(n(d.getAsJsonObject(), "desk_id"), start, end)) free.add(desk(d.getAsJsonObject(), null));
                    }
                    if (free.size() == 0) continue;
                    JsonObject o = new JsonObject();
                    o.add("room_id", r.get("room_id"));
                    o.add("name_room", r.get("name_room"));
                    o.add("desks", free);
                    a.add(o);
                }
                return ok(a);
            case "hot_desk/book": {
                JsonObject d = find("desks", "desk_id", ql(p, "desk_id"));
                if (d == null) return err(1, "Unknown desk");
                if (end <= start) return err(1, "The end must be after the start");
                if (!deskFree(n(d, "desk_id"), start, end)) return err(1, "This desk is already booked for this time");
                JsonObject bk = new JsonObject();
                bk.addProperty("booking_desk_id", nextId++);
                bk.add("desk_id", d.get("desk_id"));
                bk.addProperty("user_id", uid);
                bk.addProperty("start", start);
                bk.addProperty("end", end);
                db.getAsJsonArray("desk_bookings").add(bk);
                return ok(null);
            }
            case "hot_desk/my_booking_desks":
                for (JsonObject bk : sorted("desk_bookings", false)) {
                    if (n(bk, "user_id") == uid) a.add(desk(find("desks", "desk_id", n(bk, "desk_id")), bk));
                }
                return ok(a);
            case "hot_desk/remove":
                return remove("desk_bookings", "booking_desk_id", ql(p, "booking_desk_id"), uid) ? ok(null) : err(1, "No such booking");
            case "events/list_events":
            case "events/my":
                for (JsonObject e : sorted("events", false)) {
                    if (path.endsWith("list_events") || has(e.getAsJsonArray("registered"), uid)) a.add(event(e, uid));
                }
                return ok(a);
            case "events/view":
            case "events/register":
            case "events/unregister": {
                JsonObject e = find("events", "event_id", ql(p, "event_id"));
                if (e == null) return err(260, "This event no longer exists");
                JsonArray registered = e.getAsJsonArray("registered");
                if (path.endsWith("view")) return ok(event(e, uid));
                boolean register = path.endsWith("/register");
                if (register == has(registered, uid)) {
                    return err(260, register ? "You are already registered for this event" : "You are not registered for this event");
                }
                if (register) registered.add(new JsonPrimitive(uid));
                else registered.remove(new JsonPrimitive(uid));
                return ok(null);
            }
            case "contacts/list":
                return ok(contacts(uid));
            case "contacts/list_with_companies": {
                JsonObject o = new JsonObject();
                o.add("contacts", contacts(uid));
                o.add("companies", db.get("companies"));
                return ok(o);
            }
            case "contacts/add_via_email": {
                String email = String.valueOf(q(p, "email")).trim();
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return err(1, "Invalid e-mail address");
                for (JsonObject c : all("users")) {
                    if (email.equalsIgnoreCase(s(c, "email"))) return err(260, email + " is already in your contacts");
                }
                for (JsonObject c : all("invites")) {
                    if (n(c, "owner") == uid && email.equalsIgnoreCase(s(c, "email"))) return err(260, email + " is already invited");
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", nextId++);
                c.addProperty("owner", uid);
                c.addProperty("email", email);
                db.getAsJsonArray("invites").add(c);
                return ok(null);
            }
            case "timeline/list": {
                int page = (int) ql(p, "page");
                int per = (int) ql(p, "itemsPerPage");
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject t : sorted("timeline", true)) {
                    if (n(t, "user_id") == uid) mine.add(t);
                }
                for (int i = Math.max(0, (page - 1) * per); i < Math.min(mine.size(), page * per); i++) {
                    JsonObject t = mine.get(i);
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"id", "type", "name_room"}) o.add(k, t.get(k));
                    o.add("start_time", t.get("start"));
                    o.add("end_time", t.get("end"));
                    o.add("longitude", t.get("long"));
                    o.add("latitude", t.get("lat"));
                    o.addProperty("page", page);
                    JsonArray users = new JsonArray();
                    for (JsonElement id : t.getAsJsonArray("users")) users.add(shortUser(find("users", "id", id.getAsLong())));
                    o.add("users", users);
                    a.add(o);
                }
                return ok(a);
            }
            case "timeline/improve_find_colleague":
                for (JsonObject c : all("users")) {
                    JsonObject l = find("locations", "user_id", n(c, "id"));
                    if (n(c, "id") == uid) continue;
                    JsonObject o = contact(c);
                    // An unknown location goes as an explicit null, which the app reads as unknown.
                    o.add("location", l == null ? JsonNull.INSTANCE : location(l));
                    if (l != null) {
                        o.add("start_time", l.get("start"));
                        o.add("end_time", l.get("end"));
                    }
                    a.add(o);
                }
                JsonObject colleagues = ok(a);
                colleagues.addProperty("nulls", true);
                return colleagues;
            case "location/current_room_by_user": {
                JsonObject l = find("locations", "user_id", ql(p, "user_id"));
                return l == null ? err(204, "The location is not known yet") : ok(location(l));
            }
            case "location/add_calibration":
            case "location/set_location": {
                JsonObject l = new JsonObject();
                l.addProperty("user_id", uid);
                l.addProperty("type", p.containsKey("type") ? ql(p, "type") : 1);
                l.addProperty("region_id", p.containsKey("region_id") ? q(p, "region_id") : "");
                for (String k : new String[]{"pic_x", "pic_y", "long", "lat"}) {
                    l.addProperty(k, p.containsKey(k) ? Double.parseDouble(q(p, k)) : 0);
                }
                if (p.containsKey("uid")) l.addProperty("uid", q(p, "uid"));
                if (path.endsWith("add_calibration")) db.getAsJsonArray("calibrations").add(l);
                move(uid, l);
                return ok(null);
            }
            default:
                return null;
        }
    }

    private JsonObject login(String email, String password) {
        for (JsonObject u : all("users")) {
            if (s(u, "email").equalsIgnoreCase(String.valueOf(email).trim()) && s(u, "password").equals(password)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, n(u, "id"));
                JsonObject o = ok(null);
                o.add("user_id", u.get("id"));
                o.addProperty("token", token);
                return o;
            }
        }
        return err(1, "Wrong e-mail or password");
    }

    private JsonObject register(Map<String, List<String>> p) {
        String email = String.valueOf(q(p, "email")).trim();
        String name = String.valueOf(q(p, "name")).trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return err(1, "Invalid e-mail address");
        if (q(p, "password") == null || q(p, "password").isEmpty() || name.isEmpty()) return err(1, "Name and password are required");
        if (find("buildings", "id", ql(p, "building_id")) == null) return err(1, "Please choose a building");
        for (JsonObject u : all("users")) {
            if (s(u, "email").equalsIgnoreCase(email)) return err(1, "This e-mail is already registered");
        }
        int space = name.indexOf(' ');
        JsonObject u = GSON.fromJson("{position:'Guest',phone:'',address:'',additional_emails:[],phones:[],company_id:0}", JsonObject.class);
        u.addProperty("id", nextId++);
        u.addProperty("email", email);
        u.addProperty("password", q(p, "password"));
        u.addProperty("name", space < 0 ? name : name.substring(0, space));
        u.addProperty("second_name", space < 0 ? "" : name.substring(space + 1));
        u.addProperty("building_id", ql(p, "building_id"));
        db.getAsJsonArray("users").add(u);
        return ok(null);
    }

    /**
     * Stores the multipart part named file and makes it the user's avatar.
     */
    private JsonObject upload(JsonObject u, String type, byte[] body) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            java.util.regex.Matcher m = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(part.substring(0, head));
            String path = "/files/" + (nextId++) + ".img";
            files.put(path, new String[]{m.find() ? m.group(1) : "application/octet-stream", part.substring(head + 4, part.length() - 2)});
            u.addProperty("avatar", path);
            JsonObject o = new JsonObject();
            o.addProperty("thumb", host + path);
            return ok(o);
        }
        return err(1, "No file was sent");
    }

    private JsonObject book(JsonObject u, long uid, long roomId, long start, long end, String period) {
        JsonObject r = find("rooms", "room_id", roomId);
        if (r == null || !b(r, "bookable")) return err(1, "This space can't be booked");
        if (end <= start) return err(1, "The end must be after the start");
        if (!roomFree(roomId, start, end)) return err(1, "The space is already booked for this time");
        int cost = price(r, start, end, period);
        JsonObject bk = new JsonObject();
        bk.addProperty("booking_room_id", nextId++);
        bk.addProperty("room_id", roomId);
        bk.addProperty("user_id", uid);
        bk.addProperty("start", start);
        bk.addProperty("end", end);
        bk.addProperty("cost", cost);
        bk.addProperty("paid", cost == 0);
        db.getAsJsonArray("bookings").add(bk);
        JsonObject info = new JsonObject();
        info.addProperty("complete", cost == 0);
        info.addProperty("freeze", cost > 0);
        info.addProperty("price", String.valueOf(cost));
        JsonObject o = new JsonObject();
        o.add("booking_room_id", bk.get("booking_room_id"));
        o.add("info", info);
        return ok(o);
    }

    /**
     * A half or full day period takes that rate; by the hour, the half-day rate caps up to five
     * hours and the day rate caps any day. Longer spans pay the day rate per day.
     */
    private static int price(JsonObject r, long start, long end, String period) {
        int hourly = (int) n(r, "price");
        int half = (int) n(r, "price_half");
        int full = (int) n(r, "price_full");
        long hours = Math.max(1, (end - start + 3599) / 3600);
        if (hours > 24 && full > 0) return (int) ((hours + 23) / 24) * full;
        if ("full".equals(period) && full > 0) return full;
        if ("half".equals(period) && half > 0) return half;
        long cost = hourly > 0 ? hours * hourly : Long.MAX_VALUE;
        if (half > 0 && hours <= 5) cost = Math.min(cost, half);
        if (full > 0) cost = Math.min(cost, full);
        return cost == Long.MAX_VALUE ? 0 : (int) cost;
    }

    private boolean roomFree(long roomId, long start, long end) {
        for (JsonObject bk : all("bookings")) {
            if (n(bk, "room_id") == roomId && n(bk, "start") < end && start < n(bk, "end")) return false;
        }
        return true;
    }

    private boolean deskFree(long deskId, long start, long end) {
        for (JsonObject bk : all("desk_bookings")) {
            if (n(bk, "desk_id") == deskId && n(bk, "start") < end && start < n(bk, "end")) return false;
        }
        return true;
    }

    /**
     * The new position becomes the user's location; a move to another place starts a new
     * timeline entry, staying put stretches the last one.
     */
    private void move(long uid, JsonObject l) {
        JsonObject old = find("locations", "user_id", uid);
        JsonObject room = roomAt(l);
        long placeId = room == null ? 0 : n(room, "room_id");
        long now = now();
        boolean same = old != null && n(old, "type") == n(l, "type") && placeId == (roomAt(old) == null ? 0 : n(roomAt(old), "room_id"));
        l.addProperty("start", same ? n(old, "start") : now);
        l.addProperty("end", now);
        remove("locations", "user_id", uid, uid);
        db.getAsJsonArray("locations").add(l);
        List<JsonObject> timeline = sorted("timeline", true);
        for (JsonObject t : timeline) {
            if (n(t, "user_id") != uid) continue;
            if (same) {
                t.addProperty("end", now);
                return;
            }
            break;
        }
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId++);
        t.addProperty("user_id", uid);
        t.addProperty("type", room == null ? 0 : 1);
        if (room != null) t.add("name_room", room.get("name_room"));
        t.add("long", l.get("long"));
        t.add("lat", l.get("lat"));
        t.addProperty("start", now);
        t.addProperty("end", now);
        JsonArray users = new JsonArray();
        for (JsonObject o : all("locations")) {
            JsonObject at = roomAt(o);
            if (room != null && n(o, "user_id") != uid && at != null && n(at, "room_id") == placeId) users.add(o.get("user_id"));
        }
        t.add("users", users);
        db.getAsJsonArray("timeline").add(t);
    }

    /**
     * The room whose area on the floor plan holds an indoor position, or null.
     */
    private JsonObject roomAt(JsonObject l) {
        JsonObject f = find("floors", "planID", s(l, "region_id"));
        if (f == null || n(l, "type") != 1) return null;
        double x = l.get("pic_x").getAsDouble();
        double y = l.get("pic_y").getAsDouble();
        for (JsonObject r : all("rooms")) {
            JsonArray a = r.getAsJsonArray("area");
            if (n(r, "level") == n(f, "level") && x >= a.get(0).getAsInt() && y >= a.get(1).getAsInt()
                    && x < a.get(0).getAsInt() + a.get(2).getAsInt() && y < a.get(1).getAsInt() + a.get(3).getAsInt()) {
                return r;
            }
        }
        return null;
    }

    private List<JsonObject> rooms(JsonObject u) {
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject r : all("rooms")) {
            JsonObject f = find("floors", "level", n(r, "level"));
            if (n(f, "building_id") == n(u, "building_id")) rooms.add(r);
        }
        return rooms;
    }

    private JsonObject room(JsonObject r, JsonObject u) {
        JsonObject o = new JsonObject();
        long id = n(r, "room_id");
        for (String k : new String[]{"room_id", "name_room", "max_capacity", "description", "kwh", "settings"}) o.add(k, r.get(k));
        for (String k : new String[]{"price", "price_half", "price_full"}) o.addProperty(k, n(r, k));
        o.addProperty("bookable", b(r, "bookable"));
        o.addProperty("visible", true);
        o.addProperty("user_visible", !u.has("hidden") || !has(u.getAsJsonArray("hidden"), id));
        o.add("floor", find("floors", "level", n(r, "level")).get("name"));
        o.addProperty("image", img("room", id + "-1"));
        o.add("deviceList", r.get("devices"));
        JsonArray gallery = new JsonArray();
        for (int i = 1; i <= 2; i++) {
            JsonObject g = new JsonObject();
            g.addProperty("client_name", "room-" + id + "-" + i + ".png");
            g.addProperty("big_src", img("room", id + "-" + i));
            gallery.add(g);
        }
        o.add("photo_gallery", gallery);
        JsonArray users = new JsonArray();
        for (JsonObject l : all("locations")) {
            JsonObject at = roomAt(l);
            if (at != null && n(at, "room_id") == id) users.add(shortUser(find("users", "id", n(l, "user_id"))));
        }
        o.add("users", users);
        return o;
    }

    private JsonObject bookedRoom(JsonObject bk) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"booking_room_id", "room_id"}) o.add(k, bk.get(k));
        o.add("name_room", find("rooms", "room_id", n(bk, "room_id")).get("name_room"));
        o.add("booking_start", bk.get("start"));
        o.add("booking_end", bk.get("end"));
        o.addProperty("cost", String.valueOf(n(bk, "cost")));
        o.addProperty("booking_freeze", n(bk, "cost") > 0 && !b(bk, "paid") ? 1 : 0);
        return o;
    }

    private JsonObject desk(JsonObject d, JsonObject bk) {
        JsonObject o = new JsonObject();
        o.add("desk_id", d.get("desk_id"));
        o.add("name", d.get("name"));
        o.add("name_room", find("rooms", "room_id", n(d, "room_id")).get("name_room"));
        if (bk != null) {
            o.add("booking_desk_id", bk.get("booking_desk_id"));
            o.add("booking_start", bk.get("start"));
            o.add("booking_end", bk.get("end"));
        }
        return o;
    }

    private JsonObject event(JsonObject e, long uid) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"event_id", "title", "location", "description", "creater_id"}) o.add(k, e.get(k));
        o.add("start_date", e.get("start"));
        o.add("end_date", e.get("end"));
        o.addProperty("logo_url", img("event", s(e, "event_id")));
        o.addProperty("registered", has(e.getAsJsonArray("registered"), uid));
        return o;
    }

    private JsonArray contacts(long uid) {
        JsonArray a = new JsonArray();
        for (JsonObject u : all("users")) {
            if (n(u, "id") != uid) a.add(contact(u));
        }
        for (JsonObject c : all("invites")) {
            if (n(c, "owner") != uid) continue;
            JsonObject o = GSON.fromJson("{address:'',phone:'',additional_emails:[],phones:[],panding_invitation:true}", JsonObject.class);
            o.add("user_id", c.get("id"));
            o.add("email", c.get("email"));
            a.add(o);
        }
        return a;
    }

    private JsonObject contact(JsonObject u) {
        JsonObject o = shortUser(u);
        o.remove("full_name");
        o.addProperty("avatar_large", avatar(u));
        for (String k : new String[]{"email", "phone", "address", "additional_emails", "phones", "company_id"}) o.add(k, u.get(k));
        o.addProperty("system_contact", b(u, "system"));
        return o;
    }

    private JsonObject shortUser(JsonObject u) {
        JsonObject o = new JsonObject();
        o.add("user_id", u.get("id"));
        o.add("name", u.get("name"));
        o.add("second_name", u.get("second_name"));
        o.addProperty("full_name", (s(u, "name") + " " + s(u, "second_name")).trim());
        o.addProperty("avatar", avatar(u));
        return o;
    }

    private JsonObject location(JsonObject l) {
        JsonObject o = new JsonObject();
        JsonObject r = roomAt(l);
        JsonObject f = find("floors", "planID", s(l, "region_id"));
        o.addProperty("room_id", r == null ? 0 : n(r, "room_id"));
        o.addProperty("name_room", r == null ? "Outside the building" : s(r, "name_room"));
        if (f != null) o.addProperty("map_file", img("map", s(f, "planID")));
        for (String k : new String[]{"region_id", "pic_x", "pic_y"}) o.add(k, l.get(k));
        return o;
    }

    private String avatar(JsonObject u) {
        return u.has("avatar") ? host + s(u, "avatar") : img("avatar", s(u, "id"));
    }

    private String img(String kind, String name) {
        return host + "/img/" + kind + "/" + name + ".png";
    }

    private List<JsonObject> all(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    private List<JsonObject> sorted(String key, final boolean newestFirst) {
        List<JsonObject> list = all(key);
        if (newestFirst) Collections.reverse(list);
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = Long.compare(n(a, "start"), n(b, "start"));
                return newestFirst ? -c : c;
            }
        });
        return list;
    }

    private JsonObject find(String key, String field, Object value) {
        for (JsonObject o : all(key)) {
            JsonElement e = o.get(field);
            if (e != null && (value instanceof String ? e.getAsString().equals(value) : e.getAsLong() == ((Number) value).longValue())) {
                return o;
            }
        }
        return null;
    }

    /**
     * Removes the entry whose field has this id if it belongs to the user.
     */
    private boolean remove(String key, String field, long id, long uid) {
        for (Iterator<JsonElement> it = db.getAsJsonArray(key).iterator(); it.hasNext(); ) {
            JsonObject o = it.next().getAsJsonObject();
            if (n(o, field) == id && n(o, "user_id") == uid) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    private static boolean has(JsonArray a, long id) {
        return a.contains(new JsonPrimitive(id));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static long n(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : (long) e.getAsDouble();
    }

    private static boolean b(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.getAsBoolean();
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("success", "Success");
        if (result != null) o.add("result", result);
        return o;
    }

    private static JsonObject err(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("error", message);
        return o;
    }

    private static String q(Map<String, List<String>> p, String k) {
        List<String> v = p.get(k);
        return v == null ? null : v.get(0);
    }

    private static long ql(Map<String, List<String>> p, String k) {
        String v = q(p, k);
        return v == null || v.isEmpty() ? 0 : (long) Double.parseDouble(v);
    }

    private static List<String> values(Map<String, List<String>> p, String k) {
        List<String> v = p.get(k);
        return v == null ? new ArrayList<String>() : v;
    }

    private static void parse(String s, Map<String, List<String>> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            List<String> v = p.get(k);
            if (v == null) p.put(k, v = new ArrayList<>());
            v.add(i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** A reply marked "nulls" keeps its explicit nulls; others drop them. */
    private static byte[] json(JsonObject o) {
        return (o.remove("nulls") != null ? NULLS : GSON).toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        OutputStream out = ex.getResponseBody();
        out.write(data);
        out.close();
    }
}
