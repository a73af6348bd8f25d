/*
 * Multimap that keeps, for each key, a Set of values inside a caller-supplied Map, so key order
 * follows that map. A key's set is made lazily by createCollection on its first add, and
 * subclasses override that factory to choose the kind of set. remove(K, V) drops a key once its
 * set empties, so size counts keys that hold values while getChildrenCount sums the set sizes.
 */
package com.pelroza.collection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SetMap<K, V> implements CollectionMap<K, V>
{
    private Map<K, Set<V>> map;

    public SetMap(Map<K, Set<V>> map)
    {
        this.map = map;
    }

    /**
     * Called once per new key from add; each call must return a fresh, empty set.
     */
    protected Set<V> createCollection()
    {
        return new HashSet<V>();
    }

    public Collection<V> get(K key)
    {
        Set<V> values = map.get(key);
        // An absent key yields the shared immutable empty set, so callers cannot add to it.
        if (values == null) return Collections.emptySet();
        return values;
    }

    public Set<K> keySet()
    {
        return map.keySet();
    }

    public boolean containsKey(Object key)
    {
        return map.containsKey(key);
    }

    public boolean contains(Object key, Object value)
    {
        Set<V> values = map.get(key);
        return values != null && values.contains(value);
    }

    public void add(K key, V value)
    {
        Set<V> values = map.get(key);
        if (values == null)
        {
            values = createCollection();
            map.put(key, values);
        }
        values.add(value);
    }

    public void addAll(K key, Collection<V> values)
    {
        for (V value : values) add(key, value);
    }

    /**
     * Returns the removed set, or null when the key was absent, as Map.remove does.
     */
    public Collection<V> remove(Object key)
    {
        return map.remove(key);
    }

    public void remove(K key, V value)
    {
        Set<V> values = map.get(key);
        if (values == null) return;
        values.remove(value);
        // Dropping the emptied key keeps containsKey, keySet and size from reporting keys with no
        // values.
        if (values.isEmpty()) map.remove(key);
    }

    public void clear()
    {
        map.clear();
    }

    public boolean isEmpty()
    {
        return map.isEmpty();
    }

    public int size()
    {
        return map.size();
    }

    public int getChildrenCount()
    {
        int count = 0;
        // For {"a": {x}, "b": {y, z}} this returns 3, while size() returns 2.
        for (Set<V> values : map.values()) count += values.size();
        return count;
    }

    public Collection<V> getValues()
    {
        List<V> values = new ArrayList<V>();
        // Values come in key iteration order, then each set's own order; a value stored under two
        // keys appears twice in the list.
        for (Set<V> set : map.values()) values.addAll(set);
        return values;
    }
}
