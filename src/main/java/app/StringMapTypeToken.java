package app;

import java.util.TreeMap;

import reflect.TypeHolder;

public final class StringMapTypeToken extends TypeHolder<TreeMap<String, String>> {
}
