/*
 * Builds a two-entry selection bar and, when an entry is tapped, fills one shared menu container
 * with a scrollable list of cities or of sexes. init fills the bar and closes the menu. Each menu
 * is rebuilt through menu(), which clears the container first, so only one list is ever shown.
 * Cities load asynchronously from CityDataManager and are drawn on the main thread. A pick closes
 * the menu and posts an event that carries either the chosen city or the chosen sex, with the
 * other argument null.
 */
package com.yy.mobile.ui.social;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.yy.mobile.plugin.main.PluginBus;
import com.yy.mobile.plugin.main.events.ISocialSelectCityOrSexEventArgs;
import com.yy.mobile.ui.cityselect.bean.City;
import com.yy.mobile.ui.cityselect.bean.CityListEntity;
import com.yy.mobile.ui.cityselect.db.CityDataManager;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.user.Gender;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The nearby list's city / sex selection: a bar with the two choices, and a menu listing the
 * cities (hot ones first) or the sexes. A pick is posted on the plug-in bus as
 * ISocialSelectCityOrSexEventArgs and the menu closes.
 */
public class CityOrSexMenuController {

    private static final String TAG = "CityOrSexMenuController";

    private final ViewGroup mMenuContainer;
    private final ViewGroup mSelectLayout;
    /**
     * Subscription of the latest city load. A new tap disposes it first, so an older load that
     * finishes late cannot redraw the menu over a newer one.
     */
    private Disposable mCityLoad;

    /**
     * Either group may be null. If the bar is null, init does nothing; if the container is null,
     * the menu methods skip their work.
     */
    public CityOrSexMenuController(ViewGroup menuContainer, ViewGroup selectLayout) {
        mMenuContainer = menuContainer;
        mSelectLayout = selectLayout;
    }

    /** Fills the selection bar; its entries open the city or the sex menu. */
    public void init() {
        if (mSelectLayout == null) {
            return;
        }
        // Clearing first lets init be called again without doubling the two entries.
        mSelectLayout.removeAllViews();
        mSelectLayout.addView(entry(mSelectLayout.getContext(), "选择城市", v -> showCities()));
        mSelectLayout.addView(entry(mSelectLayout.getContext(), "选择性别", v -> showSexes()));
        // The menu starts closed until an entry is tapped.
        hideMenu();
    }

    private void showCities() {
        if (mCityLoad != null) {
            mCityLoad.dispose();
        }
        // Results are moved to the main thread because showCityMenu adds views. A failed load is
        // only logged, and whatever the container showed before stays as it was.
        mCityLoad = CityDataManager.getAllCities()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showCityMenu, error -> MLog.error(TAG, "load cities", error));
    }

    private void showCityMenu(CityListEntity entity) {
        // Hot cities come first, then the full list, and nothing is removed, so a city in both
        // lists appears twice. If both lists are null, the menu opens empty.
        List<City> cities = new ArrayList<>();
        if (entity.hot != null) {
            cities.addAll(entity.hot);
        }
        if (entity.all != null) {
            cities.addAll(entity.all);
        }
        // The menu is built only after the list is collected. With no container there is nowhere
        // to draw, and the load result is dropped.
        LinearLayout list = menu();
        if (list == null) {
            return;
        }
        for (final City city : cities) {
            // Each entry captures its own city, so a tap posts that city with a null sex.
            list.addView(entry(list.getContext(), city.getName(), v -> pick(city, null)));
        }
    }

    private void showSexes() {
        LinearLayout list = menu();
        if (list == null) {
            return;
        }
        list.addView(entry(list.getContext(), "男", v -> pick(null, Gender.Male)));
        list.addView(entry(list.getContext(), "女", v -> pick(null, Gender.Female)));
        // The no-preference entry posts Gender.Unknown, not a null sex, so listeners can tell it
        // apart from a city pick.
        list.addView(entry(list.getContext(), "不限", v -> pick(null, Gender.Unknown)));
    }

    private LinearLayout menu() {
        if (mMenuContainer == null) {
            return null;
        }
        // Clearing replaces any list already open, so switching from the city menu to the sex menu
        // never stacks two lists.
        mMenuContainer.removeAllViews();
        ScrollView scroll = new ScrollView(mMenuContainer.getContext());
        LinearLayout list = new LinearLayout(mMenuContainer.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        scroll.addView(list);
        // The height wraps the content, and the ScrollView lets a long city list scroll within it.
        mMenuContainer.addView(scroll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mMenuContainer.setVisibility(View.VISIBLE);
        return list;
    }

    private void pick(City city, Gender sex) {
        // The menu closes before the event goes out, whichever entry was tapped.
        hideMenu();
        PluginBus.INSTANCE.get().post(new ISocialSelectCityOrSexEventArgs(city, sex));
    }

    private void hideMenu() {
        if (mMenuContainer != null) {
            mMenuContainer.removeAllViews();
            mMenuContainer.setVisibility(View.GONE);
        }
    }

    private static TextView entry(Context context, CharSequence text, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // The padding is 12 dp turned into pixels. For example, density 3.0 gives 36 px, and
        // density 2.625 gives 31.5, which the cast truncates to 31.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(listener);
        return view;
    }
}
