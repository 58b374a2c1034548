/*
 * Static SharedPreferences access for the calculator: int values live in the "calculate" file,
 * string values in whichever file the caller names, and the list getters keep their data as JSON
 * strings under fixed keys in "calculate". Every read and write depends on appContext being set
 * first; until then reads give 0 or an empty string and writes are dropped. List getters turn a
 * missing or empty entry into a new empty list, unit and currency getters fall back to fixed
 * ResourceUtils texts, and getMaterialList falls back to a built-in table.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.rs.steel.bean.FormulaBean;
import cn.rs.steel.bean.HomeBean;
import cn.rs.steel.bean.MaterialBean;
import cn.rs.steel.bean.RecordBean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import res.ResourceUtils;

/**
 * 计算器存储
 */
public final class CalculatorPrefs {
    /**
     * application context
     */
    public static Context appContext;

    /**
     * 获取计算器整数参数
     *
     * @param key key
     * @return value, 未设置时为0
     */
    public static int getInt(String key) {
        // Without a context there is nothing to read, so an unset key and a missing context both
        // give 0.
        if (appContext == null) {
            return 0;
        }
        return appContext.getSharedPreferences("calculate", Context.MODE_PRIVATE).getInt(key, 0);
    }

    /**
     * 获取字符串参数
     *
     * @param params 存储文件名
     * @param key    key
     * @return value, 没有上下文时为空字符串
     */
    public static String getString(String params, String key) {
        if (appContext == null) {
            return "";
        }
        // With a context a missing key returns null, not the empty string returned above; callers
        // here use TextUtils.isEmpty, which treats both the same.
        return appContext.getSharedPreferences(params, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * 保存计算器参数
     *
     * @param key   key
     * @param value value
     */
    public static void putInt(String key, int value) {
        // Writes made before appContext is set are dropped without any signal to the caller.
        if (appContext == null) {
            return;
        }
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("calculate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // read right after sees the new value.
        editor.apply();
    }

    /**
     * 保存字符串参数
     *
     * @param params 存储文件名
     * @param key    key
     * @param value  value
     */
    public static void putString(String params, String key, String value) {
        if (appContext == null) {
            return;
        }
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(params, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 记录列表
     */
    public static List<RecordBean> getRecordList() {
        String json = getString("calculate", "recordList");
        final Gson gson = new Gson();
        // Null or "" yields a fresh mutable ArrayList; otherwise Gson builds the list, with the
        // anonymous TypeToken carrying the element type.
        return TextUtils.isEmpty(json) ? new ArrayList<>() : gson.fromJson(json, new TypeToken<List<RecordBean>>() {
        }.getType());
    }

    /**
     * 公式列表
     */
    public static List<FormulaBean> getFormulaList() {
        String json = CalculatorPrefs.getString("calculate", "formulaList");
        final Gson gson = new Gson();
        return TextUtils.isEmpty(json) ? new ArrayList<>() : gson.fromJson(json, new TypeToken<List<FormulaBean>>() {
        }.getType());
    }

    /**
     * 隐藏的菜单
     *
     * @return 储存的隐藏菜单
     */
    public static List<HomeBean> getHideList() {
        // setHideList writes this key with fastjson, and here it is read back with Gson.
        String json = CalculatorPrefs.getString("calculate", "HIDE_LIST");
        final Gson gson = new Gson();
        return TextUtils.isEmpty(json) ? new ArrayList<>() : gson.fromJson(json, new TypeToken<List<HomeBean>>() {
        }.getType());
    }

    /**
     * 收藏列表
     */
    public static List<HomeBean> getCollectList() {
        // saveFavoriteList writes this same key, so favorites go through Gson in both directions.
        String json = CalculatorPrefs.getString("calculate", "collectList");
        final Gson gson = new Gson();
        return TextUtils.isEmpty(json) ? new ArrayList<>() : gson.fromJson(json, new TypeToken<List<HomeBean>>() {
        }.getType());
    }

    /**
     * 精度
     */
    public static int getAccuracy() {
        // Accuracy is kept as an int in the "calculate" file; an unset key reads as 0.
        int accuracy = CalculatorPrefs.getInt("accuracy");

        // 0 maps to the default 3: unset gives 3, a stored 5 gives 5, and a stored 0 also gives 3.
        return accuracy == 0 ? 3 : accuracy;
    }

    /**
     * 货币符号
     */
    public static String getCurrency() {
        String currency = CalculatorPrefs.getString("calculate", "currency");
        // An unset or empty currency falls back to the text ResourceUtils returns for a fixed ID;
        // the fallback is not written back.
        return TextUtils.isEmpty(currency) ? ResourceUtils.getString(2131820544) : currency;
    }

    /**
     * 输入重量单位
     */
    public static String getInputWeightUnit() {
        String weight = CalculatorPrefs.getString("calculate", "inputWeightUnit");
        // Input and output weight units use the same fallback ID, so both show the same text until
        // one of them is saved.
        return TextUtils.isEmpty(weight) ? ResourceUtils.getString(2131820657) : weight;
    }

    /**
     * 输出重量单位
     */
    public static String getOutputWeightUnit() {
        String weight = CalculatorPrefs.getString("calculate", "outputWeightUnit");
        return TextUtils.isEmpty(weight) ? ResourceUtils.getString(2131820657) : weight;
    }

    /**
     * 输入长度单位
     */
    public static String getInputLengthUnit() {
        String length = CalculatorPrefs.getString("calculate", "inputLengthUnit");
        // Input and output length units likewise share one fallback ID.
        return TextUtils.isEmpty(length) ? ResourceUtils.getString(2131820688) : length;
    }

    /**
     * 输出长度单位
     */
    public static String getOutputLengthUnit() {
        String length = CalculatorPrefs.getString("calculate", "outputLengthUnit");
        return TextUtils.isEmpty(length) ? ResourceUtils.getString(2131820688) : length;
    }

    /**
     * 截面单位
     */
    public static String getSectionUnit() {
        String length = CalculatorPrefs.getString("calculate", "sectionUnit");
        return TextUtils.isEmpty(length) ? ResourceUtils.getString(2131820715) : length;
    }

    /**
     * 保存隐藏的菜单
     *
     * @param hideList hideList
     */
    public static void setHideList(List<HomeBean> hideList) {
        // Written with fastjson while getHideList parses with Gson, so both must map the HomeBean
        // fields to the same JSON names.
        CalculatorPrefs.putString("calculate", "HIDE_LIST", JSON.toJSONString(hideList));
    }

    /**
     * 保存收藏列表
     */
    public static void saveFavoriteList(List<HomeBean> list) {
        CalculatorPrefs.putString("calculate", "collectList", new Gson().toJson(list));
    }

    /**
     * 保存记录列表
     */
    public static void setRecordList(List<RecordBean> list) {
        final Gson gson = new Gson();
        // Replaces the whole stored list; to add one record a caller reads getRecordList, changes
        // the list and saves all of it.
        CalculatorPrefs.putString("calculate", "recordList", gson.toJson(list));
    }

    /**
     * 材料密度, 未保存时返回默认材料
     *
     * @return 材料列表
     */
    public static List<MaterialBean> getMaterialList() {
        String json = CalculatorPrefs.getString("calculate", "materialList");
        final Gson gson = new Gson();
        // Nothing stored: the default table is built fresh on each call and returned, but it is
        // not written back here.
        if (TextUtils.isEmpty(json)) {
            // 34 default entries, each a name paired with a number.
            List<MaterialBean> list = new ArrayList<>();
            list.add(new MaterialBean("钢", 7.85));
            list.add(new MaterialBean("低碳钢", 7.85));
            list.add(new MaterialBean("中碳钢", 7.82));
            list.add(new MaterialBean("高碳钢", 7.81));
            list.add(new MaterialBean("不锈钢 201/301/303/304/321", 7.93));
            list.add(new MaterialBean("不锈钢 310/316", 7.98));
            list.add(new MaterialBean("不锈钢 409/410/420/430/440", 7.75));
            list.add(new MaterialBean("高工钢(钨9%)", 8.3));
            list.add(new MaterialBean("高工钢(钨18%)", 8.7));
            list.add(new MaterialBean("铸钢", 7.8));
            list.add(new MaterialBean("镁", 1.74));
            list.add(new MaterialBean("聚四氟乙烯", 2.2));
            list.add(new MaterialBean("铝 1050/1060/1100/6061/6063", 2.7));
            list.add(new MaterialBean("铝 2024/3003/3A21", 2.73));
            list.add(new MaterialBean("铝 2A16", 2.75));
            list.add(new MaterialBean("铝 4A01/5052", 2.68));
            list.add(new MaterialBean("铝 5083", 2.66));
            list.add(new MaterialBean("铝 7075", 2.81));
            list.add(new MaterialBean("钛", 4.51));
            list.add(new MaterialBean("锆", 6.5));
            list.add(new MaterialBean("锌", 7.14));
            list.add(new MaterialBean("铬", 7.2));
            list.add(new MaterialBean("锡", 7.29));
            list.add(new MaterialBean("铁", 7.87));
            list.add(new MaterialBean("铜", 8.96));
            list.add(new MaterialBean("黄铜", 8.73));
            list.add(new MaterialBean("青铜", 8.9));
            list.add(new MaterialBean("镍", 8.9));
            list.add(new MaterialBean("钼", 10.2));
            list.add(new MaterialBean("银", 10.5));
            list.add(new MaterialBean("铅", 11.37));
            list.add(new MaterialBean("汞", 13.55));
            list.add(new MaterialBean("金", 19.32));
            list.add(new MaterialBean("铂", 21.45));
            return list;
        } else {
            // Once a list is stored under materialList it replaces the defaults entirely, so
            // defaults left out of it do not return.
            return gson.fromJson(json, new TypeToken<List<MaterialBean>>() {
            }.getType());
        }
    }
}
