/*
 * Orders a SetMap by holding its keys in a TreeMap and making each value set from createCollection
 * a TreeSet.
 */
package com.pelroza.collection;

import java.util.Comparator;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class SortedSetMap<K, V> extends SetMap<K, V>
{
	private Comparator<? super V> valueComparator;

	/**
	 * valueComparator stays null here, so the value sets use natural ordering.
	 */
	public SortedSetMap()
	{
		super(new TreeMap());
	}

	public SortedSetMap(Comparator<? super K> keyComparator, Comparator<? super V> valueComparator)
	{
		super(new TreeMap(keyComparator));
		this.valueComparator = valueComparator;
	}

	protected Set<V> createCollection()
	{
		return new TreeSet<V>(valueComparator);
	}

}
