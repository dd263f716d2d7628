/*
 * Shows a full-screen, transparent dialog with one text field and an enter button, so a caller can
 * collect a line of text. Callers set the hint, initial content, input type and callback before
 * the view is created, because onCreateView copies those fields into the EditText once. Typed text
 * goes out through textChangeCallback on every edit and through enterCallback when enter is
 * tapped. The dialog closes when the root view is clicked, when enter is tapped, or when the
 * keyboard helper reports the soft keyboard closed. The back key is swallowed.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.yy.mobile.plugin.main.R
import com.yy.mobile.ui.utils.SoftKeyboardStateHelper
import com.yy.mobile.util.log.MLog

class WebViewDialogFragment : DialogFragment() {
    private lateinit var edit: EditText
    private lateinit var input_enter: TextView
    private lateinit var rootView: View
    val TAG = WebViewDialogFragment::class.java.getSimpleName();

    private var hint = "";
    private var content = "";
    private var imeType = 0;


    /**
     * Builds a borderless window that fills the screen with no title or dim behind it, so only the
     * inflated layout shows. requestWindowFeature runs before any content is set, as Android
     * requires.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog =  super.onCreateDialog(savedInstanceState);
        var params :  WindowManager.LayoutParams;
        dialog.run {
            setCanceledOnTouchOutside(false);
            // Returning true for the back key consumes it, so the dialog closes only through the
            // clicks or the keyboard-close listener below. Every other key falls through.
            setOnKeyListener(DialogInterface.OnKeyListener { p0, p1, p2 ->
                if (p1 == KeyEvent.KEYCODE_BACK){
                    true;
                } else
                    false;
            });
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (window != null){
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
                window!!.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
                window!!.decorView.setPadding(0,0,0,0);
                params = window!!.attributes;
                params.width = MATCH_PARENT;
                params.height = MATCH_PARENT;
                window!!.attributes = params;
                // Keeps the keyboard hidden when the window first appears and resizes the window
                // around it. onCreateView then opens the keyboard itself.
                window!!.setSoftInputMode(SOFT_INPUT_STATE_HIDDEN or SOFT_INPUT_ADJUST_RESIZE);
                window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        return dialog;
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.webview_edit_dialog_layout, container);
        // Registered before the keyboard is shown, so the close event that follows an opened
        // keyboard dismisses the dialog.
        initKeyboardListener();
        edit = rootView.findViewById(R.id.edit);
        input_enter = rootView.findViewById(R.id.input_enter);
        // Posted so that focus and the keyboard request run after the view is attached. Context is
        // cast to Activity, so the fragment must be hosted by one.
        edit.post {
            edit.requestFocus();
            showIME(context as Activity, edit);
        }
        edit.addTextChangedListener(object :TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
               // Fires after every change, including the setText below that seeds the initial
               // content.
               webViewEnterCallback?.textChangeCallback(edit.text.toString());
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        // A click on the root view itself hides the keyboard and closes without reporting the
        // text.
        rootView.setOnClickListener {
            hideIME(context as Activity, edit)
            dismiss()
        }
        // Reports the current text first, then hides the keyboard and dismisses.
        input_enter.setOnClickListener {
            webViewEnterCallback?.enterCallback(edit.text.toString())
            hideIME(context as Activity, edit)
            dismiss()
        }
        edit.hint = hint;
        edit.setText(content);
        // For example, setImeType(3) gives a numeric keyboard, while 0 or any value outside 1..3
        // keeps the layout's input type.
        when (imeType) {
            // email address
            1 -> {
                edit.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            // text
            2-> {
                edit.inputType = InputType.TYPE_CLASS_TEXT
            }
            // number
            3 -> {
                edit.inputType = InputType.TYPE_CLASS_NUMBER
            }
            // default: keep the layout's input type
            else -> {
            }
        }
        return rootView;
    }

    /**
     * When no view is given, falls back to the activity's focused view, and does nothing if there
     * is none.
     */
    private fun showIME(activity: Activity, view: View?) {
        var view = view
        if (view == null) {
            view = activity.currentFocus
            if (view == null) return
        }
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    /**
     * Does nothing when either argument is null. The token comes from the given view's window.
     */
    fun hideIME(context: Context?, v: View?) {
        if (context == null || v == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }
    /**
     * Optional: every use is null-safe, so the dialog works without a callback.
     */
    private var webViewEnterCallback: WebViewEnterCallback? = null;

    interface WebViewEnterCallback{
        fun enterCallback(content: String);
        fun closeCallback();
        fun textChangeCallback(content: String);
    }

    fun setEnterCallback(callback: WebViewEnterCallback){
        this.webViewEnterCallback = callback;
    }

    /**
     * Like setContent and setImeType, this is read only in onCreateView, so later calls do not
     * change a field already shown.
     */
    fun setHint(hint: String){
        this.hint = hint;
    }

    fun setContent(content: String){
        this.content = content;
    }

    fun setImeType(type: Int){
        this.imeType = type;
    }

    /**
     * Watches the activity's decor view. A reported keyboard close dismisses with state loss
     * allowed, so the dismiss can still run after the host has saved its state.
     */
    private fun initKeyboardListener() {
        (context as Activity).window.decorView.let { decorView ->
            val helper = SoftKeyboardStateHelper(decorView)
            helper.addSoftKeyboardStateListener(object : SoftKeyboardStateHelper.SoftKeyboardStateListener {
                override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                    MLog.debug(TAG, "onSoftKeyboardOpened: $keyboardHeightInPx")
                }

                override fun onSoftKeyboardClosed() {
                    MLog.debug(TAG, "onSoftKeyboardClosed")
                    dismissAllowingStateLoss();
                }
            })
        }
    }

}
