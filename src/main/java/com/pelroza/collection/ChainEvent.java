/*
 * Carries one chain notification: the source chain, the affected element and one of the ADDED,
 * REMOVED or CHANGED type codes.
 */
package com.pelroza.collection;

public class ChainEvent<E extends ChainLink>
{
    public static final int ADDED=0;
    public static final int REMOVED=1;
    public static final int CHANGED=2;

    private Chain chain;
    /**
     * ChainSupport passes null here for CHANGED events.
     */
    private E element;
    private int type;

    public ChainEvent(Chain chain, E element, int type)
    {
        this.chain=chain;
        this.element=element;
        this.type=type;
    }

    public Chain getChain()
    {
        return chain;
    }
    public E getElement()
    {
        return element;
    }
    public int getType()
    {
        return type;
    }
}
