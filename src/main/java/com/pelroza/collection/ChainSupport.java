/*
 * Keeps the listener list for one Chain and delivers ChainEvents to it. Listeners are added and
 * removed under the object's lock, and addListener returns a Disposable that unregisters that same
 * listener. The three fire methods share one pattern. Each returns early when nobody listens,
 * builds a single event naming the owning chain, then calls every listener by index in the order
 * it was registered.
 */
package com.pelroza.collection;

import com.pelroza.utils.Disposable;

import java.util.Vector;

public class ChainSupport<E extends ChainLink>
{
    /**
     * Created by the first addListener call; null means no listener has ever been added.
     */
    private transient Vector<ChainListener<E>> listeners;
    private Chain<E> chain;

    public ChainSupport(Chain<E> chain)
    {
        if (chain==null) throw new NullPointerException();
        this.chain=chain;
    }

    public synchronized Disposable addListener(ChainListener<E> listener)
    {
        if (listeners==null)
        {
            listeners=new Vector<ChainListener<E>>();
        }
        listeners.addElement(listener);
        // Calling dispose again is harmless, since removeElement simply returns false for a
        // listener no longer present.
        return new Disposable()
        {
            public void dispose()
            {
                ChainSupport.this.removeListener(listener);
            }
        };
    }
    public synchronized void removeListener(ChainListener<E> listener)
    {
        if (listeners==null) return;
        listeners.removeElement(listener);
    }
    public synchronized ChainListener<E>[] getCollectionChangeListeners()
    {
        if (listeners==null) return new ChainListener[0];
        return listeners.toArray(new ChainListener[listeners.size()]);
    }

    public void fireElementAdded(E newElement)
    {
        if (listeners==null || listeners.isEmpty()) return;
        ChainEvent<E> event=new ChainEvent<E>(chain,newElement,ChainEvent.ADDED);
        for (int i=0; i<listeners.size(); i++)
        {
            ChainListener<E> listener=listeners.elementAt(i);
            listener.chainChanged(event);
        }
    }
    public void fireElementRemoved(E oldElement)
    {
        if (listeners==null || listeners.isEmpty()) return;
        ChainEvent<E> event=new ChainEvent<E>(chain,oldElement,ChainEvent.REMOVED);
        for (int i=0; i<listeners.size(); i++)
        {
            ChainListener<E> listener=listeners.elementAt(i);
            listener.chainChanged(event);
        }
    }
    public void fireChanged()
    {
        if (listeners==null || listeners.isEmpty()) return;
        // CHANGED events carry no element, because the chain was reordered rather than gaining or
        // losing one.
        ChainEvent<E> event=new ChainEvent<E>(chain,null,ChainEvent.CHANGED);
        for (int i=0; i<listeners.size(); i++)
        {
            ChainListener<E> listener=listeners.elementAt(i);
            listener.chainChanged(event);
        }
    }
}
