/*
 * Checks SortedSetMap ordering and removal. With a reverse order for keys and case-insensitive
 * order for values, keys run b then a, and the comparator also decides which values count as
 * duplicates.
 */
package com.pelroza.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class SortedSetMapTest
{
    @Test
    public void ordersByTheComparatorsGiven()
    {
        CollectionMap<String, String> map = new SortedSetMap<String, String>(Collections.reverseOrder(),
            String.CASE_INSENSITIVE_ORDER);
        map.add("a", "x");
        // Case-insensitive ordering treats "X" as equal to "x", so "a" keeps only "x".
        map.add("a", "X");
        map.addAll("b", Arrays.asList("z", "y"));
        assertEquals(Arrays.asList("b", "a"), new ArrayList<String>(map.keySet()));
        // Key "b" comes first with "y" before "z", then "a" with "x"; the dropped "X" is why the
        // child count is 3.
        assertEquals(Arrays.asList("y", "z", "x"), map.getValues());
        assertEquals(2, map.size());
        assertEquals(3, map.getChildrenCount());
        // contains matches "X" because the set tests membership with its comparator.
        assertTrue(map.contains("a", "X"));
        map.remove("b", "y");
        map.remove("b", "z");
        assertFalse(map.containsKey("b"));
        // remove returns the removed key's value set.
        assertEquals(Arrays.asList("x"), new ArrayList<String>(map.remove("a")));
        assertTrue(map.get("a").isEmpty());
        assertTrue(map.isEmpty());
    }

    @Test
    public void defaultsToNaturalOrder()
    {
        CollectionMap<String, Integer> map = new SortedSetMap<String, Integer>();
        map.add("z", 2);
        map.add("z", 1);
        map.add("a", 3);
        // With no comparators, keys and values use natural order: "a" then "z", whose values sort
        // to 1, 2.
        assertEquals(Arrays.asList(3, 1, 2), map.getValues());
    }
}
