/*
 * Maps each primitive class object, including void, to its wrapper class and returns any other
 * class unchanged.
 */
package com.pelroza.utils;

public class Utils
{
    public static Class convertPrimitiveClass(Class aClass)
    {
        // Identity comparison is enough because each primitive type has exactly one Class object.
        if (aClass == boolean.class) return Boolean.class;
        if (aClass == byte.class) return Byte.class;
        if (aClass == char.class) return Character.class;
        if (aClass == short.class) return Short.class;
        if (aClass == int.class) return Integer.class;
        if (aClass == long.class) return Long.class;
        if (aClass == float.class) return Float.class;
        if (aClass == double.class) return Double.class;
        if (aClass == void.class) return Void.class;
        return aClass;
    }
}
