/*
 * Counts occurrences per key in a HashMap, reading absent keys as zero so that counting can start
 * from nothing.
 */
package com.pelroza.collection;

import java.util.HashMap;
import java.util.Map;

public class CountingMap<T>
{
    private Map<T, Integer> map;

    public CountingMap()
    {
        map = new HashMap<>();
    }

    public int get(Object key)
    {
        Integer value = map.get(key);
        if (value == null) return 0;
        return value;
    }

    public boolean containsKey(Object key)
    {
        return map.containsKey(key);
    }

    public void set(T key, int value)
    {
        map.put(key, new Integer(value));
    }

    /**
     * Example: the first increase("a") reads 0, stores 1 and returns 1, and a second call returns
     * 2.
     */
    public int increase(T key)
    {
        int value = get(key);
        value++;
        set(key, value);
        return value;
    }

}
