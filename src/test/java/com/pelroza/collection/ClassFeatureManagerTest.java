/*
 * Tests ClassFeatureManager, which stores a value per class and optional variant name and resolves
 * lookups through a class's hierarchy. Features registers defaults for Object, Number and
 * Comparable, plus a "short" variant for Object and Number. The tests cover wrapper and primitive
 * sharing, the fallback order when a variant is missing, and collecting variant names across the
 * hierarchy.
 */
package com.pelroza.collection;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ClassFeatureManagerTest
{
    static class Features extends ClassFeatureManager<String>
    {
        Features()
        {
            setFeature(Object.class, "object");
            setFeature(Object.class, "short", "object short");
            setFeature(Number.class, "number");
            setFeature(Number.class, "short", "number short");
            setFeature(Comparable.class, "comparable");
        }
    }

    @Test
    public void primitivesShareTheirWrappersRegistration()
    {
        Features features = new Features();
        features.setFeature(Integer.class, "integer");
        // Registering Integer answers int and registering long answers Long, so each primitive and
        // its wrapper share one entry.
        features.setFeature(long.class, "long");
        assertEquals("integer", features.getFeature(int.class));
        assertEquals("long", features.getFeature(Long.class));
    }

    @Test
    public void lookupFollowsTheHierarchyThenDefaultThenObject()
    {
        Features features = new Features();
        // String is not a Number, so its interface Comparable supplies the value.
        assertEquals("comparable", features.getFeature(String.class));
        assertEquals("number", features.getFeature(AtomicInteger.class));
        assertEquals("number short", features.getFeature(AtomicInteger.class, "short"));
        // String has no "short" variant below Object, so Comparable's default wins over Object's
        // short variant.
        assertEquals("comparable", features.getFeature(String.class, "short"));
        // Thread reaches only Object, and the expected value is Object's default, not its "short"
        // variant; a null variant behaves the same.
        assertEquals("object", features.getFeature(Thread.class, "short"));
        assertEquals("object", features.getFeature(Thread.class, null));
        features.setFeature(Runnable.class, "runnable");
        // An interface registration takes priority over Object, so Thread now resolves through
        // Runnable.
        assertEquals("runnable", features.getFeature(Thread.class));
    }

    @Test
    public void variantsAreCollectedOverTheHierarchy()
    {
        Features features = new Features();
        features.setFeature(Integer.class, "long", "integer long");
        // Integer contributes "long", Number and Object contribute "short" and the default, and
        // the set removes duplicates.
        assertEquals(new HashSet<String>(Arrays.asList(ClassFeatureManager.DEFAULT, "short", "long")),
            features.getVariants(Integer.class));
    }
}
