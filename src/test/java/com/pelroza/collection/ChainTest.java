/*
 * Exercises Chain, which keeps ChainLink elements ordered by the position each link stores. The
 * constructor sorts links by position and rejects duplicates, addNew numbers a link after the last
 * one, and insertNew shifts later positions only as far as the first gap. Moves swap neighbours
 * without leaving the ends, and positions stay numbered by order. Listeners receive one event per
 * change until removed through the returned Disposable or removeChainListener.
 */
package com.pelroza.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.pelroza.utils.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ChainTest
{
    /**
     * Minimal link whose position the chain reads when sorting and writes when renumbering.
     */
    static class Link implements ChainLink
    {
        private int position;

        Link(int position)
        {
            this.position = position;
        }

        public void setChainPosition(int position)
        {
            this.position = position;
        }

        public int getChainPosition()
        {
            return position;
        }
    }

    /**
     * Collects positions in chain order so a whole numbering can be asserted as one string.
     */
    private static int[] positions(Chain<Link> chain)
    {
        int[] positions = new int[chain.size()];
        for (int i = 0; i < positions.length; i++) positions[i] = chain.elements().get(i).getChainPosition();
        return positions;
    }

    @Test
    public void sortsByPositionAndNumbersNewElements()
    {
        Link a = new Link(1), b = new Link(3), c = new Link(5);
        Chain<Link> chain = new Chain<Link>(Arrays.asList(c, a, b));
        assertEquals(Arrays.asList(a, b, c), chain.elements());
        Link d = new Link(0);
        chain.addNew(d);
        // The last position was 5, so the appended link gets 6; in an empty chain the same link
        // gets 0.
        assertEquals(6, d.getChainPosition());
        Chain<Link> empty = new Chain<Link>();
        empty.addNew(d);
        assertEquals(0, d.getChainPosition());
    }

    @Test(expected = IllegalStateException.class)
    public void equalPositionsAreInvalid()
    {
        // Two links at position 2 make the constructor throw IllegalStateException.
        new Chain<Link>(Arrays.asList(new Link(2), new Link(2)));
    }

    @Test
    public void insertRenumbersUpToTheFirstGap()
    {
        Chain<Link> chain = new Chain<Link>(Arrays.asList(new Link(0), new Link(1), new Link(2), new Link(5)));
        // Into 0, 1, 2, 5 the new link takes 1, the old 1 and 2 become 2 and 3, and 5 stays
        // because 4 was free; inserting at 0 next shifts 0 to 3 up to 1 to 4.
        chain.insertNew(1, new Link(0));
        assertEquals("[0, 1, 2, 3, 5]", Arrays.toString(positions(chain)));
        chain.insertNew(0, new Link(0));
        assertEquals("[0, 1, 2, 3, 4, 5]", Arrays.toString(positions(chain)));
    }

    @Test
    public void movesSwapNeighboursButNotPastTheEnds()
    {
        Link a = new Link(0), b = new Link(1), c = new Link(2);
        Chain<Link> chain = new Chain<Link>(Arrays.asList(a, b, c));
        // b and a swap places and also positions, so the numbering stays 0, 1, 2.
        chain.moveUp(b);
        assertEquals(Arrays.asList(b, a, c), chain.elements());
        assertEquals("[0, 1, 2]", Arrays.toString(positions(chain)));
        // b is already first and c already last, so the next two calls change nothing; only
        // moveDown(a) swaps a past c.
        chain.moveUp(b);
        chain.moveDown(c);
        chain.moveDown(a);
        assertEquals(Arrays.asList(b, c, a), chain.elements());
        assertEquals("[0, 1, 2]", Arrays.toString(positions(chain)));
        assertSame(c, chain.getNext(b));
        // The last link has no next and the first has no previous, so both lookups give null.
        assertNull(chain.getNext(a));
        assertSame(c, chain.getPrevious(a));
        assertNull(chain.getPrevious(b));
    }

    @Test
    public void listenersGetEventsUntilRemoved()
    {
        Chain<Link> chain = new Chain<Link>();
        List<ChainEvent<Link>> events = new ArrayList<ChainEvent<Link>>();
        ChainListener<Link> listener = events::add;
        Disposable registration = chain.addChainListener(listener);
        Link a = new Link(0), b = new Link(0);
        chain.addNew(a);
        chain.addNew(b);
        // The swap adds one CHANGED event, making four in total with two adds and the removal.
        chain.moveUp(b);
        chain.remove(a);
        assertEquals(4, events.size());
        assertEquals(ChainEvent.ADDED, events.get(0).getType());
        assertSame(a, events.get(0).getElement());
        assertSame(chain, events.get(0).getChain());
        assertEquals(ChainEvent.CHANGED, events.get(2).getType());
        assertEquals(ChainEvent.REMOVED, events.get(3).getType());
        assertSame(a, events.get(3).getElement());
        // After dispose, and after adding and removing the listener again, none of the later
        // changes add events, so the count stays 4.
        registration.dispose();
        chain.addNew(a);
        chain.addChainListener(listener);
        chain.removeChainListener(listener);
        chain.remove(a);
        assertEquals(4, events.size());
    }
}
