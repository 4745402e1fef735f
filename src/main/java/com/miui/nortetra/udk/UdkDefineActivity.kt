/*
 * Lets the user type a custom wake word, checks it with an online service, and on acceptance opens
 * the training screen with that word. onCreate restores the word from saved state or the launching
 * intent, and initViews wires a text watcher that enables the check button only for non-blank
 * input. A click checks connectivity, captures the word and calls startOnlineCheck. That cancels
 * any earlier check and runs checkTriggerWord in a lifecycle coroutine on a background dispatcher,
 * which switches to the main thread to close the dialog and branch on the response. The shared
 * fields udkWord, checkJob and progressDialog tie these steps together, and onStop tears down any
 * running check.
 */
package com.miui.nortetra.udk

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.lifecycle.coroutineScope
import com.miui.nortetra.R
import com.miui.nortetra.WakeTrainingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import miuix.androidbasewidget.widget.StateEditText
import miuix.appcompat.app.AppCompatActivity
import miuix.appcompat.app.ProgressDialog
import org.json.JSONException
import org.json.JSONObject
import app.audio.CommonUtil
import app.audio.NetUtils
import util.NetworkChecker
import app.audio.PrivacyStateChecker
import nortetra.core.AppEnvironment
import logging.Logger2

class UdkDefineActivity : AppCompatActivity(), View.OnClickListener {
    private var checkButton: Button? = null
    /**
     * Holds the running online check so resetCheckTask can cancel it.
     */
    private var checkJob: Job? = null
    /**
     * Replaced on every check, so dismissProgressDialog only ever acts on the most recent dialog.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * The word in effect. It is set only in onCreate and onClick, and it is what gets sent for
     * checking and passed to training.
     */
    private var udkWord = ""
    private var wordEditText: StateEditText? = null
    private var wordFilled = false

    /**
     * Runs on every resume and, on the first resume only, puts the cursor after the last
     * character, e.g. "hello" selects at 5. Text typed but not yet submitted is kept on later
     * resumes, and setting non-blank text fires the watcher that enables the check button.
     */
    private fun fillEditTextWithWord() {
        wordEditText?.let {
            if (!wordFilled) {
                it.setText(udkWord)
                wordFilled = true
                it.setSelection(udkWord.length)
            }
            it.requestFocus()
        }
    }

