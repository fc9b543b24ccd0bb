package com.garsaria.prl_app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garsaria.lib_common.config.AppData;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.prl_app.modes.main.ProvincesWithCities;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Option pickers of the publish forms, shown as single-choice list dialogs. The chosen names go
 * to OptionsPickerView and the matching codes to OptionsPickerCode (unused levels are "").
 */
public class OptionsPickerViewUtils {

    /**
     * Every choice calls both methods, names first, then codes, with the same positions filled.
     * Unused levels are "".
     */
    public interface IOptionsPickerViewUtils {
        void OptionsPickerView(String options1, String options2, String options3);

        void OptionsPickerCode(String options1, String options2, String options3);
    }

    /**
     * One level of regions: shows their names, answers the name and the region code.
     */
    public static void showView1(Activity activity, View v, List<ProvincesWithCities> list, IOptionsPickerViewUtils callback) {
        // Names and codes are built in the same pass, so index i of one matches index i of the
        // other. A null list gives no dialog.
        List<String> names = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        if (list != null) {
            for (ProvincesWithCities item : list) {
                names.add(item.getDicValue());
                codes.add(item.getDicCode());
            }
        }
        showView(activity, v, names, codes, callback);
    }

    /**
     * A list of names with their codes at the same index.
     */
    public static void showView(Activity activity, View v, List<String> names, List<String> codes, IOptionsPickerViewUtils callback) {
        showList(activity, v, names, which -> {
            // codes must be at least as long as names and in the same order, since the chosen
            // index reads both.
            callback.OptionsPickerView(names.get(which), "", "");
            callback.OptionsPickerCode(codes.get(which), "", "");
        });
    }

    /**
     * A list of names without codes: the code answered is the chosen index.
     */
    public static void showView(Activity activity, View v, List<String> names, IOptionsPickerViewUtils callback) {
        showList(activity, v, names, which -> {
            callback.OptionsPickerView(names.get(which), "", "");
            // The index, as text, serves as the code. Choosing the third row answers "2".
            callback.OptionsPickerCode(String.valueOf(which), "", "");
        });
    }

    /**
     * Two linked levels: a first choice, then a choice among its children; answers both names and
     * both codes.
     */
    public static void showView3(Activity activity, List<String> names1, List<List<String>> names2, List<String> codes1,
                                 List<List<String>> codes2, View v, IOptionsPickerViewUtils callback) {
        // The second dialog opens only after the first choice. names2 and codes2 are indexed by
        // that choice, so all four lists must line up. A first choice with no children opens
        // nothing and calls back nothing.
        showList(activity, v, names1, first -> showList(activity, v, names2.get(first), second -> {
            callback.OptionsPickerView(names1.get(first), names2.get(first).get(second), "");
            callback.OptionsPickerCode(codes1.get(first), codes2.get(first).get(second), "");
        }));
    }

    /**
     * The regions under parentCode from the cached province/city tree; "" gives the provinces.
     */
    public static List<ProvincesWithCities> getProvincesWithCities(String parentCode) {
        // The tree is parsed afresh on each call, so callers get new objects and check marks do
        // not carry over.
        String json = AppData.INSTANCE.getProvincesWithCities();
        List<ProvincesWithCities> provinces = null;
        if (!TextUtils.isEmpty(json)) {
            NetRequestResult<List<ProvincesWithCities>> result = new Gson().fromJson(json,
                    new TypeToken<NetRequestResult<List<ProvincesWithCities>>>() { }.getType());
            if (result != null && result.getResult() != null) {
                provinces = result.getResult().getSuccessData();
            }
        }
        // No cached JSON, or a reply without data, gives an empty list instead of null.
        if (provinces == null) {
            return new ArrayList<>();
        }
        if (TextUtils.isEmpty(parentCode)) {
            return provinces;
        }
        // The search covers every level, so parentCode may be a province, a city or any deeper
        // code. No match gives an empty list.
        List<ProvincesWithCities> children = findChildren(provinces, parentCode);
        return children == null ? new ArrayList<>() : children;
    }

    /**
     * Depth-first: a region is checked before its own children, and the first whose dicCode equals
     * code wins. A deeper match whose childrens is null looks like no match, so the search goes on
     * among later regions. code is never null here because the caller rejects empty codes.
     */
    private static List<ProvincesWithCities> findChildren(List<ProvincesWithCities> list, String code) {
        if (list == null) {
            return null;
        }
        for (ProvincesWithCities item : list) {
            if (code.equals(item.getDicCode())) {
                return item.getChildrens();
            }
            List<ProvincesWithCities> found = findChildren(item.getChildrens(), code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private interface OnChosen {
        void chosen(int which);
    }

    private static void showList(Activity activity, View v, List<String> names, OnChosen onChosen) {
        // Without a view there is no window token, so the keyboard is left as it is.
        if (v != null) {
            // The rows that open a picker may hold the focus of an input; the keyboard is closed
            // so the list is not covered.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
        // This runs after the keyboard step, so an empty list still closes the keyboard. No dialog
        // opens and the callback never fires.
        if (names == null || names.isEmpty()) {
            return;
        }
        // which is the row's position in names, which lets callers index parallel lists with it.
        // Tapping a row closes the dialog; backing out calls nothing.
        new AlertDialog.Builder(activity)
                .setItems(names.toArray(new String[0]), (dialog, which) -> onChosen.chosen(which))
                .show();
    }
}
