/*
 * Enum singleton DATE for the shared Dictionaries. setDateInfo keeps the object in a static field
 * and writes its Gson JSON to AppData. getDictionaries prefers the in-memory copy.
 */
package com.garsaria.prl_app.modes.main;

import com.google.gson.Gson;
import com.garsaria.lib_common.config.AppData;

import java.util.List;

public enum DictionariesDate {
    DATE;
    private static Dictionaries dictionaries;

    public void setDateInfo(Dictionaries dictionaries) {
        DictionariesDate.dictionaries = dictionaries;
        AppData.INSTANCE.setCommonDatainfo(new Gson().toJson(dictionaries));
    }

    // 内存中没有时从本地缓存的 JSON 还原
    public Dictionaries getDictionaries() {
        // The parsed fallback is never stored back into the static field, so each call while
        // memory is empty re-parses and returns a new object. If nothing is cached, Gson returns
        // null for null JSON.
        return dictionaries == null ? new Gson().fromJson(AppData.INSTANCE.getCommonDatainfo(), Dictionaries.class) : dictionaries;
    }

    /**
     * Linear scan that returns the name of the first entry whose value equals the argument. For
     * duplicates the first entry wins, and no match gives "". A null list or an entry with a null
     * value throws NullPointerException.
     */
    public String getNameByValue(List<KeyValue> list, String value) {
        for (KeyValue keyValue : list) {
            if (keyValue.getValue().equals(value)) {
                return keyValue.getName();
            }
        }
        return "";
    }

}