    private fun showToast(string: String?) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).apply {
            setText(string)
            show()
        }
    }

    /**
     * Resetting first means at most one check and one dialog exist at a time. The job lives in the
     * lifecycle scope, so it is also cancelled when the activity is destroyed.
     */
    private fun startOnlineCheck() {
        resetCheckTask()
        progressDialog = createProgressDialog()
        checkJob = lifecycle.coroutineScope.launch(Dispatchers.Default) {
            checkTriggerWord(udkWord)
        }
    }

    /**
     * The network call runs on the caller's background dispatcher, and all dialog and toast work
     * is moved to the main thread.
     */
    private suspend fun checkTriggerWord(str: String?) {
        Logger2.info(
            "UdkDefineActivity",
            "getWordOnlineCheck, word=$udkWord"
        )
        // A null result means the online check timed out.
        val checkWakeUpWord = withTimeoutOrNull(3000L) {
            NetUtils.checkWakeUpWord(str, AppEnvironment.getContext())
        }
        Logger2.info(
            "UdkDefineActivity",
            "checkTriggerWord, online result=$checkWakeUpWord"
        )
        // There are three outcomes: null (time limit hit), an empty string, or a body handed to
        // handleCheckResult. The dialog is dismissed in every branch.
        withContext(Dispatchers.Main) {
            when {
                checkWakeUpWord == null -> {
                    Logger2.error(
                        "UdkDefineActivity",
                        "checkTriggerWord, online result is timeout"
                    )
                    dismissProgressDialog()
                    showToast(resources.getString(com.miui.nortetra.R.string.voice_trigger_device_is_full))
                }
                TextUtils.isEmpty(checkWakeUpWord) -> {
                    Logger2.error(
                        "UdkDefineActivity",
                        "checkTriggerWord, online result is empty"
                    )
                    dismissProgressDialog()
                    showToast(resources.getString(com.miui.nortetra.R.string.voice_trigger_train_net_error))
                }
                else -> {
                    Logger2.info(
                        "UdkDefineActivity",
                        "checkTriggerWord, online result is not empty"
                    )
                    dismissProgressDialog()
                    handleCheckResult(checkWakeUpWord)
                }
            }
        }
    }

    /**
     * Expects a JSON object whose "data" holds an int "status", a string "msg" and an optional
     * "accuracy". For example, status 0 with accuracy "0.9" starts training with "0.9" and
     * udkWord, while status 1 with msg "too short" shows "too short" as a toast. optString yields
     * "" when accuracy is absent, and a missing data, status or msg raises JSONException, which is
     * only logged.
     */
    private fun handleCheckResult(str: String?) {
        try {
            val jSONObject = JSONObject(str).getJSONObject("data")
            val i = jSONObject.getInt("status")
            val string = jSONObject.getString("msg")
            val optString = jSONObject.optString("accuracy")
            Logger2.info(
                "UdkDefineActivity",
                "handleCheckResult, status: $i msg: $string"
            )
            if (i == 0) {
                WakeTrainingActivity.startUdk(this, "", optString, udkWord, true)
            } else {
                showToast(string)
            }
        } catch (jSONException: JSONException) {
            Logger2.exception(
                "UdkDefineActivity",
                "handle check res: ",
                jSONException
            )
        }
    }

    private fun dismissProgressDialog() {
        val dialog = progressDialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * The window token is null when the edit text was not found.
     */
    private fun hideKeyboard() {
        val inputMethodManager = getSystemService("input_method") as InputMethodManager
        if (inputMethodManager.isActive) {
            val editText = wordEditText
            inputMethodManager.hideSoftInputFromWindow(editText?.windowToken, 0)
        }
    }

    /**
     * The button starts disabled and tracks trimmed text, so "  " leaves it disabled and " hi "
     * enables it. The watcher is added before checkButton is looked up, and the null-safe call
     * covers that gap.
     */
    private fun initViews() {
        wordEditText = findViewById(R.id.edit_words)
        wordEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                checkButton?.let {
                    it.isEnabled = !TextUtils.isEmpty(charSequence.toString().trim())
                }
            }
        })
        checkButton = findViewById(R.id.check_button)
        checkButton?.setOnClickListener(this)
        checkButton?.isEnabled = false
    }

    /**
     * This is called before each new check and from onStop, and it does nothing harmful when no
     * job or dialog exists.
     */
    private fun resetCheckTask() {
        Logger2.info("UdkDefineActivity", "resetCheckAsyncTask")
        dismissProgressDialog()
        checkJob?.cancel()
    }

    private fun createProgressDialog(): ProgressDialog = ProgressDialog(this).apply {
        setMessage(resources.getString(com.miui.nortetra.R.string.voice_trigger_data_load_loading))
        H(true)
        setCancelable(true)
        show()
    }

    // Applies the content insets to the bottom area and, unless forced, to the check button margin.
    override fun c(rect: Rect) {
        super.c(rect)
        val relativeLayout = findViewById<RelativeLayout>(R.id.bottom_view)
        relativeLayout?.let {
            it.clipToPadding = false
            it.setPadding(
                it.paddingLeft,
                rect.top, 
                it.paddingRight, 
                rect.bottom
            )
        }

        if (!CommonUtil.isForceFsgNavBar()) {
            val button = findViewById<Button>(R.id.check_button)
            val buttonLayoutParams =
                button?.layoutParams as RelativeLayout.LayoutParams
            // The margin is the bottom inset minus the button_margin dimension, truncated. For
            // example, an inset of 120 px and a dimension of 40 px gives 80.
            buttonLayoutParams.bottomMargin =
                (rect.bottom - resources.getDimension(R.dimen.button_margin)).toInt()
            button?.layoutParams = buttonLayoutParams
        }
    }

    /**
     * Without a network connection, no word is captured and no check starts. The keyboard is
     * hidden in both cases.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.check_button) {
            var isNetworkAvailable = NetworkChecker.isNetworkAvailable(this)
            hideKeyboard()
            if (!isNetworkAvailable) {
                Logger2.error(
                    "UdkDefineActivity",
                    "Unable to connect to the network!"
                )
                showToast(resources.getString(com.miui.nortetra.R.string.voice_trigger_train_net_error))
                return
            }
            // The text is taken untrimmed, although the button state was based on the trimmed
            // text.
            udkWord = wordEditText?.text?.toString() ?: ""
            Logger2.info("UdkDefineActivity", "onClick, mUDkWord=$udkWord")
            startOnlineCheck()
        }
    }

    /**
     * Saved state ("udk_keyword") takes priority over the intent extra "UDKWord". If neither is
     * present, udkWord stays "". The word reaches the field later, in onResume.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        window.setSoftInputMode(16)
        setContentView(R.layout.udk_add_activity)
        if (bundle != null) {
            udkWord = bundle.getString("udk_keyword", "")
            Logger2.info(
                "UdkDefineActivity",
                "get udk word from savedInstanceState:$udkWord"
            )
        } else if (intent != null && intent.getStringExtra(
                "UDKWord"
            ) != null
        ) {
            intent.getStringExtra("UDKWord")?.let {
                udkWord = it
                Logger2.info("UdkDefineActivity", "get udk word from intent:$it")
            }
        }
        initViews()
        CommonUtil.applyActionBarStrategy(this)
    }

    override fun onResume() {
        super.onResume()
        // finish() only asks the activity to close, so the rest of this method still runs.
        if (!PrivacyStateChecker.isRecordingAllowedNotIncognito(this)) {
            finish()
        }
        fillEditTextWithWord()
    }

    /**
     * Saves the field's current contents rather than udkWord, so unsubmitted typing survives
     * recreation and becomes udkWord in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val keyword = wordEditText?.text?.toString() ?: ""
        outState.putString("udk_keyword", keyword)
        Logger2.info("UdkDefineActivity", "onSaveInstanceState udk_keyword :$keyword")
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        Logger2.info("UdkDefineActivity", "onStop")
        // Leaving the screen dismisses the dialog and cancels the check. Returning to the screen
        // does not restart it.
        resetCheckTask()
    }
}
