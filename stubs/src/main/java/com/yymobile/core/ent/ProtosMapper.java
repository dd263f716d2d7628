// Stand-in for the app's cores: ProtosMapper, the registry of protocol classes and of cores by max type, which hands
// received protocols to those cores.
package com.yymobile.core.ent;

import com.yymobile.core.AbstractBaseCore;
import com.yymobile.core.ent.event.IEntClient_onReceive_EventArgs;
import com.yymobile.core.ent.protos.IEntProtocol;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProtosMapper {

    private static final Set<Class<? extends IEntProtocol>> sProtocols = new LinkedHashSet<>();
    private static final Map<Long, List<AbstractBaseCore>> sCores = new HashMap<>();

    @SafeVarargs
    public static synchronized void add(Class<? extends IEntProtocol>... classes) {
        sProtocols.addAll(Arrays.asList(classes));
    }

    @SafeVarargs
    public static synchronized void remove(Class<? extends IEntProtocol>... classes) {
        sProtocols.removeAll(Arrays.asList(classes));
    }

    public static synchronized void registerAbstractCore(long maxType, AbstractBaseCore core) {
        List<AbstractBaseCore> cores = sCores.get(maxType);
        if (cores == null) {
            cores = new ArrayList<>();
            sCores.put(maxType, cores);
        }
        if (!cores.contains(core)) {
            cores.add(core);
        }
    }

    /** Hands a received protocol to the cores registered for its max type. */
    public static void receive(IEntProtocol protocol) {
        List<AbstractBaseCore> cores;
        synchronized (ProtosMapper.class) {
            cores = new ArrayList<>(sCores.getOrDefault(protocol.getMaxType().longValue(), new ArrayList<>()));
        }
        for (AbstractBaseCore core : cores) {
            core.onProtocolSuccess(new IEntClient_onReceive_EventArgs(protocol));
        }
    }
}
