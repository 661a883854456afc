/*
 * Part of the stand-in for the app's HTTP server (see StandInServer): the resources that the app
 * writes, kept in memory. Endpoints meet on one resource when their paths differ only in the last
 * word's singular or plural form or an add_/edit_/del_/_list/_detail word (address, addresses;
 * babies, babieses; comment, comments). Each record is the posted names and values plus the id the
 * store gives it, under "id" and "<singular last word>_id" and its tails (address_id; baby_id;
 * baby_growth_id, growth_id; service_order_id, order_id), and the time it is written, in seconds,
 * under created_datetime and created_time where the POST gives none. A few resources that the app
 * writes under one path and reads under another are named in SAME. A record posted on either path
 * (comment, comments) with the id of a record posted on the plural one is a reply to it: it joins
 * that record's "reply" list with its own new "id" and is left out of the plural path's lists; a
 * list read on the singular path that names a record by its id gives the records not posted on
 * the plural path.
 * A row of ids and numbers carries the fields of the records that it names by an id (see joined).
 */
package com.norvoria.motherandbaby.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

final class Store {

    /** Resources that the app writes under one path and reads under another: read resource to written one. */
    private static final Map<String, String> SAME = Map.of(
            "member/home/v1/prenatal_education/favorit", "member/home/v1/music/favorit",
            "tp5/public/index.php/api/v1/moment/follower", "tp5/public/index.php/api/v1/moment/follow",
            "member/home/v1/shop/pre_trad", "member/home/v1/shop/trad");

    private final Map<String, List<Map<String, String>>> resources = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong();
    /** Each resource's own id name (product_id). */
    private final Map<String, String> owners = new HashMap<>();
    /** The records posted on a plural path, and the replies to them. */
    private final Set<Map<String, String>> plural = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<Map<String, String>> replies = Collections.newSetFromMap(new IdentityHashMap<>());

    /** The resource a path stands for. */
    static String resource(String path) {
        int slash = path.lastIndexOf('/');
        String word = path.substring(slash + 1).replaceAll("\\.html$", "")
                .replaceAll("^(add|edit|del|delete|update)_", "").replaceAll("_(list|detail|details)$", "")
                .replaceAll("[se]+$", "").replaceAll("i$", "y");
        String resource = path.substring(0, slash + 1) + word;
        return SAME.getOrDefault(resource, resource);
    }

    /** The record's own id name for a path: its last word in the singular, then _id. */
    static String idName(String path) {
        String word = path.substring(path.lastIndexOf('/') + 1);
        if (word.endsWith("ieses") || word.endsWith("sses")) word = word.substring(0, word.length() - 2);
        if (word.endsWith("ies")) word = word.substring(0, word.length() - 3) + "y";
        else if (word.endsWith("s") && !word.endsWith("ss")) word = word.substring(0, word.length() - 1);
        return word + "_id";
    }

    /** Whether the path's last word is singular (comment, not comments). */
    private static boolean singular(String path) {
        return idName(path).equals(path.substring(path.lastIndexOf('/') + 1) + "_id");
    }

    /** Every record of the resources under a folder (member/growth/v1/time_car/). */
    synchronized List<Map<String, String>> under(String folder) {
        List<Map<String, String>> out = new ArrayList<>();
        resources.forEach((name, records) -> {
            if (name.startsWith(folder)) out.addAll(records);
        });
        return out;
    }

    synchronized List<Map<String, String>> all(String path) {
        return new ArrayList<>(records(path));
    }

    /**
     * The records that agree with the parameters (see agrees), one page of them; replies (see the
     * top) apart.
     */
    synchronized List<Map<String, String>> list(String path, Map<String, String> params) {
        List<Map<String, String>> out = new ArrayList<>();
        Set<Map<String, String>> apart = singular(path) && params.containsKey(idName(path)) ? plural : replies;
        for (Map<String, String> r : records(path)) {
            if (!apart.contains(r) && agrees(r, params, Set.of())) out.add(r);
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> r : page(out, params)) rows.add(joined(path, r));
        return rows;
    }

