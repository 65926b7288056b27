/*
 * Message that uploads timed state records grouped by an integer type, together with a set of app
 * ids and a key. Each type maps to a PushReqTypeStateList of PushReqState entries, each with a
 * state value and start and end times. splitBySize breaks one instance into several. It regroups
 * all states by start time and packs whole start-time groups, in ascending time order, into new
 * instances that each copy the app ids. toString, typeCount and stateCount give the log text and
 * sizes used during that split.
 */
package com.dallevex.mtp.pushsvc.msg;

import android.util.Log;
import android.util.Pair;

import com.dallevex.mtp.pushsvc.Marshallable;
import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.ArrayList;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class PushReqUploadTypeStates extends Marshallable
{
    /**
     * TreeSet, so app ids are unique and iterate in ascending order; splitBySize copies the whole
     * set into every piece it returns.
     */
    public Set<Integer> appIds = new TreeSet<Integer>();
    /**
     * In pieces built by splitBySize, set to the start time of the last group added, which is the
     * latest start time in that piece.
     */
    public long key;
    /**
     * Keyed by type; splitBySize keeps each list's type field equal to its map key.
     */
    public Map<Integer, PushReqTypeStateList> typeStates = new TreeMap<Integer, PushReqTypeStateList>();

    public PushReqUploadTypeStates()
    {
        super.setLength(35);
    }

    /**
     * Prints key and total state count, then the app ids, then each type list's own text; a null
     * map value prints as "null".
     */
    @Override
    public String toString()
    {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{").append("key=").append(key).append(", ").append("size=").append(stateCount()).append("; ");
        stringBuilder.append("appid=(");
        if(null != appIds)
        {
            for(Integer appId : appIds)
            {
                stringBuilder.append(" ").append(appId);
            }
        }
        stringBuilder.append(" ); ");
        if(null != typeStates)
        {
            for(Entry<Integer, PushReqTypeStateList> entry : typeStates.entrySet())
            {
                stringBuilder.append((null == entry.getValue()) ? "null" : entry.getValue().toString()).append("; ");
            }
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    /**
     * Number of type entries, or 0 when the map is null.
     */
    public int typeCount()
    {
        return (null != this.typeStates) ? this.typeStates.size() : 0;
    }

    /**
     * Sums the state list sizes over all types, skipping null lists. A null typeStates map is not
     * handled here, unlike in typeCount and toString.
     */
    public int stateCount()
    {
        int count = 0;
        for(Entry<Integer, PushReqTypeStateList> entry : typeStates.entrySet())
        {
            if(null == entry || null == entry.getValue() || null == entry.getValue().states)
            {
                continue;
            }
            count += entry.getValue().states.size();
        }
        return count;
    }

    /**
     * Returns null, after logging, when size is smaller than the number of types. Otherwise it
     * always returns at least one instance; with no states, that is a single instance holding only
     * the app ids, with key 0.
     */
    public ArrayList<PushReqUploadTypeStates> splitBySize(int size)
    {
        if(size < this.typeCount())
        {
            PushLog.getInstance().log("PushReqUploadTypeStates.splitBySize, invalid size=" + size + ", while type size=" + this.typeCount());
            return null;
        }

        ArrayList<PushReqUploadTypeStates> ret = new ArrayList<PushReqUploadTypeStates>();

        // group states by start time
        TreeMap<Long, ArrayList<Pair<Integer, PushReqState>>> map = new TreeMap<Long, ArrayList<Pair<Integer, PushReqState>>>();
        // Flattens every (type, state) pair into a TreeMap keyed by start time, so later packing
        // walks the groups from earliest to latest. Within one start time, pairs keep the
        // iteration order of typeStates.
        for(Entry<Integer, PushReqTypeStateList> typeEntry : typeStates.entrySet())
        {
            PushReqTypeStateList typeStateList = typeEntry.getValue();
            if(null == typeStateList || null == typeStateList.states)
            {
                continue;
            }
            int type = typeStateList.type;
            for(PushReqState state : typeStateList.states)
            {
                // Get-or-create the bucket for this start time; putting it back when it already
                // existed just replaces the entry with the same list.
                ArrayList<Pair<Integer, PushReqState>> reqStateListInMap = map.get(state.startTime);
                if(null == reqStateListInMap)
                {
                    reqStateListInMap = new ArrayList<Pair<Integer, PushReqState>>();
                }
                reqStateListInMap.add(new Pair<Integer, PushReqState>(type, state));
                map.put(state.startTime, reqStateListInMap);
            }
        }

        // Debug-only pass that logs each start-time group; it does not change the grouping.
        for(Entry<Long, ArrayList<Pair<Integer, PushReqState>>> entry : map.entrySet())
        {
            StringBuilder str = new StringBuilder();
            str.append("start=").append(entry.getKey()).append("; ");
            for(Pair<Integer, PushReqState> p : entry.getValue())
            {
                str.append("(type=").append(p.first).append(", start=").append(p.second.startTime).append(") ");
            }
            PushLog.getInstance().debug("PushReqUploadTypeStates.splitBySize " + str);
        }

        // Each returned piece gets a fresh TreeSet filled from this object's app ids, so pieces do
        // not share the set. The PushReqState objects themselves are added by reference, not
        // copied.
        PushReqUploadTypeStates reqUploadTypeStates = new PushReqUploadTypeStates();
        reqUploadTypeStates.appIds.addAll(this.appIds);
        for(Entry<Long, ArrayList<Pair<Integer, PushReqState>>> entry : map.entrySet())
        {
            Long startTime = entry.getKey();
            ArrayList<Pair<Integer, PushReqState>> type2StateList = entry.getValue();
            if(null == startTime || null == type2StateList)
            {
                Log.i("PushReqUploadTypeStates", "startTime == null or type2StateList == null");
                continue;
            }
            // A whole start-time group joins the current piece if the piece is still empty or if
            // the total stays within size; otherwise the current piece is closed and a new one
            // started. Groups are never split, so a single group larger than size still forms one
            // oversized piece. Example with size 3 and groups t10 (2 states), t20 (2), t30 (1):
            // t10 fills the empty piece (2); t20 would make 4 > 3, so the piece closes and a new
            // one takes t20 (2); t30 makes 3 ≤ 3 and joins it. The result is two pieces, with keys
            // 10 and 30.
            if(0 == reqUploadTypeStates.stateCount() || reqUploadTypeStates.stateCount() + type2StateList.size() <= size)
            {
            	Log.i("PushReqUploadTypeStates", "splitBySize reqUploadTypeStates and type2StateList size <= size");
                // add state to previous pushReqUploadTypeStates
            }
            else
            {
                // start new
                ret.add(reqUploadTypeStates);
                reqUploadTypeStates = new PushReqUploadTypeStates();
                reqUploadTypeStates.appIds.addAll(this.appIds);
            }
            // Overwritten on every group, so the key ends up as the latest start time in the
            // piece.
            reqUploadTypeStates.key = startTime;
            for(Pair<Integer, PushReqState> p : type2StateList)
            {
                Integer type = p.first;
                PushReqState state = p.second;
                if(null == type || null == state)
                {
                    continue;
                }
                PushReqTypeStateList typeStateList = reqUploadTypeStates.typeStates.get(type);
                if(null == typeStateList)
                {
                    typeStateList = new PushReqTypeStateList();
                    typeStateList.type = type;
                    reqUploadTypeStates.typeStates.put(type, typeStateList);
                }
                typeStateList.states.add(state);
            }
        }
        // The last piece is never added inside the loop, so it is appended here.
        ret.add(reqUploadTypeStates);
        return ret;
    }

    /**
     * One timed state record; startTime is the grouping key used by splitBySize.
     */
    public static class PushReqState extends Marshallable
    {
        public int state;
        public long startTime;
        public long endTime;

        @Override
        public String toString()
        {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("(state: ").append(state).append(", ").append("start=").append(startTime).append(", ").append("end=").append(endTime).append(")");
            return stringBuilder.toString();
        }

    }

    /**
     * States of one type; the states list starts empty, so callers can add to it straight away.
     * toString skips null entries.
     */
    public static class PushReqTypeStateList extends Marshallable
    {
        public int type;
        public ArrayList<PushReqState> states = new ArrayList<PushReqState>();

        @Override
        public String toString()
        {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("[type=").append(type).append(" :");
            if(null != states)
            {
                for(PushReqState state : states)
                {
                    if(null == state)
                    {
                        continue;
                    }
                    stringBuilder.append(" ").append(state.toString());
                }
            }
            stringBuilder.append("]");
            return stringBuilder.toString();
        }
    }

}
