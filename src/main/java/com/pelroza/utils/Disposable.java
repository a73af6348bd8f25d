package com.pelroza.utils;

/**
 * Single-method contract for releasing something, such as a listener registration.
 */
public interface Disposable
{
    void dispose();
}
