/*
 * Lets a Chain read and rewrite each element's ordering position.
 */
package com.pelroza.collection;

public interface ChainLink
{
    public void setChainPosition(int position);
    public int getChainPosition();
}
