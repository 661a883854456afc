package com.norvoria.motherandbaby.module.integral.utils;

import android.text.TextUtils;

import com.norvoria.motherandbaby.entity.integral.BaseSkuModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Expands a map keyed by full SKUs into one that also answers partial selections.
 */
public class SkuCombinations {

    // 冒号拼接的 subList 生成到 combined ,如果类型 key 已存在则合并
    private static void mergeInto(
            HashMap<String, BaseSkuModel> combined,
            ArrayList<String> subList, BaseSkuModel skuEntity) {
        // Several full SKUs share a subset key, so stock is summed while price and point come from
        // the last one merged. Example: "1:3" stock 2 and "1:4" stock 5 give "1" stock 7.
        String subType = TextUtils.join(":", subList);
        if (combined.keySet().contains(subType)) { // If combined already contains the type
            BaseSkuModel existingSku = combined.get(subType);
            combined.get(subType).setStock(existingSku.getStock() + skuEntity.getStock()); // Combine the remaining
            combined.get(subType).setPrice(skuEntity.getPrice());
            combined.get(subType).setPoint(skuEntity.getPoint());
        } else {
            // A new model, so later sums on this key leave the input entry unchanged.
            combined.put(subType, new BaseSkuModel(skuEntity.getPrice(), skuEntity.getPoint(), skuEntity.getStock(), skuEntity.getCurrency_type()));
        }
    }

    // Given an array a, return an arraylist of arraylist of subsets of a (excluding the empty subset and the full set)
    // 每一个长度组合的子元素（数组/非空）得出最后组合
    // 这里例子返回的是: [[a], [b], [c], [a, b], [a, c], [b, c]]
    private static ArrayList<ArrayList<String>> buildSubsets(String[] ss) {
        if (ss == null || ss.length <= 0) {
            return null;
        }

        int length = ss.length;
        ArrayList<ArrayList<String>> subsets = new ArrayList<>();

        // Proper subsets only, 2^n − 2 lists; a key with a single part yields none.
        for (int i = 1; i < length; i++) {  // i 代表组合长度（不等于0）, 长度组合为[1, ss.length - 1]
            // Get the masks for the combinations of length i
            ArrayList<Integer[]> masks = combinationMasks(length, i);

            // Convert each masks to a subset
            for (int j = 0; j < masks.size(); j++) { // 求得各长度的组合（长度组合中是各组合数）, 比如ss = [a, b, c] 其中长度为 2为[a, b], [a, c], [b, c]
                Integer[] mask = masks.get(j);  // mask - 数组标识的二进制集, 比如长度组合为2的话, mask 可以是 [0, 1, 1] 决定集合 [ss[1], ss[2]]
                ArrayList<String> subset = new ArrayList<>();
                for (int k = 0; k < mask.length; k++) {
                    if (mask[k] == 1) { // 拼装成subset
                        subset.add(ss[k]);
                    }
                }

                subsets.add(subset);
            }
        }

        return subsets;
    }

    // Given a length n, return the masks of all the combinations of length r (n >= r)
    // 求得所有长度为r的组合的二进制集（长度为n）
    private static ArrayList<Integer[]> combinationMasks(int n, int r) {
        if (r <= 0) return new ArrayList<>();

        ArrayList<Integer[]> resMasks = new ArrayList<>();
        Integer[] intMask = new Integer[n];
        for (int i = 0; i < n; i++) {
            intMask[i] = i < r ? 1 : 0; // 初始化, 循环完后为[1, 1, 0, 0, 0], 然后下面的算法就是开始'移动0', 比如 [1, 1, 0, 0, 0] -> [1, 0, 1, 0, 0] -> [0, 1, 1, 0, 0] -> ...
        }
        // Cloned because intMask is changed in place for every later mask.
        resMasks.add(intMask.clone()); // masks cloned first

        boolean findOneOne = true;
        while (findOneOne) {
            findOneOne = false;
            int i = 0;
            int numberOnePass = 0;

            while (i < n - 1) {
                // Moves the first 1 followed by 0 one place right and packs the 1s passed before
                // it back to the front. For n 3 and r 2: 110, 101, 011.
                if (intMask[i] == 1 && intMask[i + 1] == 0) { // Found a 1 0
                    // Fill all the previous one positions
                    for (int k = 0; k < i; k++) {
                        intMask[k] = k < numberOnePass ? 1 : 0;
                    }

                    intMask[i] = 0;
                    intMask[i + 1] = 1;
                    resMasks.add(intMask.clone());
                    // Check whether all the 1's have reached the end
                    if (!TextUtils.join("", intMask).substring(n - r).contains("0")) {
                        // The last r digits are all 1, which is the final combination.
                        return resMasks; // Finish
                    } else {
                        findOneOne = true;
                        break;
                    }
                }
                if (intMask[i] == 1) numberOnePass += 1;

                i += 1;
            }
        }
        // Reached when no 1 is followed by 0, for example r equal to n, leaving only the all-ones
        // mask.
        return resMasks;
    }

    // Return all the valid combinations of the skuInfo
    public static Map<String, BaseSkuModel> expandSkuMap(Map<String, BaseSkuModel> skuInfo) {
        HashMap<String, BaseSkuModel> combined = new HashMap<>();

        for (String entry : skuInfo.keySet()) {
            BaseSkuModel skuEntity = skuInfo.get(entry);
            // Parts keep the key's own order, so every subset key keeps that order too.
            String[] skuStringTypes = entry.split(":"); // [a,b,c]

            // Build the subsets
            ArrayList<ArrayList<String>> subsets = buildSubsets(skuStringTypes); // [[a], [b], [c], [a, b], [a, c], [b, c]]
            // Subsets are merged before the full key is put, so the full key maps to the original
            // object and replaces any total already stored under the same string.
            for (int i = 0; i < subsets.size(); i++) {
                mergeInto(combined, subsets.get(i), skuEntity);
            }

            // Add the whole combination itself
            combined.put(TextUtils.join(":", skuStringTypes), skuEntity);
        }

        return combined;
    }
}
