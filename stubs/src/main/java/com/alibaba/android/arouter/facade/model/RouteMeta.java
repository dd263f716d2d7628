// Stand-in for the ARouter fork: one route of the route table (what it leads to, its extras flags and typed params).
package com.alibaba.android.arouter.facade.model;

import com.alibaba.android.arouter.facade.enums.RouteType;

import java.util.Map;

public class RouteMeta {
    private RouteType type;
    private Class<?> destination;
    private String path;
    private String group;
    private Map<String, Integer> paramsType;
    private int priority = -1;
    private int extra;
    private String name;

    public RouteMeta() {
    }

    public static RouteMeta build(RouteType type, Class<?> destination, String path, String group,
                                  Map<String, Integer> paramsType, int priority, int extra, String name) {
        RouteMeta meta = new RouteMeta();
        meta.type = type;
        meta.destination = destination;
        meta.path = path;
        meta.group = group;
        meta.paramsType = paramsType;
        meta.priority = priority;
        meta.extra = extra;
        meta.name = name;
        return meta;
    }

    /** Copies the route's target, flags and params onto this one (the path stays). */
    protected void copyRoute(RouteMeta meta) {
        type = meta.type;
        destination = meta.destination;
        group = meta.group;
        paramsType = meta.paramsType;
        priority = meta.priority;
        extra = meta.extra;
        name = meta.name;
    }

    public RouteType getType() {
        return type;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public String getPath() {
        return path;
    }

    protected void setPath(String path) {
        this.path = path;
    }

    public String getGroup() {
        return group;
    }

    protected void setGroup(String group) {
        this.group = group;
    }

    /** Query parameter name -> type kind (0 boolean, 1 byte, 2 short, 3 int, 4 long, 5 char, 6 float, 7 double, 8 string, 9 serializable, 10 parcelable, 11 object). */
    public Map<String, Integer> getParamsType() {
        return paramsType;
    }

    public int getPriority() {
        return priority;
    }

    public int getExtra() {
        return extra;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "RouteMeta{type=" + type + ", destination=" + destination + ", path='" + path + "', group='" + group
                + "', extra=" + extra + ", name='" + name + "'}";
    }
}
