/*
 * Keeps the logged-in person as fastjson text under person_data in the "person" prefs file.
 * getPerson and isVip read it back, clearPerson wipes it along with the token, and buildSignature
 * computes the value that LoginResponseHandler compares with the salt field.
 */
package app;

import android.annotation.SuppressLint;

import org.greenrobot.eventbus.EventBus;

import cn.rs.steel.base.SteelApplication;
import cn.rs.steel.bean.PersonBean;

import com.alibaba.fastjson.JSON;

import event.LoginEvent;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class PersonManager {
    public static PersonBean getPerson() {
        String personStr = CalculatorPrefs.getString("person", "person_data");
        // Covers a never-saved person (null), a cleared one (""), and the "" that getString
        // returns without a context.
        if (personStr == null || personStr.isEmpty()) {
            return null;
        }
        PersonBean bean = null;
        try {
            // Text that fastjson cannot parse is treated like no person, and the method returns
            // null.
            bean = JSON.parseObject(personStr, PersonBean.class);
        } catch (Exception exception) {
            // ignore
        }
        return bean;
    }

    /**
     * 保存的用户是会员 (isVip == 1)
     */
    public static boolean isVip() {
        PersonBean person = getPerson();
        return person != null && person.getIsVip() == 1;
    }

    public static void clearPerson() {
        SteelApplication.token = "";
        CalculatorPrefs.putString("person", "token", "");
        CalculatorPrefs.putString("person", "person_data", "");
        // Subscribers to LoginEvent hear of logout as well as login, so they must re-read
        // getPerson rather than assume a signed-in user.
        EventBus.getDefault().post(new LoginEvent());
    }

    public static void savePerson(PersonBean person) {
        CalculatorPrefs.putString("person", "person_data", JSON.toJSONString(person));
    }

    /**
     * Signs all fields except "salt" in key order, then appends the key.
     */
    @SuppressLint("NewApi")
    public static String buildSignature(Object personBean) {
        final Gson gson = new Gson();
        String json = gson.toJson(personBean);
        TypeToken<TreeMap<String, String>> typeToken = new StringMapTypeToken();
        // Going through JSON gives a key-sorted TreeMap of field names to strings; Gson leaves out
        // null fields by default, so they are not signed.
        TreeMap<String, String> paramMap = gson.fromJson(json, typeToken.getType());
        paramMap.remove("salt");
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> sets = paramMap.entrySet();
        for (Map.Entry<String, String> entry : sets) {
            String key = entry.getKey();
            String value = entry.getValue();
            // For fields id=7, name=" a " and salt=x this builds "id=7&name=a&" before the key
            // part is appended; values are trimmed, keys are not.
            sb.append(key).append("=").append(value.trim()).append("&");
        }
        sb.append("key=").append("YOUR_SIGN_KEY");
        return DigestUtil.digest(sb.toString()).toUpperCase();
    }
}
