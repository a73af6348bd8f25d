package com.pelroza.collection;

import java.util.Collection;
import java.util.Set;

/**
 * A Map from a singel key to a collection of values.
 */
public interface CollectionMap<K, V>
{
    Collection<V> get(K key);

    Set<K> keySet();

    boolean containsKey(Object key);

    boolean contains(Object key, Object value);

    void add(K key, V value);

    void addAll(K key, Collection<V> values);

    /**
     * Returns the whole collection held for the key, while the two-argument remove returns
     * nothing.
     */
    Collection<V> remove(Object key);

    void remove(K key, V value);

    void clear();

    boolean isEmpty();

    int size();

    int getChildrenCount();

    Collection<V> getValues();
}
