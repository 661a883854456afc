/*
 * Part of the stand-in for the app's HTTP server (see StandInServer): the answers that the real
 * server works out rather than gives back as written, each derived in the plainest way from the
 * records that the app wrote and those that a test seeds (the operator's): the member's current
 * baby (home, profile, baby list), a baby's age, status and record count, whether another baby
 * or a pregnancy may be added, a baby's time line and memorabilia, the due date, the growth curve,
 * the cloud album, the daily sign-in, the test reports, whether the member is tested for the
 * pelvic floor, her pelvic plan, its counts and its punches a day, her points (the operator's
 * opening balance and her ledger of earnings and spendings), course coins and follow and fan
 * counts; and what a write creates or changes: the cart's rows, the shipping check and the new
 * trade of the points mall, a new consultation and its messages, the club's orders, after-sales,
 * evaluations and claimed coupons, an exchanged lecture, a quiz answer, bonus points, a cancelled
 * order, a claimed gift, a follow (the member among my follows, a fan followed back), a reply's
 * author name, a pelvic plan enabled and a punch of it with the plan's points, a journal entry
 * with an event as an anniversary, a time line entry deleted. The growth curve and the album are
 * read as stored while the app has written nothing to work them out from.
 */
package com.norvoria.motherandbaby.standin;

