package com.pelroza.collection;

import com.pelroza.utils.Disposable;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps links in ascending order of their stored chain positions. Positions must be distinct but
 * may have gaps.
 */
public class Chain<T extends ChainLink> implements Iterable<T>
{
    /**
     * This comparator is created on first use and shared by all chains.
     */
    private static ChainComparator<ChainLink> comparator;
    public static ChainComparator<ChainLink> getComparator()
    {
        if (comparator==null) comparator=new ChainComparator<ChainLink>();
        return comparator;
    }

    private List<T> elements=new LinkedList<T>();

    public Chain(Collection<T> collection)
    {
        elements.addAll(collection);
        // The comparator throws on equal positions, so a collection with duplicate positions
        // cannot be turned into a chain.
        Collections.sort(elements,getComparator());
    }
    public Chain()
    {
    }

    public Iterator<T> iterator()
    {
        return elements.iterator();
    }

    /**
     * This is a read-only view that still reflects later changes to the chain.
     */
    public List<T> elements()
    {
        return Collections.unmodifiableList(elements);
    }

    /**
     * Tauscht das Element an der Position @position mit dem im Chain davor liegenden
     */
    public void moveUp(T element)
    {
        // Both the list slots and the stored positions are swapped, keeping list order and
        // position order the same.
        int position=elements.indexOf(element);
        if (position>0)
        {
            T prevElement=elements.get(position-1);
            elements.set(position-1,element);
            elements.set(position,prevElement);
            int temp=prevElement.getChainPosition();
            prevElement.setChainPosition(element.getChainPosition());
            element.setChainPosition(temp);
            chainSupport.fireChanged();
        }
    }

    /**
     * Tauscht das Element an der Position @position mit dem im Chain dahinter liegenden
     */
    public void moveDown(T element)
    {
        int position=elements.indexOf(element);
        // For the last element or an element not in the chain, nothing changes and no event is
        // fired.
        if (position>=0 && position+1<elements.size())
        {
            T nextElement=elements.get(position+1);
            elements.set(position+1,element);
            elements.set(position,nextElement);
            int temp=nextElement.getChainPosition();
            nextElement.setChainPosition(element.getChainPosition());
            element.setChainPosition(temp);
            chainSupport.fireChanged();
        }
    }

    /**
     * Ein neues Element einf&uuml;gen in den Chain
     * Das neue Element wird an der Position index eingesetzt, die Chainpositionen der nachfolgenden Elemente angepast bis ein Luecke erreicht oder
     * das Ende des Chain
     *
     * @param index Einfuege-Position
     * @param newElement Einzufuegendes Element
     */
    public void insertNew(int index, T newElement)
    {
        // Neues Element wird an dieser Position eingefuegt
        elements.add(index,newElement);
        // Alle nachfolgenden Elemente anpassen
        updatePositions(index);
        chainSupport.fireElementAdded(newElement);
    }

    /**
     * Ein neues Element am Ende einfuegen
     */
    public boolean addNew(T newElement)
    {
        boolean retValue=elements.add(newElement);
        int size=elements.size();
        if (size>1)
        {
            T last=elements.get(size-2);
            // The new last link gets its predecessor's position plus one, and a sole link gets 0.
            newElement.setChainPosition(last.getChainPosition()+1);
        }
        else newElement.setChainPosition(0);
        chainSupport.fireElementAdded(newElement);
        return retValue;
    }

    /**
     * Alle Elemente, die ab <code>index</code> liegen, anpassen bis eine Luecke kommt
     * Wird bei insertNew() bei einem Einfuegen verwendet
     *
     * @param index Startposition der anzupassenden Elemente
     */
    private void updatePositions(int index)
    {
        // Starting one slot earlier numbers the new element from its predecessor. At index 0 the
        // new element keeps its own position. For example, with positions [0,1,5], inserting at 1
        // gives [0,1,2,5]: renumbering stops at 5 because 5 > 2.
        if (index>0) index--;
        // Alle Elemente ab der Einfuegeposition holen
        Iterator<T> elementIterator=elements.listIterator(index);
        ChainLink lastElement=null;
        while (elementIterator.hasNext())
        {
            ChainLink listElement=elementIterator.next();
            if (lastElement!=null)
            {
                if (listElement.getChainPosition()>lastElement.getChainPosition())
                {
                    // Luecke gefunden -> Updaten kann aufhoeren
                    return;
                }
                listElement.setChainPosition(lastElement.getChainPosition()+1);
            }
            lastElement=listElement;
        }
    }

    public boolean remove(T element)
    {
        boolean retValue=elements.remove(element);
        // The removal event is fired even when the element was not in the chain.
        chainSupport.fireElementRemoved(element);
        return retValue;
    }
    public int indexOf(T element)
    {
        return elements.indexOf(element);
    }

    private ChainSupport<T> chainSupport=new ChainSupport<T>(this);
    public Disposable addChainListener(ChainListener<T> listener)
    {
        return chainSupport.addListener(listener);
    }
    public void removeChainListener(ChainListener<T> listener)
    {
        chainSupport.removeListener(listener);
    }

    public int size()
    {
        return elements.size();
    }
    public T getNext(T element)
    {
        int index=elements.indexOf(element);
        if (index>=0 && index+1<elements.size()) return elements.get(index+1);
        return null;
    }
    public T getPrevious(T element)
    {
        int index=elements.indexOf(element);
        if (index>0) return elements.get(index-1);
        return null;
    }
    public boolean isEmpty()
    {
        return elements.isEmpty();
    }
    public void clear()
    {
        // Clearing fires no event.
        elements.clear();
    }

    public static class ChainComparator<E extends ChainLink> implements Comparator<E>
    {
        public int compare(E o1, E o2)
        {
            // Equal positions are treated as corrupt data, not as a tie.
            if (o1.getChainPosition()<o2.getChainPosition()) return -1;
            else if (o1.getChainPosition()>o2.getChainPosition()) return 1;
            else throw new IllegalStateException("Invalid chain data: "+o1+"<->"+o2);
        }
    }

    public T getFirst()
    {
        // On an empty chain this and getLast throw IndexOutOfBoundsException.
        return elements.get(0);
    }
    public T getLast()
    {
        return elements.get(elements.size()-1);
    }
}
