/*
 * Checks that CountingMap reads 0 for an absent key without storing it, that increase returns the
 * new count, and that set replaces the count, so the next increase goes from 7 to 8.
 */
package com.pelroza.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class CountingMapTest
{
    @Test
    public void countsUpFromZero()
    {
        CountingMap<String> map = new CountingMap<String>();
        assertEquals(0, map.get("a"));
        assertFalse(map.containsKey("a"));
        assertEquals(1, map.increase("a"));
        assertEquals(2, map.increase("a"));
        map.set("a", 7);
        assertEquals(8, map.increase("a"));
    }
}