    /** The page of the rows that the parameters ask for (page, per_page), or all of them when they ask none. */
    static List<Map<String, String>> page(List<Map<String, String>> rows, Map<String, String> params) {
        int page = number(params.get("page")), perPage = number(params.get("per_page"));
        return page > 0 && perPage > 0 ? rows.subList(Math.min(rows.size(), (page - 1) * perPage), Math.min(rows.size(), page * perPage)) : rows;
    }

    /** One record: the latest that agrees with the parameters, an id that some record holds held by it; or null. */
    synchronized Map<String, String> detail(String path, Map<String, String> params) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> r : records(path)) {
            if (!replies.contains(r) && agrees(r, params, held(path))) found.add(r);
        }
        return found.isEmpty() ? null : joined(path, found.get(found.size() - 1));
    }

    /**
     * A POST: a new record, its id under "id", its own id name and that name's shorter tails, and
     * the time it is written in seconds (created_datetime, created_time) unless the POST gives them.
     */
    synchronized Map<String, String> add(String path, Map<String, String> params) {
        Map<String, String> record = new LinkedHashMap<>(params);
        String id = String.valueOf(ids.incrementAndGet()), now = String.valueOf(System.currentTimeMillis() / 1000);
        record.putIfAbsent("id", id);
        record.putIfAbsent("created_datetime", now);
        record.putIfAbsent("created_time", now);
        String[] words = idName(path).split("_");
        for (int i = 0; i < words.length - 1; i++) {
            record.putIfAbsent(String.join("_", Arrays.asList(words).subList(i, words.length)), id);
        }
        for (Map<String, String> parent : records(path)) {
            if (plural.contains(parent) && params.containsKey(idName(path)) && params.get(idName(path)).equals(parent.get(idName(path)))) {
                JsonArray list = JsonParser.parseString(parent.getOrDefault("reply", "[]")).getAsJsonArray();
                list.add(Shapes.toJson(record));
                parent.put("reply", list.toString());
                replies.add(record);
            }
        }
        if (!singular(path) && !replies.contains(record)) plural.add(record);
        owners.put(resource(path), idName(path));
        records(path).add(record);
        return record;
    }

    /**
     * A PUT: the records that its id parameters name take its values; with no id parameter that
     * the records hold, the latest record does; with none to take them, it is added.
     */
    synchronized Map<String, String> update(String path, Map<String, String> params) {
        List<Map<String, String>> records = records(path);
        List<Map<String, String>> named = named(records, params);
        if (named == null && !records.isEmpty()) named = List.of(records.get(records.size() - 1));
        if (named == null || named.isEmpty()) return add(path, params);
        for (Map<String, String> r : named) r.putAll(params);
        return named.get(named.size() - 1);
    }

    /**
     * A DELETE: removes the records that its id parameters (or id lists) name; one with no id
     * parameter removes all, one whose ids the records do not hold removes none.
     */
    synchronized void remove(String path, Map<String, String> params) {
        List<Map<String, String>> records = records(path);
        List<Map<String, String>> named = named(records, params);
        if (named == null && params.keySet().stream().noneMatch(Store::isId)) named = new ArrayList<>(records);
        if (named != null) records.removeAll(named);
    }

    /** The records that agree with the id parameters, or null when the records hold none of them. */
    private static List<Map<String, String>> named(List<Map<String, String>> records, Map<String, String> params) {
        boolean held = false;
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : records) {
            for (String key : params.keySet()) {
                if (isId(key) && r.containsKey(field(key))) held = true;
            }
            if (agrees(r, params, null)) out.add(r);
        }
        return held ? out : null;
    }

    /**
     * Whether a record agrees with a read (held: the ids that it must hold if some record holds
     * them) or, with held null, with a write's id parameters. A value that the record does not hold
     * does not hide it; a state or id of 0 is any; a keyword is found in any of its values; a
     * filter X hides an X_flag other than 1; a date or time matches its day.
     */
    private static boolean agrees(Map<String, String> record, Map<String, String> params, Set<String> held) {
        for (Map.Entry<String, String> p : params.entrySet()) {
            String key = p.getKey(), want = p.getValue();
            if (key.equals("page") || key.equals("per_page") || (held == null && !isId(key))) continue;
            if (held != null && (key.endsWith("state") || isId(key)) && want.equals("0")) continue; // a list's "all" tab
            if (key.equals("keyword")) {
                if (record.values().stream().noneMatch(v -> v.contains(want))) return false;
                continue;
            }
            if (key.equals("filter") && !want.isEmpty()) {
                if (record.containsKey(want + "_flag") && !"1".equals(record.get(want + "_flag"))) return false;
                continue;
            }
            String value = record.get(field(key));
            if (value == null) {
                if (held != null && isId(key) && held.contains(field(key))) return false;
                continue;
            }
            if ((key.contains("date") || key.contains("time")) && day(value) != null && day(value).equals(day(want))) continue;
            if (key.endsWith("_ids") ? !Arrays.asList(want.split(",")).contains(value) : !value.equals(want)) return false;
        }
        return true;
    }

    /**
     * A row that holds only numbers (ids, flags and counts: a cart row, a collection, a favourite)
     * with the fields that it lacks taken from the records of the other resources of its folder
     * that it names by an id (a cart row's product_id: the product's name and picture), a resource
     * whose own id that is going first.
     */
    private Map<String, String> joined(String path, Map<String, String> row) {
        Map<String, String> out = new LinkedHashMap<>(row);
        if (!row.values().stream().allMatch(v -> v.matches("-?[0-9.]*"))) return out;
        String own = resource(path), folder = own.substring(0, own.lastIndexOf('/') + 1);
        for (Map.Entry<String, String> e : row.entrySet()) {
            if (!e.getKey().endsWith("_id")) continue;
            Map<String, String> found = null;
            for (Map.Entry<String, List<Map<String, String>>> other : resources.entrySet()) {
                String name = other.getKey();
                if (name.equals(own) || !name.startsWith(folder) || name.indexOf('/', folder.length()) >= 0) continue;
                for (Map<String, String> r : other.getValue()) {
                    if (e.getValue().equals(r.get(e.getKey())) && (found == null || e.getKey().equals(owners.get(name)))) found = r;
                }
            }
            if (found != null) found.forEach(out::putIfAbsent);
        }
        return out;
    }

    /** The fields that the resource's records hold. */
    private Set<String> held(String path) {
        Set<String> held = new HashSet<>();
        for (Map<String, String> r : records(path)) held.addAll(r.keySet());
        return held;
    }

    /** The day of a date-time: its first ten characters ("2026-05-01 08:00"), or a time in seconds or milliseconds. */
    static LocalDate day(String value) {
        try {
            if (value.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) {
                String[] ymd = value.split("[- ]");
                return LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            }
            long n = Long.parseLong(value.trim());
            if (n < 100_000_000L) return null;
            return Instant.ofEpochMilli(n < 100_000_000_000L ? n * 1000 : n).atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (RuntimeException notADate) {
            return null;
        }
    }

    /** An "x_ids" parameter (a comma-separated list) names the records by their "x_id". */
    private static boolean isId(String key) {
        return key.equals("id") || key.endsWith("_id") || key.endsWith("_ids");
    }

    private static String field(String key) {
        return key.endsWith("_ids") ? key.substring(0, key.length() - 1) : key;
    }

    private List<Map<String, String>> records(String path) {
        return resources.computeIfAbsent(resource(path), k -> new ArrayList<>());
    }

    private static int number(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
