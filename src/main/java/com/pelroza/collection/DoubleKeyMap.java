/*
 * Stores values under a pair of keys, as an outer map from the first key to an inner map keyed by
 * the second. put creates inner maps on demand through createInnerMap, and the two-key remove
 * deletes an inner map once it is empty.
 */
package com.pelroza.collection;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DoubleKeyMap<K, L, V>
{
	private Map<K,Map<L,V>> map;

	public DoubleKeyMap(Map<K,Map<L,V>> map)
	{
		assert map!=null;
		this.map=map;
	}

	public DoubleKeyMap()
	{
		map=new HashMap<K,Map<L,V>>();
	}

	public V get(K key1, L key2)
	{
		Map<L,V> nextMap=map.get(key1);
		if (nextMap==null) return null;
		return nextMap.get(key2);
	}

	public void put(K key1, L key2, V value)
	{
		Map<L,V> nextMap=map.get(key1);
		if (nextMap==null)
		{
			nextMap=createInnerMap();
			map.put(key1,nextMap);
		}
		nextMap.put(key2,value);
	}

	/**
	 * Called by put only when the first key has no inner map yet. Subclasses can override it to
	 * choose the map type used for second keys.
	 */
	protected Map<L,V> createInnerMap()
	{
		return new HashMap<L,V>();
	}

	public void remove(K key1)
	{
		map.remove(key1);
	}

	public void remove(K key1, L key2)
	{
		Map nextMap=map.get(key1);
		if (nextMap==null) return;
		nextMap.remove(key2);
		// Dropping the emptied inner map stops keySet and isEmpty from counting a first key that
		// no longer holds any pairs.
		if (nextMap.isEmpty()) map.remove(key1);
	}

	public Collection<V> get(K key1)
	{
		Map<L,V> nextMap=map.get(key1);
		// An absent first key yields an empty collection rather than null.
		if (nextMap==null) return Collections.emptySet();
		return nextMap.values();
	}

	public Collection<L> getKeys(K key1)
	{
		Map<L,V> nextMap=map.get(key1);
		if (nextMap==null) return Collections.emptySet();
		return nextMap.keySet();
	}

	public boolean containsKey(K key1, L key2)
	{
		Map<L,V> nextMap=map.get(key1);
		if (nextMap==null) return false;
		return nextMap.containsKey(key2);
	}

	public Set<K> keySet()
	{
		return map.keySet();
	}

	public Set<V> values()
	{
		// Copies the values of all inner maps into one new set. Equal values stored under
		// different key pairs appear once.
		Set<V> values=new HashSet<V>();
		for (Map.Entry<K,Map<L,V>> entry : map.entrySet())
		{
			values.addAll(entry.getValue().values());
		}
		return values;
	}

	public void clear()
	{
		map.clear();
	}

	public boolean isEmpty()
	{
		return map.isEmpty();
	}
}
