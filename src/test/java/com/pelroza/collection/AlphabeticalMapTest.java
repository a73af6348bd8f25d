/*
 * Checks that AlphabeticalMap groups keys under their upper-cased first letter, with digit-led
 * keys under '0', and drops a letter once its last key goes.
 */
package com.pelroza.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.ArrayList;

import org.junit.Test;

public class AlphabeticalMapTest
{
    @Test
    public void groupsKeysByFirstLetter()
    {
        AlphabeticalMap map = new AlphabeticalMap();
        map.put("banana", 1);
        map.put("apple", 2);
        map.put("Avocado", 3);
        map.put("42", 4);
        assertEquals(Arrays.asList('0', 'A', 'B'), new ArrayList<Object>(map.getCharacters()));
        // "Avocado" is expected before "apple" because upper case sorts first in natural string
        // order.
        assertEquals(Arrays.asList("Avocado", "apple"), new ArrayList<String>(map.getKeys('A')));
        assertEquals(4, map.get("42"));
        assertNull(map.get("cherry"));
        map.remove("banana");
        assertEquals(Arrays.asList('0', 'A'), new ArrayList<Object>(map.getCharacters()));
        // A letter with no keys left gives an empty collection rather than null.
        assertEquals(0, map.getKeys('B').size());
    }
}
