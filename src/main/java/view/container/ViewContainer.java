/*
 * Tree node that owns a ViewGroup and a list of child ViewNodes. addChild records a node in
 * children and, when the node has a view, adds that view to this node's ViewGroup. Lookups by tag
 * or key check this node first, then ask each child in insertion order, and return the first hit.
 * The nested LayoutParams collects size, margin, padding and minimum-size attributes from string
 * key/value pairs and turns the size and margins into a ViewGroup.MarginLayoutParams.
 */
package view.container;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import dimen.DimensionParser;

public class ViewContainer<E extends ViewGroup> extends ViewNode {

    /**
     * Holds every node passed to addChild, in call order, including nodes whose view is null.
     */
    public List<ViewNode<View>> children = new ArrayList<>();

    public ViewContainer(Context cxt) {
        this(cxt, null);
    }

    public ViewContainer(Context cxt, ViewContainer parent) {
        super(cxt, parent);
    }

    /**
     * A null or empty tag never matches this node. The search then goes depth-first through the
     * children via findNodeByTag, skipping null entries.
     */
    @Override
    public ViewNode findChildByTag(String tag) {
        if(!TextUtils.isEmpty(tag) && TextUtils.equals(tag, nodeTag)) {
            return this;
        }
        for(ViewNode child : children) {
            if(child != null) {
                ViewNode n = child.findNodeByTag(tag);
                if(n != null) {
                    return n;
                }
            }
        }
        return null;
    }

    public void addChild(ViewNode n, ViewGroup.LayoutParams params) {
        if(n == null){
            return;
        }
        // The node is listed before its view is attached and stays listed when getView returns
        // null, so this list and the ViewGroup's own children can differ in count.
        children.add(n);
        View c = n.getView();
        // The cast relies on view being an E; the given params go to addView unchanged.
        if(c != null) {
            ((E)view).addView(c, params);
        }
    }


    /**
     * Same as the two-argument form, except that ViewGroup.addView chooses the layout params.
     */
    public void addChild(ViewNode n) {
        if(n == null){
            return;
        }
        children.add(n);
        View c = n.getView();
        if(c != null) {
            ((E)view).addView(c);
        }
    }


    /**
     * Each call returns a fresh LayoutParams tied to this container, with width and height at
     * WRAP_CONTENT and all margins and padding at zero.
     */
    public LayoutParams createLayoutParams() {
        return new LayoutParams(this);
    }


    /**
     * Returns the live list, so changes made through it alter children directly without touching
     * the ViewGroup.
     */
    public List<ViewNode<View>> getChildren(){
        return this.children;
    }


    /**
     * Attribute holder filled by applyAttribute; values stay floats until toLayoutParams casts
     * them to int.
     */
    public static class LayoutParams {
        public ViewContainer container;
        public ViewGroup.LayoutParams params;
        /**
         * Both start as WRAP_CONTENT (-2). MATCH_PARENT is -1, and both constants survive the
         * float-to-int cast unchanged.
         */
        public float width = ViewGroup.LayoutParams.WRAP_CONTENT, height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float minWidth, minHeight;
        public float margin;
        public float marginLeft, marginTop, marginRight, marginBottom;
        /**
         * Set when a side-specific margin key arrives, so that side overrides the shared margin in
         * toLayoutParams.
         */
        public boolean hasMarginLeft, hasMarginTop, hasMarginRight, hasMarginBottom;
        public float padding;
        public float paddingLeft, paddingTop, paddingRight, paddingBottom;
        public boolean hasPadding;
        public boolean hasPaddingLeft, hasPaddingTop, hasPaddingRight, hasPaddingBottom;

        public LayoutParams(ViewContainer container){
            this.container = container;
        }

        /**
         * The casts truncate toward zero, so a parsed width of 12.7 becomes 12. Each side uses its
         * own margin if that side was set and the shared margin otherwise: with margin 8 and
         * marginLeft 2, the result has left 2 and top, right and bottom 8.
         */
        public ViewGroup.LayoutParams toLayoutParams() {
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams((int)width, (int)height);
            params.leftMargin = (int)(hasMarginLeft ? marginLeft : margin);
            params.rightMargin = (int)(hasMarginRight ? marginRight : margin);
            params.topMargin = (int)(hasMarginTop ? marginTop : margin);
            params.bottomMargin = (int)(hasMarginBottom ? marginBottom : margin);
            return params;
        }

