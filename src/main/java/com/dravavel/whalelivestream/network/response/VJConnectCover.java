/*
 * A list of VJConnectInfo that narrows ArrayList's Object-typed lookup and removal methods to
 * VJConnectInfo. Each Object override checks the type and passes a matching argument to a typed
 * overload that calls the ArrayList method; any other argument, null included, yields false or -1
 * without searching.
 */
package com.dravavel.whalelivestream.network.response;

import java.io.Serializable;
import java.util.ArrayList;

public final class VJConnectCover extends ArrayList<VJConnectInfo> implements Serializable {

    public boolean contains(VJConnectInfo VJConnectInfo) {
        return super.contains(VJConnectInfo);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof VJConnectInfo)
            return contains((VJConnectInfo) obj);
        else
            return false;
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(VJConnectInfo VJConnectInfo) {
        return super.indexOf(VJConnectInfo);
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof VJConnectInfo)
            return indexOf((VJConnectInfo) obj);
        else
            return -1;
    }

    public int lastIndexOf(VJConnectInfo VJConnectInfo) {
        return super.lastIndexOf(VJConnectInfo);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof VJConnectInfo)
            return lastIndexOf((VJConnectInfo) obj);
        else
            return -1;
    }

    /**
     * Goes through removeAt to ArrayList.remove(int), because an int argument selects the index
     * overload over remove(Object).
     */
    public final VJConnectInfo removeByIndex(int i) {
        return removeAt(i);
    }

    public boolean remove(VJConnectInfo VJConnectInfo) {
        return super.remove(VJConnectInfo);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof VJConnectInfo)
            return remove((VJConnectInfo) obj);
        else
            return false;
    }

    public VJConnectInfo removeAt(int i) {
        return remove(i);
    }

    @Override
    public final int size() {
        // getSize calls super.size directly, so this override and getSize do not recurse into each
        // other.
        return getSize();
    }
}
