/*
 * Builds a drop-down control from an inflated layout: a header row showing the selected text, a
 * detail line and an icon, and a list below it that the header toggles open or closed. Callers
 * supply the list adapter and listeners. Item clicks are forwarded after the control records
 * whether the last row was chosen. Text updates are posted to the view's message queue instead of
 * being applied at once, and showList keeps mShowList in step with the list's visibility and the
 * icon's enabled state.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.yy.mobile.plugin.main.R;
import com.yy.mobile.util.StringUtils;

public class WebStyleSpinner extends LinearLayout {

	private View mSelectedItem;
	private TextView mSelectedItemInfoField;
	private TextView mSelectedItemDetailField;
    private ImageView mSelectedItemIcon;
	private ListView mList;
	private View mRootView;
	/**
	 * Mirrors the list's visibility; it changes only through the header click and showList.
	 */
	private boolean mShowList = false;

    public boolean isListShown() {
        return mShowList;
    }

    /**
     * Extra callback that runs after the header's own toggle handling.
     */
    private OnClickListener onSelectedItemClickListener = null;

	public WebStyleSpinner(Context context) {
		super(context);
		init();
	}

	public WebStyleSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void setOnSelectedItemClickListener(OnClickListener l) {
		onSelectedItemClickListener = l;
	}

	/**
	 * Both setters only set the adapter on the inner list; a BaseAdapter is also a ListAdapter.
	 */
	public void setListAdater(ListAdapter adapter) {
		mList.setAdapter(adapter);
	}

	public void setAdapter(BaseAdapter adapter) {
	    mList.setAdapter(adapter);
	}

	private AdapterView.OnItemClickListener onItemClickListener = null;

	public void setListItemOnClickListener(AdapterView.OnItemClickListener l) {
		onItemClickListener = l;
	}

	/**
	 * Null or empty text is ignored and the previous text stays; otherwise the change is posted to
	 * run later on the view's thread.
	 */
	public void updateSelectedItemInfo(final String info) {
	    if(!StringUtils.isNullOrEmpty(info)){
            mSelectedItemInfoField.post(new Runnable() {

                @Override
                public void run() {
                    mSelectedItemInfoField.setText(info);
                }
            });
        }

	}

	public void updateSelectedItemInfo(final String info, final int color) {
        if(!StringUtils.isNullOrEmpty(info)){
            mSelectedItemInfoField.post(new Runnable() {

                @Override
                public void run() {
                    mSelectedItemInfoField.setText(info);
                    mSelectedItemInfoField.setTextColor(color);
                }
            });
        }

    }

	/**
	 * Unlike the info setters, this applies any value, including null or empty; it posts through
	 * the info field but sets the detail field.
	 */
	public void updateSelectedItemDetail(final String info) {
		mSelectedItemInfoField.post(new Runnable() {

			@Override
			public void run() {
				mSelectedItemDetailField.setText(info);
			}
		});

	}

	/**
	 * True when the most recent item click or setSelection targeted the final row, e.g. position 4
	 * of 5 rows.
	 */
	private boolean isLastItemSelect = false;

	public boolean getIsLastItemSelected() {
	    return this.isLastItemSelect;
    }

	private void init() {
		LayoutInflater layoutInflater = LayoutInflater
				.from(getContext());
		// Inflating with this view as root attaches the layout's views as children of the spinner.
		mRootView = layoutInflater.inflate(
				R.layout.layout_web_style_spinner, this);

		mSelectedItem = mRootView.findViewById(R.id.select_info);
		mSelectedItemInfoField = (TextView) mRootView.findViewById(R.id.info);
		mSelectedItemDetailField = (TextView) mRootView.findViewById(R.id.detail);
        mSelectedItemIcon = (ImageView)mRootView.findViewById(R.id.icon);
		mList = (ListView) mRootView.findViewById(R.id.list);

		mSelectedItem.setOnClickListener(selectedItemClickListener);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Recorded before the caller's listener runs, so that listener can already read
                // getIsLastItemSelected.
                isLastItemSelect = position==(parent.getCount()-1);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
            }
		});
	}

	private OnClickListener selectedItemClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Each header tap flips the list between open and shut.
			mShowList = !mShowList;
            showList(mShowList);
            if (mShowList) {
                // "input_method" is the input method service name; the keyboard is hidden only
                // when the list opens.
                InputMethodManager imm = (InputMethodManager) getContext()
                        .getSystemService("input_method");

                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
			if (onSelectedItemClickListener != null) {
				onSelectedItemClickListener.onClick(v);
			}
		}
	};

	public void showList(boolean showOrHide) {
	    this.mShowList = showOrHide;
		int visiblility = showOrHide ? View.VISIBLE : View.GONE;
		mList.setVisibility(visiblility);
		// The icon is disabled while the list is shown and enabled while it is hidden.
		mSelectedItemIcon.setEnabled(!showOrHide);

	}

	public void setSelection(int position) {
        this.mList.setSelection(position);
        // Compares against the list's current count minus one, so position 3 of a 4-row list marks
        // the last item.
        this.isLastItemSelect = position==(mList.getCount()-1);
    }


}
