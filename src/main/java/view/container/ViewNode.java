package view.container;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * A node of the view tree: one view, an optional tag and key, and its parent container. A leaf
 * finds only itself; ViewContainer searches its children too.
 */
public class ViewNode<V extends View> {
    public final Context context;
    public final ViewContainer parent;
    public String nodeTag, nodeKey;
    public V view;

    public ViewNode(Context context, ViewContainer parent) {
        this.context = context;
        this.parent = parent;
    }

    public V getView() {
        return view;
    }

    public ViewNode findChildByTag(String tag) {
        return !TextUtils.isEmpty(tag) && TextUtils.equals(tag, nodeTag) ? this : null;
    }

    public ViewNode findChildByKey(String key) {
        return !TextUtils.isEmpty(key) && TextUtils.equals(key, nodeKey) ? this : null;
    }

    public ViewNode findNodeByTag(String tag) {
        return findChildByTag(tag);
    }

    public ViewNode findNodeByKey(String key) {
        return findChildByKey(key);
    }

    public void onDetachChildren() {
    }
}
