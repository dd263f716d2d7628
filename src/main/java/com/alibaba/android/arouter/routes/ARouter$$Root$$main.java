/*
 * Builds the root index, which maps each route group name to the list of group classes that can
 * load that group's routes. For every name, loadInto takes the list already in the caller's map,
 * or a new one if the name is absent, appends this module's class and stores the list back.
 * Because of this, several modules can add classes under one name without overwriting each other.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ARouter$$Root$$main implements IRouteRoot {
  @Override
  public void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes) {
    // One variable is reused for every group. It holds either the caller's existing list or a
    // fresh one.
    List<Class<? extends IRouteGroup>> tmp;
    // If another module already filled "Discovery", its list is fetched and extended rather than
    // replaced.
    tmp =routes.get("Discovery");
    // A missing name returns null, so a new empty list is made. For example, an empty map ends
    // with "Discovery" mapped to a one-element list.
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    // Appending keeps any classes already present ahead of this one. Running loadInto twice on the
    // same map would list this class twice.
    tmp.add(ARouter$$Group$$Discovery$$main.class);
    // The put is what stores a newly created list. For a list that was already there, it stores
    // the same reference again.
    routes.put("Discovery",tmp);
    // The same get, create-if-null, add and put steps repeat for each remaining name, in ASCII
    // order with capitalised names first.
    tmp =routes.get("Entrance");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$Entrance$$main.class);
    routes.put("Entrance",tmp);
    tmp =routes.get("FaceScoreMatch");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$FaceScoreMatch$$main.class);
    routes.put("FaceScoreMatch",tmp);
    tmp =routes.get("Follow");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$Follow$$main.class);
    routes.put("Follow",tmp);
    tmp =routes.get("FollowTab");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$FollowTab$$main.class);
    routes.put("FollowTab",tmp);
    tmp =routes.get("Gallary");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$Gallary$$main.class);
    routes.put("Gallary",tmp);
    tmp =routes.get("Im");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$Im$$main.class);
    routes.put("Im",tmp);
    tmp =routes.get("Living");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$Living$$main.class);
    routes.put("Living",tmp);
    tmp =routes.get("Main");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$Main$$main.class);
    routes.put("Main",tmp);
    tmp =routes.get("Media");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$Media$$main.class);
    routes.put("Media",tmp);
    tmp =routes.get("MessageCenter");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$MessageCenter$$main.class);
    routes.put("MessageCenter",tmp);
    tmp =routes.get("Nearby");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$Nearby$$main.class);
    routes.put("Nearby",tmp);
    tmp =routes.get("PersonPage");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$PersonPage$$main.class);
    routes.put("PersonPage",tmp);
    tmp =routes.get("PersonalCenter");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$PersonalCenter$$main.class);
    routes.put("PersonalCenter",tmp);
    tmp =routes.get("PluginBridge");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$PluginBridge$$main.class);
    routes.put("PluginBridge",tmp);
    tmp =routes.get("TinyVideo");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$TinyVideo$$main.class);
    routes.put("TinyVideo",tmp);
    tmp =routes.get("User");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$User$$main.class);
    routes.put("User",tmp);
    tmp =routes.get("Web");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$Web$$main.class);
    routes.put("Web",tmp);
    tmp =routes.get("YoungMode");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$YoungMode$$main.class);
    routes.put("YoungMode",tmp);
    // The lower-case names start here, since in ASCII every capital letter sorts before every
    // small letter.
    tmp =routes.get("arouter");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$arouter$$main.class);
    routes.put("arouter",tmp);
    // From "arouter" on, each class added is one shown with its own loadInto. Adding such a group
    // means adding a matching block here.
    tmp =routes.get("common");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$common$$main.class);
    routes.put("common",tmp);
    tmp =routes.get("dev");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$dev$$main.class);
    routes.put("dev",tmp);
    tmp =routes.get("gallery");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$gallery$$main.class);
    routes.put("gallery",tmp);
    tmp =routes.get("onepiece");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$onepiece$$main.class);
    routes.put("onepiece",tmp);
    tmp =routes.get("person");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$person$$main.class);
    routes.put("person",tmp);
    tmp =routes.get("setting");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$setting$$main.class);
    routes.put("setting",tmp);
    // The last block registers "test", whose group mixes a fragment route and a provider route.
    tmp =routes.get("test");
    if (tmp == null) {
      tmp =new ArrayList<Class<? extends IRouteGroup>>();
    }
    tmp.add(ARouter$$Group$$test$$main.class);
    // After this put, every name has at least one class in its list. Nothing is removed, so
    // entries from other modules stay.
    routes.put("test",tmp);
  }
}
