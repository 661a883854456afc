/*
 * Part of the stand-in for the app's HTTP server (see StandInServer): the resources that the app
 * writes, kept in memory. Endpoints meet on one resource when their paths differ only in the last
 * word's singular or plural form or an add_/edit_/del_/_list/_detail word (address, addresses;
 * babies, babieses; comment, comments). Each record is the posted names and values plus the id the
 * store gives it, under "id" and "<singular last word>_id" and its tails (address_id; baby_id;
 * baby_growth_id, growth_id; service_order_id, order_id).
 */
package com.norvoria.motherandbaby.standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class Store {

    private final Map<String, List<Map<String, String>>> resources = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong();

    /** The resource a path stands for. */
    static String resource(String path) {
        int slash = path.lastIndexOf('/');
        String word = path.substring(slash + 1).replaceAll("\\.html$", "")
                .replaceAll("^(add|edit|del|delete|update)_", "").replaceAll("_(list|detail|details)$", "")
                .replaceAll("[se]+$", "").replaceAll("i$", "y");
        return path.substring(0, slash + 1) + word;
    }

    /** The record's own id name for a path: its last word in the singular, then _id. */
    static String idName(String path) {
        String word = path.substring(path.lastIndexOf('/') + 1);
        if (word.endsWith("ieses") || word.endsWith("sses")) word = word.substring(0, word.length() - 2);
        if (word.endsWith("ies")) word = word.substring(0, word.length() - 3) + "y";
        else if (word.endsWith("s") && !word.endsWith("ss")) word = word.substring(0, word.length() - 1);
        return word + "_id";
    }

    synchronized List<Map<String, String>> all(String path) {
        return new ArrayList<>(records(path));
    }

    /** The records whose values agree with every parameter they hold (paging aside; a state of 0 is any), one page of them. */
    synchronized List<Map<String, String>> list(String path, Map<String, String> params) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : records(path)) {
            if (agrees(r, params, false)) out.add(r);
        }
        int page = number(params.get("page")), perPage = number(params.get("per_page"));
        if (page > 0 && perPage > 0) {
            out = out.subList(Math.min(out.size(), (page - 1) * perPage), Math.min(out.size(), page * perPage));
        }
        return new ArrayList<>(out);
    }

    /** One record: the latest that agrees with the parameters, or null. */
    synchronized Map<String, String> detail(String path, Map<String, String> params) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> r : records(path)) {
            if (agrees(r, params, false)) found.add(r);
        }
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** A POST: a new record, its id under "id", its own id name and that name's shorter tails. */
    synchronized Map<String, String> add(String path, Map<String, String> params) {
        Map<String, String> record = new LinkedHashMap<>(params);
        String id = String.valueOf(ids.incrementAndGet());
        record.putIfAbsent("id", id);
        String[] words = idName(path).split("_");
        for (int i = 0; i < words.length - 1; i++) {
            record.putIfAbsent(String.join("_", Arrays.asList(words).subList(i, words.length)), id);
        }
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

    /** A DELETE: removes the records that its id parameters (or id lists) name, or all when it names none. */
    synchronized void remove(String path, Map<String, String> params) {
        List<Map<String, String>> records = records(path);
        List<Map<String, String>> named = named(records, params);
        records.removeAll(named == null ? new ArrayList<>(records) : named);
    }

    /** The records that agree with the id parameters, or null when the records hold none of them. */
    private static List<Map<String, String>> named(List<Map<String, String>> records, Map<String, String> params) {
        boolean held = false;
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : records) {
            for (String key : params.keySet()) {
                if (isId(key) && r.containsKey(field(key))) held = true;
            }
            if (agrees(r, params, true)) out.add(r);
        }
        return held ? out : null;
    }

    private static boolean agrees(Map<String, String> record, Map<String, String> params, boolean idsOnly) {
        for (Map.Entry<String, String> p : params.entrySet()) {
            String key = p.getKey();
            if (key.equals("page") || key.equals("per_page") || (idsOnly && !isId(key))) continue;
            if (key.endsWith("state") && p.getValue().equals("0")) continue; // a list's "all" tab
            String value = record.get(field(key));
            if (value == null) continue;
            if (key.endsWith("_ids") ? !Arrays.asList(p.getValue().split(",")).contains(value) : !value.equals(p.getValue())) return false;
        }
        return true;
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
