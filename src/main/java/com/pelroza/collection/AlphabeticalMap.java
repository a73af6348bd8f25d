/*
 * Groups String keys into buckets by their first character, upper-cased, and every key that does
 * not start with a letter shares the bucket '0'. Buckets are TreeMaps held in an outer TreeMap, so
 * both characters and keys iterate in natural order. put creates a bucket on demand through
 * getKeyMap, while get and remove only look one up. remove drops a bucket once it is empty.
 */
package com.pelroza.collection;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class AlphabeticalMap
{
    private Map<Character, Map<String, Object>> characterMap;

    public AlphabeticalMap()
    {
        characterMap = new TreeMap<>();
    }

    private Map<String, Object> getKeyMap(String key, boolean create)
    {
        char ch0 = key.charAt(0);
        // Only the bucket character is upper-cased, not the stored key: "apple" and "Apple" are
        // two entries in bucket 'A', and "7up" goes to '0'. Keys must be non-empty for charAt(0).
        if (!Character.isLetter(ch0)) ch0 = '0';
        else ch0 = Character.toUpperCase(ch0);
        Character key0 = new Character(ch0);
        Map<String, Object> map = characterMap.get(key0);
        if (map == null && create)
        {
            map = new TreeMap<>();
            characterMap.put(key0, map);
        }
        return map;
    }

    private void removeKeyMap(String key)
    {
        char ch0 = key.charAt(0);
        if (!Character.isLetter(ch0)) ch0 = '0';
        else ch0 = Character.toUpperCase(ch0);
        Character key0 = new Character(ch0);
        characterMap.remove(key0);
    }

    public void put(String key, Object value)
    {
        getKeyMap(key, true).put(key, value);
    }

    public Object get(String key)
    {
        Map map = getKeyMap(key, false);
        if (map != null) return map.get(key);
        return null;
    }

    public void remove(String key)
    {
        Map map = getKeyMap(key, false);
        if (map != null)
        {
            map.remove(key);
            // Removing empty buckets keeps getCharacters limited to characters that still have
            // keys.
            if (map.isEmpty()) removeKeyMap(key);
        }
    }

    public Set getCharacters()
    {
        return characterMap.keySet();
    }

    public Set<String> getKeys(Character character)
    {
        Map<String, Object> map = characterMap.get(character);
        if (map != null) return map.keySet();
        else return Collections.emptySet();
    }

    public String toString()
    {
        return characterMap.toString();
    }
}