import com.calvatra.framlib.util.AppTimeInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Answers {

    private static final String BABIES = "member/user/v1/baby/babies";
    private static final String PROFILE = "member/user/v1/user/user_profile";
    private static final String SIGNS = "member/user/v1/home/signs";
    /** Where the member's own sign-ins are kept, one record a day signed. */
    private static final String SIGNED = "member/user/v1/home/signed_day";
    private static final String TIME_CAR = "member/growth/v1/time_car/";
    private static final long DAY = 86400;
    private static final String SHOP = "member/home/v1/shop/";
    private static final String CONSULT = "tp5/public/index.php/api/v2/consulation/";
    private static final String ORDER = "member/home/v1/order/";
    private static final String MOMENT = "tp5/public/index.php/api/v1/moment/";
    private static final String PELVIC = "member/tool/v1/pelvic_floor_muscle/";
    /** The member's points ledger: a record an earning (tran_flag 1) or spending (2). */
    private static final String POINTS = "member/user/v1/user/points";

    private final Store store;
    /** The baby that the app last wrote or chose as the current one. */
    private String currentBaby;

    Answers(Store store) {
        this.store = store;
    }

    /** Notes what a write changes for later answers: a baby added or chosen for the home page, the state that a write sets. */
    void written(String method, String path, Map<String, String> params, Map<String, String> record) {
        boolean babies = Store.resource(path).equals(Store.resource(BABIES));
        if (babies && method.equals("POST")) currentBaby = record.get("baby_id");
        if ((babies || path.equals(PROFILE)) && method.equals("PUT") && "1".equals(params.get("home_flag"))) currentBaby = params.get("baby_id");
        // a new service order or after-sale starts in its first state; an xhxn order cancelled (with its reason) is closed
        if (method.equals("POST") && path.equals(ORDER + "service_order")) record.putIfAbsent("order_state", "1");
        if (method.equals("POST") && path.equals(ORDER + "after_sale")) record.putIfAbsent("after_sale_state", "1");
        if (method.equals("PUT") && path.equals("member/tool/v1/xinhu/order") && params.containsKey("feedback_id")) record.put("state", "2");
        // a gift claimed: the invitation that it was for is claimed, waiting for delivery
        if (method.equals("POST") && path.equals("member/tool/v1/xinhu/received")) {
            for (Map<String, String> r : store.all("member/tool/v1/xinhu/invitations")) if (String.valueOf(params.get("record_id")).equals(r.get("record_id"))) r.put("state", "3");
        }
        // a journal entry with an event is an anniversary of the baby too
        if (method.equals("POST") && path.equals(TIME_CAR + "journal") && !record.getOrDefault("event", "").isEmpty()) record.put("anniversary_id", record.get("journal_id"));
        // a pelvic plan enabled is the member's (selected, agreed) from that day; the others are not
        if (method.equals("PUT") && path.equals(PELVIC + "solution")) {
            for (Map<String, String> plan : store.all(PELVIC + "solutions")) {
                String mine = String.valueOf(params.get("solution_id")).equals(plan.get("solution_id")) ? "1" : "0";
                plan.putAll(Map.of("selected_flag", mine, "agreement_flag", mine));
                if (mine.equals("1")) plan.put("enabled_datetime", String.valueOf(System.currentTimeMillis() / 1000));
            }
        }
    }

    /** The worked-out answer for a request, or null when the path is answered as stored. */
    JsonElement answer(String method, String path, Map<String, String> params, Type type) {
        if (path.endsWith("getDueDate.html")) {
            long cycle = number(params.get("menstrual_cycle"));
            return new JsonPrimitive(number(params.get("menstrual_date")) + (280 + (cycle > 0 ? cycle - 28 : 0)) * DAY);
        }
        if (path.equals(SIGNS)) return StandInServer.data(type, method.equals("POST") ? sign() : signs());
        JsonElement created = method.equals("POST") ? created(path, params, type) : null;
        if (created != null) return created;
        if (method.equals("GET") && path.equals(SHOP + "shopping_cart")) return StandInServer.data(type, cart(store.list(path, params)));
        if (method.equals("DELETE") && path.equals(TIME_CAR + "baby_growth")) {
            // a time line entry deleted where it is kept: a journal entry ("dj", or "da" by its anniversary_id) or a growth record
            store.remove(TIME_CAR + (List.of("dj", "da").contains(params.getOrDefault("reference_table", "")) ? "journal" : "baby_growth"), params);
            return Shapes.empty(type);
        }
        if (!method.equals("GET") && !path.endsWith("/report")) return null;
        if (Store.resource(path).equals(Store.resource(BABIES))) {
            List<Map<String, String>> babies = new ArrayList<>();
            String home = current().get("baby_id");
            for (Map<String, String> b : store.list(path, params)) babies.add(baby(b, home));
            return StandInServer.isList(type) ? StandInServer.data(type, babies)
                    : StandInServer.data(type, babies.isEmpty() ? null : babies.get(babies.size() - 1));
        }
        if (path.equals(PROFILE) || path.equals("member/user/v1/home/home")) return StandInServer.data(type, withBaby(path));
        if (path.equals(PELVIC + "solution")) return StandInServer.data(type, plan());
        if (path.equals(TIME_CAR + "diary") || path.equals(TIME_CAR + "anniversaries")) return StandInServer.data(type, timeLine(params, path.endsWith("diary")));
        if (path.equals(POINTS)) {
            // the ledger, newest first, a page of it
            return StandInServer.data(type, newest(store.all(POINTS), "created_datetime", params));
        }
        if (path.equals(PELVIC + "attendances")) return StandInServer.data(type, punches(Store.day(params.getOrDefault("datetime", ""))));
        List<Map<String, String>> curve = path.equals(TIME_CAR + "chart_baby") ? curve(params) : List.of();
        if (!curve.isEmpty()) return StandInServer.data(type, curve);
        JsonArray albums = path.equals(TIME_CAR + "baby_albums") ? albums(params) : new JsonArray();
        if (albums.size() > 0) return albums;
        if (path.endsWith("/report")) return StandInServer.data(type, report(path, method, params));
        return null;
    }

    /** What a POST creates, worked out: null when it is stored and given back as written. */
    private JsonElement created(String path, Map<String, String> params, Type type) {
        if (path.startsWith("member/system/bonus/")) {
            Map<String, String> bonus = store.detail(path, params);
            return new JsonPrimitive(ledger("分享", "1", bonus == null ? "0" : bonus.getOrDefault("bonus", "0")));
        }
        if (path.equals(SHOP + "address_verify")) return StandInServer.data(type, verify(params));
        if (path.equals(SHOP + "trade")) {
            Map<String, String> trade = store.add(path, params);
            trade.put("trade_no", trade.get("trade_id"));
            trade.put("state", "1");
            trade.put("trade_datetime", String.valueOf(System.currentTimeMillis() / 1000));
            List<String> names = new ArrayList<>();
            for (JsonElement item : JsonParser.parseString(params.getOrDefault("cart_item", "[]")).getAsJsonArray()) {
                Map<String, String> product = store.detail(SHOP + "products", Map.of("product_id", item.getAsJsonObject().get("product_id").getAsString()));
                if (product != null) names.add(product.getOrDefault("product_name", ""));
            }
            ledger(String.join("、", names), "2", params.getOrDefault("bonus_sum", "0"));
            return StandInServer.data(type, trade);
        }
        if (path.equals(CONSULT + "question_free") || path.equals(CONSULT + "question_fee")) {
            Map<String, String> question = store.add(path, params);
            question.put("order_id", question.get("id"));
            return StandInServer.data(type, question);
        }
        if (path.equals(CONSULT + "dialogue")) {
            Map<String, String> message = new LinkedHashMap<>(params);
            message.put("owner", "2");
            message.put("chat_datetime", String.valueOf(System.currentTimeMillis() / 1000));
            Map<String, String> profile = store.detail(PROFILE, Map.of());
            if (profile != null && profile.containsKey("member_id")) message.put("member_id", profile.get("member_id"));
            return StandInServer.data(type, store.add(path, message));
        }
        if (path.equals(ORDER + "service_order_evaluation")) {
            Map<String, String> evaluation = new LinkedHashMap<>(store.add(path, params));
            for (Map<String, String> order : store.all(ORDER + "service_orders")) {
                if (String.valueOf(params.get("order_id")).equals(order.get("order_id"))) {
                    order.put("evaluation_flag", "1");
                    if (order.containsKey("store_id")) evaluation.putIfAbsent("store_id", order.get("store_id"));
                }
            }
            return StandInServer.data(type, evaluation);
        }
        if (path.equals("member/home/v1/coupon/coupon_receive")) {
            Map<String, String> offered = store.detail("member/home/v1/coupon/store_coupons", Map.of("coupon_id", String.valueOf(params.get("coupon_id"))));
            Map<String, String> coupon = new LinkedHashMap<>(offered == null ? params : offered);
            coupon.put("coupon_state", "1");
            return StandInServer.data(type, store.add("member/home/v1/coupon/member_coupons", coupon));
        }
        if (path.equals("member/tool/v1/education/exchange")) {
            Map<String, String> lecture = null;
            for (Map<String, String> r : store.all("member/tool/v1/education/education")) if (String.valueOf(params.get("course_id")).equals(r.get("course_id"))) lecture = r;
            if (lecture != null) lecture.put("buy_flag", "1");
            if (lecture != null) ledger(lecture.getOrDefault("title", ""), "2", lecture.getOrDefault("bonus", "0"));
            return lecture == null ? null : StandInServer.data(type, lecture);
        }
        if (Store.resource(path).endsWith("/comment") && params.containsKey("comment_id")) {
            // a reply to a comment is the member's: it is written under the profile's nickname
            Map<String, String> profile = store.detail(PROFILE, Map.of()), reply = new LinkedHashMap<>(params);
            reply.putIfAbsent("author_name", profile == null ? "" : profile.getOrDefault("nickname", ""));
            return StandInServer.data(type, store.add(path, reply));
        }
        if (path.equals(MOMENT + "follow")) {
            // state 1 puts the member among my follows (its fields joined from the records that name it), 0 takes it off; a fan followed back reads so
            String member = String.valueOf(params.get("follower_id")), state = String.valueOf(params.get("state"));
            store.remove(path, Map.of("member_id", member));
            for (Map<String, String> fan : store.all(MOMENT + "fans")) if (member.equals(fan.get("member_id"))) fan.put("follow_flag", state);
            return state.equals("1") ? StandInServer.data(type, store.add(path, Map.of("member_id", member, "follow_flag", "1"))) : Shapes.empty(type);
        }
        if (path.equals(PELVIC + "attendance")) {
            // a punch of a plan, kept with the plan's points
            Map<String, String> plan = store.detail(PELVIC + "solutions", Map.of("solution_id", String.valueOf(params.get("solution_id"))));
            return StandInServer.data(type, store.add(path, Map.of("solution_id", String.valueOf(params.get("solution_id")),
                    "points_value", ledger("盆底肌锻炼", "1", plan == null ? "0" : plan.getOrDefault("points", "0")))));
        }
        if (path.equals("member/tool/v1/lesson/question")) {
            Map<String, String> question = Map.of();
            for (Map<String, String> q : store.all(path)) if (q.containsKey("answer_id") && String.valueOf(params.get("question_id")).equals(q.get("question_id"))) question = q;
            boolean right = String.valueOf(params.get("option_id")).equals(question.get("answer_id"));
            store.add(path, params);
            return StandInServer.data(type, Map.of("anwer_flag", right ? "1" : "0", "bonus", ledger("答题", "1", right ? question.getOrDefault("bonus", "0") : "0")));
        }
        return null;
    }

    /**
     * A baby's time line: its journal entries ("dj") and, unless only the memorabilia (those
     * with an event) are asked, its growth records ("dgd"), newest first, each with the member's
     * relation to the baby as user_role and the baby's age on its date as status.
     */
    private List<Map<String, String>> timeLine(Map<String, String> params, boolean all) {
        String id = params.getOrDefault("baby_id", "0");
        Map<String, String> baby = store.detail(BABIES, Map.of("baby_id", id));
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> j : store.list(TIME_CAR + "journal", Map.of("baby_id", id))) if (all || !j.getOrDefault("event", "").isEmpty()) rows.add(entry(j, "dj", baby));
        if (all) for (Map<String, String> g : store.list(TIME_CAR + "baby_growth", Map.of("baby_id", id))) rows.add(entry(g, "dgd", baby));
        return newest(rows, "date", params);
    }

    private static Map<String, String> entry(Map<String, String> row, String table, Map<String, String> baby) {
        row.put("reference_table", table);
        row.putIfAbsent("date", row.get("created_datetime"));
        if (baby != null && baby.containsKey("relation_id")) row.putIfAbsent("user_role", baby.get("relation_id"));
        String age = baby == null ? null : age(baby, number(row.get("date")));
        if (age != null) row.putIfAbsent("status", age);
        return row;
    }

    /** The rows newest first by the field (then the latest written first), a page of them when one is asked. */
    private static List<Map<String, String>> newest(List<Map<String, String>> rows, String field, Map<String, String> params) {
        rows.sort(Comparator.comparingLong((Map<String, String> r) -> number(r.get(field))).thenComparingLong(r -> number(r.get("id"))).reversed());
        return Store.page(rows, params);
    }

    /** The cart's rows with the points, price and currency of their sku (the product's skuStock entry whose skuCode holds the row's sku_id). */
    private List<Map<String, String>> cart(List<Map<String, String>> rows) {
        for (Map<String, String> row : rows) {
            if (!row.containsKey("skuStock") || !row.containsKey("sku_id")) continue;
            for (JsonElement sku : JsonParser.parseString(row.get("skuStock")).getAsJsonArray()) {
                JsonObject entry = sku.getAsJsonObject();
                if (!entry.has("skuCode") || !List.of(entry.get("skuCode").getAsString().split("\\+")).contains(row.get("sku_id"))) continue;
                for (String key : new String[]{"point", "price", "currency_type"}) if (entry.has(key)) row.put(key, entry.get(key).getAsString());
            }
        }
        return rows;
    }

    /**
     * The shipping check: buy_flag 1 when the address lies within each product's sale regions (a
     * region's province, city and county codes, those it names), a product naming none shipping
     * everywhere; else 0 with the products that do not ship there.
     */
    private Map<String, String> verify(Map<String, String> params) {
        Map<String, String> address = store.detail("member/user/v1/user/address", Map.of("address_id", params.getOrDefault("address_id", "0")));
        JsonArray outside = new JsonArray();
        for (String id : params.getOrDefault("product_ids", "").split(",")) {
            Map<String, String> product = store.detail(SHOP + "products", Map.of("product_id", id));
            if (product == null || !product.containsKey("region") || id.isEmpty()) continue;
            JsonArray regions = JsonParser.parseString(product.get("region")).getAsJsonArray();
            boolean within = regions.size() == 0;
            for (JsonElement region : regions) {
                boolean here = true;
                for (String code : new String[]{"province_code", "city_code", "county_code"}) {
                    JsonElement want = region.getAsJsonObject().get(code);
                    if (want != null && !want.getAsString().isEmpty() && (address == null || !want.getAsString().equals(address.get(code)))) here = false;
                }
                within |= here;
            }
            if (!within) outside.add(Shapes.toJson(product));
        }
        return Map.of("buy_flag", outside.size() == 0 ? "1" : "0", "product", outside.toString());
    }

    /** A baby with its home_flag (1 when it is the current one, home), age and count of its records. */
    private Map<String, String> baby(Map<String, String> baby, String home) {
        Map<String, String> out = new LinkedHashMap<>(baby);
        out.put("home_flag", baby.get("baby_id").equals(home) ? "1" : "0");
        String age = age(baby, System.currentTimeMillis() / 1000);
        if (age != null) Map.of("age", age, "status", age).forEach(out::putIfAbsent);
        out.putIfAbsent("manager_flag", "1"); // the member's own baby, hers to manage
        int records = 0;
        for (Map<String, String> r : store.under(TIME_CAR)) if (baby.get("baby_id").equals(r.get("baby_id"))) records++;
        out.putIfAbsent("record_count", String.valueOf(records));
        return out;
    }

    /** A baby's age at a time (seconds), in words: its years, months and days once born, its weeks and days of pregnancy, 备孕; or null. */
    private static String age(Map<String, String> baby, long at) {
        long birthday = number(baby.get("birthday")), due = number(baby.get("due_date"));
        String stage = baby.getOrDefault("stage", "");
        if (stage.equals("3") && birthday > 0) return AppTimeInfo.getAgeText(birthday, at);
        long days = Math.max(0, 280 - (due - at) / DAY);
        return stage.equals("2") && due > 0 ? "孕" + days / 7 + "周" + days % 7 + "天" : stage.equals("1") ? "备孕" : null;
    }

    /** The current baby: the one last added or chosen, else the one marked for the home page, else the latest; empty with none. */
    private Map<String, String> current() {
        List<Map<String, String>> babies = store.all(BABIES);
        Map<String, String> found = babies.isEmpty() ? Map.of() : babies.get(babies.size() - 1);
        for (Map<String, String> b : babies) if ("1".equals(b.get("home_flag"))) found = b;
        for (Map<String, String> b : babies) if (b.get("baby_id").equals(currentBaby)) found = b;
        return found;
    }

    /** The profile or home record with the current baby, its stage, the member's menstrual values and whether today is signed. */
    private Map<String, String> withBaby(String path) {
        Map<String, String> out = new LinkedHashMap<>();
        Map<String, String> current = current();
        Map<String, String> baby = current.isEmpty() ? Map.of() : baby(current, current.get("baby_id"));
        for (String key : new String[]{"stage", "menstrual_date", "menstrual_days", "menstrual_cycle"}) {
            if (baby.containsKey(key)) out.put(key, baby.get(key));
        }
        Map<String, String> stored = store.detail(path, Map.of());
        if (stored != null) out.putAll(stored);
        for (Map<String, String> period : store.all("member/user/v1/user/ovulatory_period")) out.putAll(period);
        if (!baby.isEmpty()) out.put("baby", Shapes.toJson(baby).toString());
        out.put("baby_count", String.valueOf(store.all(BABIES).size()));
        // another baby can always be added; a pregnancy only while none of the babies is in stage 1 or 2
        out.put("baby_add_flag", "1");
        out.put("baby_add_pregnant_flag", store.all(BABIES).stream().anyMatch(b -> List.of("1", "2").contains(b.get("stage"))) ? "0" : "1");
        out.put("sign_flag", signedOn(LocalDate.now()) ? "1" : "0");
        if (store.all(PELVIC + "report").stream().anyMatch(r -> r.containsKey("answer"))) out.put("pelvic_floor_muscle_flag", "1");
        Map<String, String> plan = myPlan();
        if (plan != null) out.put("solution_id", plan.get("solution_id"));
        double currency = opening("currency");
        for (Map<String, String> e : store.all("member/tool/v1/lesson/exchange")) currency -= decimal(e.get("currency"));
        out.put("currency", String.valueOf(Math.round(currency * 100) / 100.0));
        out.put("points", String.valueOf(balance()));
        out.put("follow_count", String.valueOf(store.all(MOMENT + "follow").size()));
        out.put("follower_count", String.valueOf(store.all(MOMENT + "fans").size()));
        return out;
    }

    /** The operator's opening balance of points or course coins: the stored profile's. */
    private double opening(String key) {
        Map<String, String> profile = store.detail(PROFILE, Map.of());
        return profile == null ? 0 : decimal(profile.get(key));
    }

    /** Notes in the ledger what the member earned (flag 1) or spent (2), when it is some points; gives the points back. */
    private String ledger(String name, String flag, String points) {
        if (decimal(points) > 0) store.add(POINTS, Map.of("transaction_name", name, "tran_flag", flag, "points", points));
        return points;
    }

    /** The member's points: the operator's opening balance (the stored profile's points), plus what she earned, less what she spent. */
    private long balance() {
        long points = (long) opening("points");
        for (Map<String, String> t : store.all(POINTS)) points += ("2".equals(t.get("tran_flag")) ? -1 : 1) * number(t.get("points"));
        return points;
    }

    /** The member's pelvic plan: the one enabled last, or null. */
    private Map<String, String> myPlan() {
        Map<String, String> mine = null;
        for (Map<String, String> plan : store.all(PELVIC + "solutions")) if ("1".equals(plan.get("selected_flag"))) mine = plan;
        return mine;
    }

    /**
     * The pelvic plan of the exercise page: the member's, else the one that the test report
     * recommends, with that one as recommend_solution_id and the member's punches counted
     * (today, this week since Monday, in all).
     */
    private Map<String, String> plan() {
        JsonObject recommended = JsonParser.parseString(report(PELVIC + "report", "GET", Map.of()).get("solution")).getAsJsonObject();
        String id = recommended.has("solution_id") ? recommended.get("solution_id").getAsString() : "0";
        Map<String, String> mine = myPlan(), plan = mine != null ? mine : store.detail(PELVIC + "solutions", Map.of("solution_id", id));
        if (plan == null) return null;
        Map<String, String> out = new LinkedHashMap<>(plan);
        out.put("recommend_solution_id", id);
        LocalDate today = LocalDate.now(), monday = today.with(java.time.DayOfWeek.MONDAY);
        List<LocalDate> days = new ArrayList<>();
        for (Map<String, String> punch : store.all(PELVIC + "attendance")) days.add(Store.day(punch.get("created_datetime")));
        out.put("today_practice_total", String.valueOf(days.stream().filter(today::equals).count()));
        out.put("week_practice_total", String.valueOf(days.stream().filter(d -> !d.isBefore(monday)).count()));
        out.put("accumulative_total", String.valueOf(days.size()));
        out.put("attendance_total", String.valueOf(days.size()));
        return out;
    }

    /** A day's punch of the member's plan from the day it was enabled: punched (attendance_flag 1) once the member punched it that day. */
    private List<Map<String, String>> punches(LocalDate day) {
        Map<String, String> plan = myPlan();
        LocalDate from = plan == null ? null : Store.day(plan.getOrDefault("enabled_datetime", ""));
        if (plan == null || day == null || (from != null && day.isBefore(from))) return List.of();
        boolean punched = store.all(PELVIC + "attendance").stream().anyMatch(p -> plan.get("solution_id").equals(p.get("solution_id"))
                && day.equals(Store.day(p.get("created_datetime"))));
        return List.of(Map.of("solution_id", plan.get("solution_id"), "solution_name", plan.getOrDefault("solution_name", ""),
                "datetime", String.valueOf(day.atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond()), "attendance_flag", punched ? "1" : "0"));
    }

    /** The growth curve of the asked baby: a point a growth record, its month of age and its height, weight or head size (type 1, 2, 3). */
    private List<Map<String, String>> curve(Map<String, String> params) {
        String type = params.getOrDefault("type", "1");
        String field = type.equals("2") ? "weight" : type.equals("3") ? "head_circum_ference" : "height";
        long birthday = 0;
        for (Map<String, String> b : store.all(BABIES)) if (b.get("baby_id").equals(params.get("baby_id"))) birthday = number(b.get("birthday"));
        List<Map<String, String>> points = new ArrayList<>();
        for (Map<String, String> g : store.all(TIME_CAR + "baby_growth")) {
            if (!params.get("baby_id").equals(g.get("baby_id")) || g.getOrDefault(field, "").isEmpty()) continue;
            long age = birthday > 0 ? number(g.get("date")) - birthday : 0;
            points.add(Map.of("month", String.valueOf(Math.round(age * 10f / DAY / 30.4375f) / 10f), "value", g.get(field), "date", g.getOrDefault("date", "0")));
        }
        points.sort(Comparator.comparingLong(p -> number(p.get("date"))));
        return points;
    }

    /**
     * The cloud album of the asked baby, from its journal entries with pictures or videos: first
     * all its images (type 2) and all its videos (type 3), then a group a year, latest first, of a
     * row a month (type 1) with its counts and first picture.
     */
    private JsonArray albums(Map<String, String> params) {
        JsonArray groups = new JsonArray();
        if (number(params.get("page")) > 1) return groups;
        TreeMap<Integer, TreeMap<Integer, JsonObject>> years = new TreeMap<>(Comparator.reverseOrder());
        JsonObject images = null, videos = null;
        for (Map<String, String> j : store.all(TIME_CAR + "journal")) {
            String image = j.getOrDefault("images_src", ""), video = j.getOrDefault("videos_src", "");
            if (!params.get("baby_id").equals(j.get("baby_id")) || (image.isEmpty() && video.isEmpty())) continue;
            int imageCount = image.isEmpty() ? 0 : image.split(",").length, videoCount = video.isEmpty() ? 0 : video.split(",").length;
            long date = number(j.get("date")) > 0 ? number(j.get("date")) : System.currentTimeMillis() / 1000;
            LocalDate day = Store.day(String.valueOf(date));
            JsonObject month = years.computeIfAbsent(day.getYear(), y -> new TreeMap<>(Comparator.reverseOrder()))
                    .computeIfAbsent(day.getMonthValue(), m -> album(1, m, j));
            add(month, imageCount, videoCount);
            if (imageCount > 0) add(images = images == null ? album(2, 0, j) : images, imageCount, 0);
            if (videoCount > 0) add(videos = videos == null ? album(3, 0, j) : videos, 0, videoCount);
        }
        if (images == null && videos == null) return groups;
        JsonObject all = new JsonObject();
        all.addProperty("year", "");
        all.add("list", new JsonArray());
        if (images != null) all.getAsJsonArray("list").add(images);
        if (videos != null) all.getAsJsonArray("list").add(videos);
        groups.add(all);
        years.forEach((year, months) -> {
            JsonObject group = new JsonObject();
            group.addProperty("year", String.valueOf(year));
            group.add("list", new JsonArray());
            months.values().forEach(group.getAsJsonArray("list")::add);
            groups.add(group);
        });
        return groups;
    }

    private static JsonObject album(int type, int month, Map<String, String> entry) {
        JsonObject album = new JsonObject();
        album.addProperty("type", type);
        album.addProperty("month", month);
        album.addProperty("images_src", entry.getOrDefault("images_src", "").split(",")[0]);
        album.addProperty("videos_src", entry.getOrDefault("videos_src", "").split(",")[0]);
        album.addProperty("thumbnail", entry.getOrDefault("thumbnail", ""));
        album.addProperty("image_count", 0);
        album.addProperty("video_count", 0);
        return album;
    }

    private static void add(JsonObject album, int images, int videos) {
        album.addProperty("image_count", album.get("image_count").getAsInt() + images);
        album.addProperty("video_count", album.get("video_count").getAsInt() + videos);
    }

    /** Signs today in (once) and answers the day signed with the points it won. */
    private Map<String, String> sign() {
        LocalDate today = LocalDate.now();
        if (!signedOn(today)) store.add(SIGNED, Map.of("date", today.toString(), "points_value", ledger("签到", "1", String.valueOf(pointsFor(signs0())))));
        Map<String, String> day = new LinkedHashMap<>(store.list(SIGNED, Map.of("date", today.toString())).get(0));
        day.put("sign_flag", "1");
        day.put("today_flag", "1");
        day.put("duration_days", String.valueOf(run()));
        return day;
    }

    /** The operator's sign-in page with what the member's sign-ins make of it: today signed, the run of days and the points. */
    private Map<String, String> signs() {
        Map<String, String> out = signs0();
        boolean today = signedOn(LocalDate.now());
        out.put("points", String.valueOf(balance()));
        out.put("sign_flag", today ? "1" : "0");
        out.put("duration_days", String.valueOf(run()));
        if (today && out.containsKey("list")) {
            JsonArray days = JsonParser.parseString(out.get("list")).getAsJsonArray();
            for (JsonElement d : days) {
                if (d.getAsJsonObject().has("today_flag") && d.getAsJsonObject().get("today_flag").getAsInt() == 1) d.getAsJsonObject().addProperty("sign_flag", 1);
            }
            out.put("list", days.toString());
        }
        return out;
    }

    /** The operator's sign-in page: the latest seeded one, or none. */
    private Map<String, String> signs0() {
        Map<String, String> page = store.detail(SIGNS, Map.of());
        return page == null ? new LinkedHashMap<>() : new LinkedHashMap<>(page);
    }

    /** The points of today's sign-in: today's day on the operator's page with its addition, else its today_points. */
    private static long pointsFor(Map<String, String> page) {
        if (page.containsKey("list")) {
            for (JsonElement d : JsonParser.parseString(page.get("list")).getAsJsonArray()) {
                JsonObject day = d.getAsJsonObject();
                if (day.has("today_flag") && day.get("today_flag").getAsInt() == 1) {
                    return (day.has("points_value") ? day.get("points_value").getAsLong() : 0) + (day.has("points_addition") ? day.get("points_addition").getAsLong() : 0);
                }
            }
        }
        return number(page.get("today_points"));
    }

    private boolean signedOn(LocalDate day) {
        return !store.list(SIGNED, Map.of("date", day.toString())).isEmpty();
    }

    /** The days signed in a row up to today (or up to yesterday, when today is not signed yet). */
    private int run() {
        LocalDate day = signedOn(LocalDate.now()) ? LocalDate.now() : LocalDate.now().minusDays(1);
        int run = 0;
        for (; signedOn(day); day = day.minusDays(1)) run++;
        return run;
    }

    /**
     * A test's report: the one posted or named (the latest), its parts from the operator's report
     * (a stored one with no answers) where it has none; the pelvic floor report's plan is the
     * operator's latest plan, or none, and its BMI comes from the height and weight given.
     */
    private Map<String, String> report(String path, String method, Map<String, String> params) {
        Map<String, String> named = method.equals("POST") ? store.add(path, params) : store.detail(path, params);
        Map<String, String> out = new LinkedHashMap<>(named == null ? Map.of() : named);
        for (Map<String, String> r : store.all(path)) if (!r.containsKey("answer")) r.forEach(out::putIfAbsent);
        if (path.contains("pelvic_floor_muscle")) {
            List<Map<String, String>> plans = store.all("member/tool/v1/pelvic_floor_muscle/solutions");
            out.putIfAbsent("solution", plans.isEmpty() ? "{}" : Shapes.toJson(plans.get(plans.size() - 1)).toString());
            double metres = decimal(out.get("height")) / 100;
            if (metres > 0) out.putIfAbsent("bmi", String.valueOf(Math.round(decimal(out.get("weight")) / metres / metres * 10) / 10.0));
        }
        return out;
    }

    private static long number(String s) {
        return (long) decimal(s);
    }

    private static double decimal(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