        /**
         * Null or empty keys, and keys not listed below, are ignored. A repeated key overwrites
         * its earlier value. A side margin wins over margin whichever of the two was applied
         * first.
         */
        public void applyAttribute(Context cxt, String key, String value) {
            if(TextUtils.isEmpty(key)){
                return;
            }
            switch(key) {
                case "width":{
                    // Both keywords must match exactly; any other value, including one in a
                    // different case, goes to DimensionParser.
                    if(TextUtils.equals(value, "match_parent")) {
                        width = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if(TextUtils.equals(value, "wrap_content")) {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        width = DimensionParser.parse(cxt, value);
                    }
                    break;
                }
                case "height":{
                    if(TextUtils.equals(value, "match_parent")) {
                        height = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if(TextUtils.equals(value, "wrap_content")) {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        height = DimensionParser.parse(cxt, value);
                    }
                    break;
                }
                // Sets no has-flag, so it only fills the sides that have no side-specific value.
                case "margin": {
                    margin = DimensionParser.parse(cxt, value);
                    break;
                }
                case "marginLeft": {
                    marginLeft = DimensionParser.parse(cxt, value);
                    hasMarginLeft = true;
                    break;
                }
                case "marginTop": {
                    marginTop = DimensionParser.parse(cxt, value);
                    hasMarginTop = true;
                    break;
                }
                case "marginRight": {
                    marginRight = DimensionParser.parse(cxt, value);
                    hasMarginRight = true;
                    break;
                }
                case "marginBottom": {
                    marginBottom = DimensionParser.parse(cxt, value);
                    hasMarginBottom = true;
                    break;
                }
                // Unlike margin, the shared padding also sets its own flag, hasPadding.
                case "padding": {
                    padding = DimensionParser.parse(cxt, value);
                    hasPadding = true;
                    break;
                }
                case "paddingLeft": {
                    paddingLeft = DimensionParser.parse(cxt, value);
                    hasPaddingLeft = true;
                    break;
                }
                case "paddingTop": {
                    paddingTop = DimensionParser.parse(cxt, value);
                    hasPaddingTop = true;
                    break;
                }
                case "paddingRight": {
                    paddingRight = DimensionParser.parse(cxt, value);
                    hasPaddingRight = true;
                    break;
                }
                case "paddingBottom": {
                    paddingBottom = DimensionParser.parse(cxt, value);
                    hasPaddingBottom = true;
                    break;
                }
                case "minWidth": {
                    minWidth = DimensionParser.parse(cxt, value);
                    break;
                }
                case "minHeight": {
                    minHeight = DimensionParser.parse(cxt, value);
                    break;
                }
            }
        }

        /**
         * Prints only size and margins plus the params field; toLayoutParams returns a new object
         * without storing it in params.
         */
        @Override
        public String toString() {
            return "LayoutParams{" +
                    "mWidth=" + width +
                    ", mHeight=" + height +
                    ", mMargin=" + margin +
                    ", mMarginLeft=" + marginLeft +
                    ", mMarginRight=" + marginRight +
                    ", mMarginTop=" + marginTop +
                    ", mMarginBottom=" + marginBottom +
                    ", mParams=" + params +
                    '}';
        }
    }

    /**
     * Mirrors findChildByTag, but matches nodeKey and recurses through findNodeByKey; the first
     * match in child order wins.
     */
    @Override
    public ViewNode findChildByKey(String key) {
        if(!TextUtils.isEmpty(key) && TextUtils.equals(key, nodeKey)) {
            return this;
        }
        for(ViewNode child : children) {
            if(child != null) {
                ViewNode n = child.findNodeByKey(key);
                if(n != null) {
                    return n;
                }
            }
        }
        return null;
    }

    /**
     * Only delegates to ViewNode; the children list and the attached views are left as they are
     * here.
     */
    @Override
    public void onDetachChildren() {
        super.onDetachChildren();
    }
}
