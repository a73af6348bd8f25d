/*
 * Checks DoubleKeyMap, which stores values under a pair of keys. Removing the only entry under "b"
 * drops "b" from keySet, and the lookups by first key for an absent key return empty collections
 * rather than null.
 */
package com.pelroza.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DoubleKeyMapTest
{
    @Test
    public void storesUnderTwoKeys()
    {
        DoubleKeyMap<String, Integer, String> map = new DoubleKeyMap<String, Integer, String>();
        map.put("a", 1, "a1");
        map.put("a", 2, "a2");
        map.put("b", 1, "b1");
        assertEquals("a2", map.get("a", 2));
        assertNull(map.get("b", 2));
        map.remove("b", 1);
        assertFalse(map.keySet().contains("b"));
        assertTrue(map.get("b").isEmpty());
        assertTrue(map.getKeys("b").isEmpty());
        assertEquals(2, map.getKeys("a").size());
        map.clear();
        assertTrue(map.isEmpty());
    }
}
