/*
 * Stores values per class and named variant, and resolves a value for any class by searching its
 * type hierarchy. setFeature records an entry in registeredFeatures and empties cachedFeatures,
 * while getFeature checks the cache first, then resolves the value and stores the result. On both
 * paths the class goes through Utils.convertPrimitiveClass and a null variant becomes DEFAULT, so
 * registration and lookup build the same keys. The constructor is protected, so instances come
 * from subclasses.
 */
package com.pelroza.collection;

import com.pelroza.utils.Utils;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NonNls;

public class ClassFeatureManager<T>
{
    public static final String DEFAULT="Default";
    private DoubleKeyMap<Class, String, T> registeredFeatures;
    /**
     * Holds results of getFeature, keyed like registeredFeatures; every registration clears it
     * because a cached answer may come from an inherited or fallback entry.
     */
    private DoubleKeyMap<Class, String, T> cachedFeatures;

    protected ClassFeatureManager()
    {
        registeredFeatures=new DoubleKeyMap<Class, String, T>();
        cachedFeatures=new DoubleKeyMap<Class, String, T>();
    }

    private String checkVariant(String variant)
    {
        return variant!=null ? variant : DEFAULT;
    }

    protected void setFeature(Class aClass, T feature)
    {
        setFeature(aClass, null, feature);
    }

    protected void setFeature(Class aClass, @NonNls String variant, T feature)
    {
        aClass=Utils.convertPrimitiveClass(aClass);
        variant=checkVariant(variant);
        registeredFeatures.put(aClass, variant, feature);
        cachedFeatures.clear();
    }

    protected T getRegisteredFeature(Class aClass)
    {
        return getRegisteredFeature(aClass, DEFAULT);
    }

    protected T getRegisteredFeature(Class aClass, String variant)
    {
        return registeredFeatures.get(Utils.convertPrimitiveClass(aClass), checkVariant(variant));
    }

    protected T getFeature(Class aClass)
    {
        return getFeature(aClass, DEFAULT);
    }

    protected T getFeature(Class aClass, String variant)
    {
        aClass=Utils.convertPrimitiveClass(aClass);
        variant=checkVariant(variant);
        // A cached null looks the same as a miss here, so a class with no feature is resolved
        // again on each call.
        T feature=cachedFeatures.get(aClass, variant);
        if (feature!=null) return feature;

        // Lookup order: own registration, inherited types, default variant, Object.class
        feature=registeredFeatures.get(aClass, variant);
        if (feature==null) feature=getInheritedFeature(aClass, variant);
        // The DEFAULT lookup runs the full search for this class, including Object's DEFAULT
        // entry; recursion stops because Object with DEFAULT skips both fallbacks.
        if (feature==null && !DEFAULT.equals(variant)) feature=getFeature(aClass, DEFAULT);
        if (feature==null && aClass!=Object.class) feature=getFeature(Object.class, variant);
        cachedFeatures.put(aClass, variant, feature);
        return feature;
    }

    private T getOwnOrInheritedFeature(Class aClass, String variant)
    {
        T feature=registeredFeatures.get(aClass, variant);
        if (feature==null) feature=getInheritedFeature(aClass, variant);
        return feature;
    }

    /**
     * Searches the declared interfaces in order, each with its own superinterfaces, before the
     * superclass chain, and the first non-null result wins. Object is left out here because
     * getFeature tries it last.
     */
    protected T getInheritedFeature(Class aClass, String variant)
    {
        Class[] interfaces=aClass.getInterfaces();
        T feature=null;
        for(int i=0; i<interfaces.length && feature==null; i++)
        {
            Class anInterface=interfaces[i];
            feature=getOwnOrInheritedFeature(anInterface, variant);
        }
        if (feature==null)
        {
            Class superClass=aClass.getSuperclass();
            if (superClass!=null && superClass!=Object.class) feature=getOwnOrInheritedFeature(superClass, variant);
        }
        return feature;
    }

    /**
     * Collects the variant names registered on the class, its interfaces and every superclass up
     * to Object, using aClass as given without convertPrimitiveClass. Interfaces have no
     * superclass, so their recursion ends after their superinterfaces.
     */
    public Set<String> getVariants(Class aClass)
    {
        Set<String> variants=new HashSet<String>();
        variants.addAll(registeredFeatures.getKeys(aClass));
        Class[] interfaces=aClass.getInterfaces();
        for(int i=0; i<interfaces.length; i++)
        {
            Class anInterface=interfaces[i];
            variants.addAll(getVariants(anInterface));
        }
        Class superClass=aClass.getSuperclass();
        if (superClass!=null) variants.addAll(getVariants(superClass));
        return variants;
    }

}
