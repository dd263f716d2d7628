/*
 * Screen for choosing one style from a list and submitting it. onCreate reads the current
 * ArtistNameInfo and an editable flag from the launching Intent. It builds one row map per style
 * plus a trailing 其他 row, and records the preselected choice in itemIntent. onItemClick moves the
 * selection and updates itemIntent. The save button compares the chosen index with artistStyle and
 * calls saveArtistNameFile. The response event reaches onSetUserArtistPropRsp, which on success
 * hands itemIntent back as the activity result.
 */
package com.yy.mobile.ui.profile.anchor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.plugin.main.R;
import com.yy.mobile.plugin.main.events.IArtistNameClient_onSetUserArtistPropRsp_EventArgs;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.ui.widget.extend.RxViewExt;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.artist.ArtistNameInfo;
import com.yymobile.core.artist.ArtistNameProtocol;
import com.yymobile.core.artist.IArtistNameCore;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主播特色设置页面
 */
public class AnchorCharacteristicActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = "AnchorCharacteristicActivity";

    /**
     * Keys and result code for itemIntent. The index extra holds the row position, or -1 for the
     * 其他 row.
     */
    public static final String RESULT_SELECT_STYLE = "result_select_style";
    public static final String RESULT_SELECT_STYLE_INDEX = "result_select_style_index";
    public static final int RESULT_CODE = 4;
    /**
     * 主播风格信息.
     */
    private ArtistNameInfo artistNameInfo = new ArtistNameInfo();
    /**
     * Rows are maps with keys itemTextName and itemSelect, where "1" marks the selected row and
     * "0" the others.
     */
    private AnchorCharacteristicAdapter adapter;
    /**
     * Holds the current choice. The save button reads it, and it is the Intent passed to setResult
     * on success.
     */
    private Intent itemIntent = new Intent();
    /**
     * 本月是否能够修主播特色.
     */
    private boolean bArtistStyleEditable = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_anchor_characteristic);
        SimpleTitleBar titleBar = (SimpleTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitlte("主播特色");
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView characteristicList = (ListView) findViewById(R.id.characteristic_list);
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();

        // With no launching Intent the method returns before the adapter, the item listener and
        // the save handler are set up.
        if (getIntent() == null){
            return ;
        }
        bArtistStyleEditable = getIntent().getBooleanExtra("artistStyleEditable",true);
        // Replaced wholesale by the extra and may be null. In that case no rows are built and the
        // list stays empty.
        artistNameInfo = (ArtistNameInfo) getIntent().getSerializableExtra("artistNameInfo");
        if (artistNameInfo != null && !StringUtils.isEmptyString(artistNameInfo.artistStyle) && artistNameInfo.styleList != null) {
            try {
                int nSize = artistNameInfo.styleList.size();
                // artistStyle stores the selected index as text. A non-numeric value throws here,
                // before the loop, so the catch below leaves the list empty.
                int nIndex = Integer.parseInt(artistNameInfo.artistStyle);
                for (int i = 0;i < nSize;i++) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("itemTextName", artistNameInfo.styleList.get(i));
                    // Marks the row whose position equals the stored index. For example,
                    // artistStyle "2" with styles [a, b, c] marks c and stores c with index 2 in
                    // itemIntent.
                    if ( ( nIndex == i ) && ( nIndex >= 0 ) && ( nIndex <= nSize ) ) {
                        map.put("itemSelect", "1");
                        itemIntent.putExtra(RESULT_SELECT_STYLE, artistNameInfo.styleList.get(i));
                        // A fetched style that is literally named 其他 is recorded with index -1,
                        // the same as the appended row.
                        if (artistNameInfo.styleList.get(i).equals("其他")) {
                            itemIntent.putExtra(RESULT_SELECT_STYLE_INDEX, -1);
                        }else {
                            itemIntent.putExtra(RESULT_SELECT_STYLE_INDEX, i);
                        }
                    }else {
                        map.put("itemSelect", "0");
                    }
                    list.add(map);
                }

                // Always appends a 其他 row after the fetched styles. It starts unselected and is
                // marked only when the stored index is -1.
                Map<String, String> map = new HashMap<String, String>();
                map.put("itemTextName", "其他");
                map.put("itemSelect", "0");
                if ((nIndex == -1)) {
                    map.put("itemSelect", "1");
                    itemIntent.putExtra(RESULT_SELECT_STYLE, "其他");
                    itemIntent.putExtra(RESULT_SELECT_STYLE_INDEX, -1);
                }
                list.add(map);
            }catch (Throwable throwable){
                MLog.error(TAG,throwable);
            }
        }
        adapter = new AnchorCharacteristicAdapter(this, list);
        characteristicList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        characteristicList.setOnItemClickListener(this);
        TextView anchorCharacteristicSave = (TextView) findViewById(R.id.anchorCharacteristicSave);

        RxViewExt.safelyClicks(anchorCharacteristicSave, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if(checkNetToast() ){
                    // When editing is not allowed, the user is told and the style info is queried
                    // again instead of sending a save.
                    if (bArtistStyleEditable) {
                        // Without a recorded choice the click does nothing.
                        if (itemIntent != null && itemIntent.hasExtra(RESULT_SELECT_STYLE)) {
                            // The default 1 applies only if the index extra is absent. The check
                            // compares text, so picking the row whose index equals artistStyle
                            // (for example 3 against "3") shows a no-change toast and sends
                            // nothing.
                            int nNewSelect = itemIntent.getIntExtra(RESULT_SELECT_STYLE_INDEX, 1);
                            if (artistNameInfo.artistStyle.equals(String.valueOf(nNewSelect))) {
                                toast("主播特色没有修改");
                                return;
                            }
                            String strStyle = String.valueOf(nNewSelect);
                            saveArtistNameFile(strStyle);
                        }
                    }else {
                        toast("当月已经修改过主播特色");

                        IArtistNameCore artistNameCore = CoreFactory.getCore(IArtistNameCore.class);
                        // Re-queries the user's style info with a null argument after the refusal
                        // toast.
                        artistNameCore.queryUserArtistNameInfo(null);
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {

        // Without network the selection flags and itemIntent stay unchanged, although the list is
        // still refreshed below.
        if(checkNetToast()){
            Map<String, String> itemMap = null;
            List<Map<String, String>> listInfo = adapter.getData();
            if(null != listInfo){
                int nCount = listInfo.size();
                for(int i=0 ; i<nCount; i++){
                    itemMap = listInfo.get(i);
                    if(null != itemMap){
                        // Only the tapped row is marked. The 其他 row records index -1, and every
                        // other row records its position.
                        if(i == pos){
                            itemMap.put("itemSelect", "1");
                            itemIntent.putExtra(RESULT_SELECT_STYLE,itemMap.get("itemTextName"));
                            if(itemMap.get("itemTextName").equals("其他")){
                                itemIntent.putExtra(RESULT_SELECT_STYLE_INDEX,-1);
                            }else {
                                itemIntent.putExtra(RESULT_SELECT_STYLE_INDEX,i);
                            }
                        }else{
                            itemMap.put("itemSelect", "0");
                        }
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Builds the save request. extendInfo always carries the uid, while the style goes into both
     * maps only when artistStyle is non-empty. Nothing is returned here.
     */
    private void saveArtistNameFile(String artistStyle) {
        // 保存到服务端
        Map<Uint32, String>  artistProp = new HashMap<Uint32, String> ();
        Map<String, String> extendInfo = new HashMap<String, String>();
        extendInfo.put("uid", String.valueOf(artistNameInfo.uid));
        if (!StringUtils.isEmptyString(artistStyle)) {
            extendInfo.put("artistStyle", artistStyle);
            artistProp.put(ArtistNameProtocol.PSetUserArtistPropReq.ARTISTNAME_KEY_STYLE, artistStyle);
        }
        IArtistNameCore artistNameCore = CoreManager.getCore(IArtistNameCore.class);
        artistNameCore.setUserArtistPropReq(artistProp, extendInfo);
    }

    /**
     * Delivered through the generated event binder from the plugin_main bus. It is ignored unless
     * the activity is resumed.
     */
    @BusEvent(busType = 1, busName = "plugin_main")
    public void onSetUserArtistPropRsp(IArtistNameClient_onSetUserArtistPropRsp_EventArgs busEventArgs) {
        long result = busEventArgs.getResult();

        if (isResume()) {
            // 0 returns itemIntent with RESULT_CODE and closes the screen. 4 and 8 show failure
            // toasts, and any other code has no visible effect.
            if (result == 0L) {
                setResult(RESULT_CODE,itemIntent);
                finish();
            } else if (result == 4L) {

                Toast.makeText(AnchorCharacteristicActivity.this, "表演风格修改失败", 0).show();
            } else if (result == 8L) {

                Toast.makeText(AnchorCharacteristicActivity.this, "当月已经修改过主播特色", 0).show();
            }


        }
    }

    /**
     * Created lazily on first bind and reused, so later binds go through the same binder and its
     * invoke guard.
     */
    private EventBinder mEventBinder;
    @Override
    public void onEventBind() {
        super.onEventBind();
        if (mEventBinder == null) {
            mEventBinder = new AnchorCharacteristicActivity$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Unbinding before any bind is a no-op, since the binder is still null.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
