/*
 * Receives each ChainEvent that a ChainSupport fires for its chain.
 */
package com.pelroza.collection;

public interface ChainListener<E extends ChainLink>
{
    void chainChanged(ChainEvent<E> e);
}
