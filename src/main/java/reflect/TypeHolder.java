package reflect;

import com.google.gson.reflect.TypeToken;

/**
 * 泛型类型持有者, 通过匿名子类取得 getType()
 */
public class TypeHolder<T> extends TypeToken<T> {
    protected TypeHolder() {
        super();
    }
}
